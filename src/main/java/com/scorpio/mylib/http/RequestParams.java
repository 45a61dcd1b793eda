/*
 * Holds the insertion-ordered fields, files and headers and a single cookie string, which
 * MyHttp.post reads directly through package access. Reusing a key replaces its earlier value.
 */
package com.scorpio.mylib.http;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Fields, files, headers and a cookie for one MyHttp.post.
 */
public class RequestParams {
    String cookie;
    final Map<String, String> fields = new LinkedHashMap<>();
    final Map<String, File> files = new LinkedHashMap<>();
    final Map<String, String> headers = new LinkedHashMap<>();

    public void setCookie(String cookie) {
        this.cookie = cookie;
    }

    public void put(String key, String value) {
        fields.put(key, value);
    }

    public void put(String key, File file) throws FileNotFoundException {
        // Existence is checked when the file is put, so a missing file fails here, with its path
        // in the message, instead of during sending.
        if (!file.exists()) {
            throw new FileNotFoundException(file.getPath());
        }
        files.put(key, file);
    }

    public void addHeader(String name, String value) {
        headers.put(name, value);
    }
}
