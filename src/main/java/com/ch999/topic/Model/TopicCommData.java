/*
 * Empty class holding one empty nested static class and nothing else.
 */
package com.ch999.topic.Model;

public class TopicCommData {
    public static class CommentEntity {
    }
}
