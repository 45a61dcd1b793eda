/*
 * Singleton page timer: onStart records the time under the activity's class name, onStop takes
 * that entry back and posts page, start, stop, city id and user id to STATISTICS_SERVER_URL, and
 * recordCustomView posts at once with equal times. init stores the application context that each
 * post's ResultCallback is built with, so it runs before the first post.
 */
package com.ch999.statistics;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.ch999.jiujibase.util.ResultCallback;
import com.scorpio.baselib.http.OkHttpUtils;
import com.scorpio.baselib.http.callback.JsonGenericsSerializator;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * Records page starts/stops and custom views with the city and user, and posts each finished
 * record to STATISTICS_SERVER_URL.
 */
public class Statistics {
    public static String STATISTICS_SERVER_URL;
    private static Statistics instance;
    /**
     * Static, so setCityId works before getInstance; every post sends the latest value.
     */
    private static int cityId;
    private Context context;
    private boolean logging;
    /**
     * Starts empty, so posts made before setUserId send an empty user id.
     */
    private String userId = "";
    /**
     * Keyed by class name: two live instances of one activity share a slot, so a second onStart
     * overwrites the first start time.
     */
    private final Map<String, Long> starts = new HashMap<>();

    public static synchronized Statistics getInstance() {
        if (instance == null) {
            instance = new Statistics();
        }
        return instance;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setLoggingEnabled(boolean enabled) {
        logging = enabled;
    }

    /** Drops the pages started but not yet stopped. */
    public void removeAllOrderProcess() {
        starts.clear();
    }

    public static void setCityId(int id) {
        cityId = id;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void onStart(Activity activity) {
        starts.put(activity.getClass().getName(), System.currentTimeMillis());
    }

    public void onStop(Activity activity) {
        String page = activity.getClass().getName();
        // remove reads and clears the entry at once, so a repeated onStop without a fresh onStart
        // posts nothing.
        Long start = starts.remove(page);
        if (start != null) {
            post(page, start, System.currentTimeMillis());
        }
    }

    public void recordCustomView(Activity activity, String name) {
        long now = System.currentTimeMillis();
        // Example: name banner posts page "<class name>/banner" with start and stop both equal to
        // now.
        post(activity.getClass().getName() + "/" + name, now, now);
    }

    private void post(String page, long start, long stop) {
        // Logging only mirrors the record to logcat; the post is sent either way.
        if (logging) {
            Log.d("Statistics", page + " " + start + "-" + stop);
        }
        new OkHttpUtils().post().url(STATISTICS_SERVER_URL)
                .param("page", page)
                .param("start", String.valueOf(start))
                .param("stop", String.valueOf(stop))
                .param("cityId", cityId)
                .param("userId", userId)
                .build()
                .execute(new ResultCallback<String>(context, new JsonGenericsSerializator()) {
                    // Both outcomes are ignored, and the record is not kept after posting.
                    @Override
                    public void onSucc(Object result, String raw, String msg, int id) {
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }
                });
    }
}
