/*
 * Sends the member-club requests: loading the club page, posting a wish, redeeming by type and
 * signing in. Each is a single call whose reply goes to the given callback. The URLs are written
 * in full rather than built from HOST_URL.
 */
package com.ch999.user.Request;

import android.content.Context;

import com.ch999.jiujibase.util.ResultCallback;
import com.ch999.user.Model.VipClubBean;
import com.scorpio.baselib.http.OkHttpUtils;

public class VipControl {
    private static final String HOST_URL = "https://m.9ji.com/web/api/";

    /**
     * The callback receives the club page parsed as VipClubBean.
     */
    public void getVipClubData(Context context, final ResultCallback<VipClubBean> callback) {
        new OkHttpUtils().get()
                .url("https://m.9ji.com/web/api/vipClub/index/v3")
                .tag(context)
                .build()
                .execute(callback);
    }

    /**
     * Posts the wish text as content; the raw reply string goes to the callback.
     */
    public void makeAWish(Context context, String content, final ResultCallback<String> callback) {
        new OkHttpUtils().post()
                .url("https://m.9ji.com/web/api/vipClub/addWish/v1")
                .param("content", content)
                .tag(context)
                .build()
                .execute(callback);
    }

    /**
     * type is sent as an integer form field, and the raw reply string is returned.
     */
    public void exchangeCoupon(Context context, int type, final ResultCallback<String> callback) {
        new OkHttpUtils().post()
                .url("https://m.9ji.com/web/api/vipClub/exchangeCode/v1")
                .param("type", type)
                .tag(context)
                .build()
                .execute(callback);
    }

    /**
     * Posts with no parameters.
     */
    public void signIn(Context context, final ResultCallback<String> callback) {
        new OkHttpUtils().post()
                .url("https://m.9ji.com/web/api/vipClub/sign/v1")
                .tag(context)
                .build()
                .execute(callback);
    }
}
