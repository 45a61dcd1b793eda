/*
 * Interceptor that adds every cookie saved in the shared cookie preferences to each outgoing
 * request.
 */
package com.scorpio.mylib.http.cookie;

import android.content.Context;
import android.text.TextUtils;

import java.io.IOException;
import java.util.Collection;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sends the stored cookies in the Cookie header, after any cookie the request already carries.
 */
public class AddCookiesInterceptor implements Interceptor {
    private final Context context;

    public AddCookiesInterceptor(Context context) {
        this.context = context;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // Read on every request, so a cookie saved from an earlier reply or by Tools.setCookie
        // takes effect at once.
        Collection<?> cookies = ReceivedCookiesInterceptor.store(context).getAll().values();
        // With nothing stored, the request is sent unchanged.
        if (cookies.isEmpty()) {
            return chain.proceed(request);
        }
        // Stored values a=1 and b=2 are joined as "a=1; b=2". If the request already carries
        // "c=3", the header becomes "c=3; a=1; b=2".
        String cookie = TextUtils.join("; ", cookies);
        String old = request.header("Cookie");
        return chain.proceed(request.newBuilder()
                .header("Cookie", old == null ? cookie : old + "; " + cookie).build());
    }
}
