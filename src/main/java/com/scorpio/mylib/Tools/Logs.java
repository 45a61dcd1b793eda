/*
 * Writes to logcat under one tag. Debug messages appear only after setIsDebug(true), while errors
 * are always logged.
 */
package com.scorpio.mylib.Tools;

import android.util.Log;

public class Logs {
    private static final String TAG = "mylib";
    private static boolean isDebug;

    public static void setIsDebug(boolean debug) {
        isDebug = debug;
    }

    public static void Debug(String msg) {
        if (isDebug) {
            Log.d(TAG, msg);
        }
    }

    public static void Error(String msg) {
        Log.e(TAG, msg);
    }
}
