/*
 * Static shortcuts that build a fresh BaseInfo on each call and read the stored user id or sign
 * ticket from its preferences.
 */
package com.ch999.cart.Model;

import android.content.Context;

import com.ch999.jiujibase.data.BaseInfo;

public class DependData {

    public static String getUserId(Context context) {
        return BaseInfo.getInstance(context).getInfo().getUserId();
    }

    public static String getSignTicket(Context context) {
        return BaseInfo.getInstance(context).getInfo().getSignTicket();
    }
}
