/*
 * Builds a multipart form POST from a RequestParams, sends it on the client that OkHttpUtils
 * holds, and reports the outcome to a TextHandler. Fields are added first, then files, then the
 * request headers, and the cookie last. Unlike RequestCall, it hands back the raw status code and
 * text and uses no hint texts.
 */
package com.scorpio.mylib.http;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.scorpio.baselib.http.OkHttpUtils;
import com.scorpio.mylib.http.iface.TextHandler;

import java.io.File;
import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Multipart form posts through the client kept by OkHttpUtils; the handler is called on the main
 * thread with the raw reply text, or with the failure (a non-2xx reply counts as one).
 */
public class MyHttp {
    private static String defaultUrl;

    public static void init(Context context, String url) {
        defaultUrl = url;
    }

    public static void post(String url, RequestParams params, final TextHandler handler) {
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // fields, files and headers are package-private maps of RequestParams, read directly here
        // in insertion order.
        for (Map.Entry<String, String> e : params.fields.entrySet()) {
            body.addFormDataPart(e.getKey(), e.getValue());
        }
        for (Map.Entry<String, File> e : params.files.entrySet()) {
            // Each file is sent with its own name as the filename and a generic binary type. Its
            // contents are read when the body is written, not here.
            body.addFormDataPart(e.getKey(), e.getValue().getName(),
                    RequestBody.create(MediaType.parse("application/octet-stream"), e.getValue()));
        }
        Request.Builder request = new Request.Builder().url(url).post(body.build());
        for (Map.Entry<String, String> e : params.headers.entrySet()) {
            request.header(e.getKey(), e.getValue());
        }
        // Applied after the headers, so it replaces any Cookie header given through addHeader.
        if (params.cookie != null) {
            request.header("Cookie", params.cookie);
        }
        OkHttpUtils.getClient().newCall(request.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                onMainThread(() -> handler.onFailure(e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (Response r = response) {
                    // The body is read before the status check, but on a non-2xx reply only the
                    // code reaches the handler.
                    String text = r.body().string();
                    int code = r.code();
                    if (r.isSuccessful()) {
                        onMainThread(() -> handler.onSuccess(code, text));
                    } else {
                        // A non-2xx reply, for example 404, arrives as an IOException with the
                        // message "HTTP 404".
                        onMainThread(() -> handler.onFailure(new IOException("HTTP " + code)));
                    }
                } catch (IOException e) {
                    // A failed body read goes down the same failure path as a transport error.
                    onFailure(call, e);
                }
            }
        });
    }

    private static void onMainThread(Runnable r) {
        // Each post makes a Handler on the main looper, so the handler methods run on the UI
        // thread.
        new Handler(Looper.getMainLooper()).post(r);
    }
}
