/*
 * Keeps one static private SharedPreferences handle; each init call replaces it under the given
 * name.
 */
package com.ch999.jiujibase.util;

import android.content.Context;
import android.content.SharedPreferences;

public class SharePreferenceManager {
    private static SharedPreferences sp;

    public static void init(Context context, String spName) {
        sp = context.getSharedPreferences(spName, Context.MODE_PRIVATE);
    }
}
