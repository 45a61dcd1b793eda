/*
 * Keeps the OkHttp client and the failure hint texts in static fields, which RequestCall and
 * GenericsCallback read, and hands out a new GET, form POST or JSON POST builder on each call. The
 * setters are instance methods but write statics, so an instance made only to configure them
 * affects every later one. initClient must run before any request executes, because RequestCall
 * calls getClient() directly and the client is null until then.
 */
package com.scorpio.baselib.http;

import android.content.Context;

import com.scorpio.baselib.http.builder.GetBuilder;
import com.scorpio.baselib.http.builder.PostFormBuilder;
import com.scorpio.baselib.http.builder.PostStringBuilder;

import okhttp3.OkHttpClient;

/**
 * Entry point for requests. Every instance shares one client and one set of failure texts, so the
 * configuration made once at app start applies to every later new OkHttpUtils().
 */
public class OkHttpUtils {
    private static OkHttpClient client;
    static boolean debug;
    /**
     * Given by GenericsCallback when a reply body cannot be parsed. It is the only hint with a
     * public getter.
     */
    private static String hintTxtDataError;
    /**
     * These hints are package-private so RequestCall can read them. Each stays null until its
     * setter runs, and a null hint gives an Exception whose message is null.
     */
    static String hintTxtNetworkError;
    static String hintTxtRequestFail;
    static String hintTxtTimeout;
    static String hintTxtNetworkException;
    static String hintTxtRequestCancel;

    /**
     * isDebug turns on RequestCall's logging of each request url and reply body.
     */
    public void initClient(OkHttpClient okHttpClient, Context context, boolean isDebug) {
        client = okHttpClient;
        debug = isDebug;
    }

    public static OkHttpClient getClient() {
        return client;
    }

    public static String getHintTxtDataError() {
        return hintTxtDataError;
    }

    public void setHintTxtDataError(String txt) {
        hintTxtDataError = txt;
    }

    public void setHintTxtNetworkError(String txt) {
        hintTxtNetworkError = txt;
    }

    public void setHintTxtRequestFail(String txt) {
        hintTxtRequestFail = txt;
    }

    public void setHintTxtTimeout(String txt) {
        hintTxtTimeout = txt;
    }

    public void setHintTxtNetworkException(String txt) {
        hintTxtNetworkException = txt;
    }

    public void setHintTxtRequestCancel(String txt) {
        hintTxtRequestCancel = txt;
    }

    public GetBuilder get() {
        return new GetBuilder();
    }

    public PostFormBuilder post() {
        return new PostFormBuilder();
    }

    public PostStringBuilder postString() {
        return new PostStringBuilder();
    }
}
