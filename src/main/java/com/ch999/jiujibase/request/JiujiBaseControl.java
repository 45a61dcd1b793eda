/*
 * Sends a GET to the app version endpoint with the platform and the installed version code, tags
 * the call with the passed context, and hands the response to the callback typed for UpdateBean.
 */
package com.ch999.jiujibase.request;

import android.content.Context;

import com.ch999.jiujibase.model.UpdateBean;
import com.ch999.jiujibase.util.ResultCallback;
import com.scorpio.baselib.http.OkHttpUtils;
import com.scorpio.mylib.Tools.Tools;

public class JiujiBaseControl {
    /** Fetches the latest app version and its download link. */
    public void checkUpdate(Context context, ResultCallback<UpdateBean> callback) {
        new OkHttpUtils().get()
                .url("https://m.shop.example/app/appVersion")
                .param("platform", "android")
                .param("versionCode", Tools.getVersionCode(context))
                .tag(context)
                .build()
                .execute(callback);
    }
}
