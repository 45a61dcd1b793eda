package com.ch999.jiujibase.util;

import android.content.Context;
import android.os.Bundle;

import com.ch999.jiujibase.config.RoutersAction;
import com.scorpio.mylib.Routers.MDRouters;

public class RoutersUtil {
    /** Opens the main page on bottom tab index with its inner tab. */
    public static void showMainPage(Context context, int index, int tab) {
        Bundle bundle = new Bundle();
        bundle.putInt("index", index);
        bundle.putInt("tab", tab);
        new MDRouters.Builder().build(RoutersAction.MAIN).bind(bundle).create(context).go();
    }
}
