package com.ch999.jiujibase.util;

import android.content.Context;

import com.ch999.jiujibase.data.BaseInfo;

import config.PreferencesProcess;

import java.util.Locale;

public class JiujiTools {
    /** A comment made within this many milliseconds counts as recent. */
    private static final long COMMENT_LATELY_MS = 5 * 60 * 1000;

    public static void loginOut(Context context) {
        BaseInfo info = BaseInfo.getInstance(context);
        for (String key : new String[]{"userId", "signTicket", "authorization", "nikeName", "userLevel"}) {
            info.update(key, "");
        }
    }

    /**
     * True when the time (millis) stored under key is less than COMMENT_LATELY_MS ago.
     */
    public static boolean isCommentLately(String key) {
        return System.currentTimeMillis() - PreferencesProcess.getLong(key, 0) < COMMENT_LATELY_MS;
    }

    /** Two decimals, without a trailing ".00": 99.0 gives "99", 99.5 gives "99.50". */
    public static String formatPrice(double price) {
        String text = String.format(Locale.US, "%.2f", price);
        return text.endsWith(".00") ? text.substring(0, text.length() - 3) : text;
    }
}
