/*
 * Binds push delivery to the stored user id as its alias, using the fixed sequence number 1; when
 * the user id is empty, nothing is set.
 */
package com.ch999.jiujibase.util;

import android.content.Context;

import cn.jpush.android.api.JPushInterface;

import com.ch999.jiujibase.data.BaseInfo;
import com.scorpio.mylib.Tools.Tools;

public class JPushUtils {
    private static final int ALIAS_SEQUENCE = 1;

    /** Ties the push registration to the logged-in user, if any. */
    public static void init(Context context) {
        String userId = BaseInfo.getInstance(context).getInfo().getUserId();
        if (!Tools.isEmpty(userId)) {
            JPushInterface.setAlias(context, ALIAS_SEQUENCE, userId);
        }
    }
}
