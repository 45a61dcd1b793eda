/*
 * Opens a private SharedPreferences file named after the app's package and keeps it in one static
 * field.
 */
package com.scorpio.mylib.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SharePrefUtil {
    private static SharedPreferences sp;

    public static void init(Context context) {
        sp = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
    }
}
