/*
 * Posts the new payment password, as given, in the payPassword form field to the main site. The
 * Context, passed on each call, tags the request, and the outcome arrives as a raw String.
 */
package com.ch999.finance.model;

import android.content.Context;

import com.ch999.finance.contract.PayPwdSetBContract;
import com.ch999.jiujibase.util.ResultCallback;
import com.scorpio.baselib.http.OkHttpUtils;

public class PayPwdSetBModel implements PayPwdSetBContract.IPayPwdSetModel {

    @Override
    public void updtePayPassword(Context context, String pwd, ResultCallback<String> callback) {
        new OkHttpUtils().post()
                .url("https://m.shop.example/web/api/user/updtePayPassword")
                .param("payPassword", pwd)
                .tag(context)
                .build()
                .execute(callback);
    }
}
