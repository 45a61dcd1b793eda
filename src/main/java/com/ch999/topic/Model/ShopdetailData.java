/*
 * Empty class with one empty nested static class inside it.
 */
package com.ch999.topic.Model;

public class ShopdetailData {
    public static class ShopCommentBean {
    }
}
