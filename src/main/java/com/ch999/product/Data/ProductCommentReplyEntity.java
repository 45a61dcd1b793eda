/*
 * Empty class with two nested empty classes, used as callback types.
 */
package com.ch999.product.Data;

public class ProductCommentReplyEntity {
    public static class ReviewReplyBean {
        public static class ListBean {
        }
    }
}
