/*
 * Shows the bitmap at a url in an ImageView. It takes the bitmap from ImageLoader's memory cache
 * when present; otherwise it downloads it on a pool of three threads through the client that
 * OkHttpUtils holds and posts the result to the main looper. Caching applies only after init() and
 * only for hosts not added through initComFilter.
 */
package com.scorpio.mylib.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.scorpio.baselib.http.OkHttpUtils;

import imageloader.libin.com.images.loader.ImageLoader;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.Request;
import okhttp3.Response;

/**
 * Loads images off the main thread and keeps them in ImageLoader's memory cache, except those from
 * the filtered hosts (e.g. QR codes), which are always loaded afresh.
 */
public class AsynImageUtil {
    private static final ExecutorService executor = Executors.newFixedThreadPool(3);
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());
    private static final Set<String> filterHosts = new HashSet<>();
    /**
     * Stays false until init runs, and until then nothing is read from or written to the cache.
     */
    private static boolean cacheReady;

    /** The cache is ImageLoader's, which the app initialises before this. */
    public static void init(Context context) {
        cacheReady = true;
    }

    /**
     * Hosts accumulate across calls and are compared exactly with the url's host, so host "a" does
     * not cover "b.a".
     */
    public static void initComFilter(String... hosts) {
        filterHosts.addAll(Arrays.asList(hosts));
    }

    public static void display(String url, ImageView imageView) {
        // A null or empty url leaves the view's current image untouched.
        if (url == null || url.isEmpty()) {
            return;
        }
        // Uri.parse gives a null host for a url that has none; unless null was added as a host,
        // such a url counts as cacheable.
        boolean cacheable = cacheReady && !filterHosts.contains(Uri.parse(url).getHost());
        Bitmap cached = cacheable ? ImageLoader.get(url) : null;
        if (cached != null) {
            imageView.setImageBitmap(cached);
            return;
        }
        executor.execute(() -> {
            // execute() blocks this pool thread, and try-with-resources closes the response even
            // when decoding fails.
            try (Response response = OkHttpUtils.getClient().newCall(new Request.Builder().url(url).build()).execute()) {
                // A non-2xx reply or bytes that cannot be decoded give null, which ends the task
                // without changing the view.
                Bitmap bitmap = response.isSuccessful() ? BitmapFactory.decodeStream(response.body().byteStream()) : null;
                if (bitmap == null) {
                    return;
                }
                if (cacheable) {
                    ImageLoader.put(url, bitmap);
                }
                mainHandler.post(() -> imageView.setImageBitmap(bitmap));
            } catch (Exception e) {
                // Any failure, in the network or in decoding, is only printed, and the view keeps
                // its image.
                e.printStackTrace();
            }
        });
    }
}
