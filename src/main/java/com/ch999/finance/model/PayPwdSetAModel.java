/*
 * Handles the first stage of setting a payment password. sendCode asks the main site to send an
 * SMS verification code, and validtCode checks the code the user entered. Both are GETs that take
 * the Context on each call and return a raw String.
 */
package com.ch999.finance.model;

import android.content.Context;

import com.ch999.finance.contract.PayPwdSetAContract;
import com.ch999.jiujibase.util.ResultCallback;
import com.scorpio.baselib.http.OkHttpUtils;

public class PayPwdSetAModel implements PayPwdSetAContract.IFindPwdBModel {
    @Override
    public void sendCode(Context context, ResultCallback<String> callback) {
        new OkHttpUtils().get()
                .url("https://m.shop.example/web/api/user/sendPayPwdVerify/v1")
                .tag(context)
                .build()
                .execute(callback);
    }

    @Override
    public void validtCode(Context context,String code, ResultCallback<String> callback) {
        // The code travels in the URL query string, not in a form body.
        new OkHttpUtils().get()
                .url("https://m.shop.example/web/api/user/payPwdSmsCheck/v1")
                .param("code", code)
                .tag(context)
                .build()
                .execute(callback);
    }
}
