package com.scorpio.baselib.http.builder;

import com.scorpio.baselib.http.RequestCall;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Request;

/**
 * Shared part of the GET and form builders. Params keep the order they were added in; params(Map)
 * merges into them, a later value for the same key replacing the earlier one.
 */
@SuppressWarnings("unchecked")
public abstract class OkHttpRequestBuilder<B extends OkHttpRequestBuilder<B>> {
    protected String url;
    protected Object tag;
    protected final Map<String, String> params = new LinkedHashMap<>();

    public B url(String url) {
        this.url = url;
        return (B) this;
    }

    public B tag(Object tag) {
        this.tag = tag;
        return (B) this;
    }

    public B param(String key, String val) {
        params.put(key, val);
        return (B) this;
    }

    public B param(String key, int val) {
        return param(key, String.valueOf(val));
    }

    public B param(String key, boolean val) {
        return param(key, String.valueOf(val));
    }

    public B params(Map<String, String> map) {
        params.putAll(map);
        return (B) this;
    }

    protected abstract Request.Builder request();

    public RequestCall build() {
        return new RequestCall(request().tag(tag).build());
    }
}
