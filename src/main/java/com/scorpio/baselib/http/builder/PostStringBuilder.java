/*
 * Collects a url, a JSON text and an optional tag, then builds a RequestCall whose whole body is
 * that text, sent as UTF-8 application/json. Unlike the GET and form builders it keeps no params,
 * so the caller supplies the entire serialised payload.
 */
package com.scorpio.baselib.http.builder;

import com.scorpio.baselib.http.RequestCall;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * POST with a raw JSON text as the whole body.
 */
public class PostStringBuilder {
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private String url;
    private String content;
    private Object tag;

    public PostStringBuilder url(String url) {
        this.url = url;
        return this;
    }

    public PostStringBuilder content(String content) {
        this.content = content;
        return this;
    }

    public PostStringBuilder tag(Object tag) {
        this.tag = tag;
        return this;
    }

    public RequestCall build() {
        // Each build() makes a new request from the current fields, so one builder can build
        // several calls.
        return new RequestCall(new Request.Builder().url(url).tag(tag)
                .post(RequestBody.create(JSON, content)).build());
    }
}
