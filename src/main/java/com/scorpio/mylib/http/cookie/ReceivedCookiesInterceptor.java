package com.scorpio.mylib.http.cookie;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Keeps the Set-Cookie values of every reply. The store holds one "name=value" per cookie name,
 * so a later value replaces the earlier one; AddCookiesInterceptor sends them all.
 */
public class ReceivedCookiesInterceptor implements Interceptor {
    private final Context context;

    public ReceivedCookiesInterceptor(Context context) {
        this.context = context;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        for (String cookie : response.headers("Set-Cookie")) {
            save(context, cookie);
        }
        return response;
    }

    static SharedPreferences store(Context ctx) {
        return ctx.getSharedPreferences("cookie_store", Context.MODE_PRIVATE);
    }

    /** Stores "k=v" (attributes after the first ';' are dropped) under the cookie's name. */
    public static void save(Context ctx, String cookie) {
        String pair = cookie.split(";")[0].trim();
        int eq = pair.indexOf('=');
        store(ctx).edit().putString(eq < 0 ? pair : pair.substring(0, eq).trim(), pair).apply();
    }
}
