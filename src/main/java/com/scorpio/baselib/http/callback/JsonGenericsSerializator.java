package com.scorpio.baselib.http.callback;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * Turns JSON text into any Type; for String the text itself is the result.
 */
public class JsonGenericsSerializator {
    private final Gson gson = new Gson();

    public Object transform(String json, Type type) {
        return type == String.class ? json : gson.fromJson(json, type);
    }
}
