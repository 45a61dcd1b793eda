package com.ch999.jiujibase.util;

import android.content.Context;

import cn.jpush.im.android.api.JMessageClient;

import com.scorpio.mylib.Tools.Logs;

public class JMessageHelper {
    /** Notes whether an IM account is signed in. */
    public static void init(Context ctx) {
        Logs.Debug("JMessage signed in: " + (JMessageClient.getMyInfo() != null));
    }
}
