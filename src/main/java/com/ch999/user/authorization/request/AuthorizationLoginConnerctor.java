/*
 * Sends the two QR-code login requests through OkHttpUtils builders, each tagged with the caller's
 * context and delivering its response to the supplied ResultCallback.
 */
package com.ch999.user.authorization.request;

import android.content.Context;

import com.ch999.jiujibase.util.ResultCallback;
import com.ch999.user.authorization.model.ScanningBackgroundData;
import com.scorpio.baselib.http.OkHttpUtils;

public class AuthorizationLoginConnerctor {

    /**
     * Posts appLoginKey as the single request parameter; the response reaches resultCallback as a
     * String.
     */
    public void authorizationLoginConnerctor(Context activity, String appLoginKey, ResultCallback<String> resultCallback){
        new OkHttpUtils().post().url("https://m.shop.example/web/api/pc/QRCode/appLoginInfo/v1")
                .param("appLoginKey",appLoginKey)
                .tag(activity).build().execute(resultCallback);
    }

    /**
     * GET with no parameters; the callback's type asks for the body as ScanningBackgroundData.
     */
    public void getAouthorizationBackground(Context activity, ResultCallback<ScanningBackgroundData> resultCallback){
        new OkHttpUtils().get().url("https://m.shop.example/web/api/pc/QRCode/scanningBackground")
                .tag(activity).build().execute(resultCallback);
    }
}
