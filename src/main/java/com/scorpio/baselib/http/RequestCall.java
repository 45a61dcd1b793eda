/*
 * Runs one built request asynchronously and turns its outcome into GenericsCallback calls. A 2xx
 * body goes to onText, and every other outcome goes to onError with an Exception that holds one of
 * the hint texts from OkHttpUtils. The id handed to the callback is always 0, and the shared
 * client must already be set through initClient.
 */
package com.scorpio.baselib.http;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.scorpio.baselib.http.callback.GenericsCallback;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

/**
 * A built request. execute() enqueues it on the shared client; the callback is always called on
 * the main thread, with the hint text of the failure class as the exception message.
 */
public class RequestCall {
    private final Request request;

    public RequestCall(Request request) {
        this.request = request;
    }

    public void execute(final GenericsCallback<?> callback) {
        OkHttpUtils.getClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                String hint;
                // Cancellation is checked first, because a canceled call also fails with an
                // IOException that would otherwise match one of the later branches.
                if (call.isCanceled()) {
                    hint = OkHttpUtils.hintTxtRequestCancel;
                } else if (e instanceof SocketTimeoutException) {
                    hint = OkHttpUtils.hintTxtTimeout;
                } else if (e instanceof UnknownHostException || e instanceof ConnectException) {
                    hint = OkHttpUtils.hintTxtNetworkError;
                } else {
                    hint = OkHttpUtils.hintTxtNetworkException;
                }
                fail(call, hint);
            }

            @Override
            public void onResponse(Call call, Response response) {
                // try-with-resources closes the response on every path, including the early return
                // for a non-2xx status.
                try (Response r = response) {
                    if (!r.isSuccessful()) {
                        fail(call, OkHttpUtils.hintTxtRequestFail);
                        return;
                    }
                    // string() reads the whole body into memory. An IOException while reading goes
                    // to onFailure, so it is classified like a transport failure.
                    String text = r.body().string();
                    if (OkHttpUtils.debug) {
                        Log.d("OkHttpUtils", request.url() + "\n" + text);
                    }
                    // Only the raw text crosses threads; parsing into the callback's type happens
                    // later on the main thread, inside onText.
                    onMainThread(() -> callback.onText(call, text, 0));
                } catch (IOException e) {
                    onFailure(call, e);
                }
            }

            private void fail(Call call, String hint) {
                onMainThread(() -> callback.onError(call, new Exception(hint), 0));
            }
        });
    }

    private static void onMainThread(Runnable r) {
        // Each post makes a Handler on the main looper, so the Runnable runs on the UI thread
        // after this OkHttp thread has returned.
        new Handler(Looper.getMainLooper()).post(r);
    }
}
