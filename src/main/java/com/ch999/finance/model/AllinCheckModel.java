/*
 * Backs a two-step SMS code check on the credit service. sendAllinCode asks the server to send a
 * code, and checkAllinCode posts what the user typed for comparison. Both are POSTs tagged with
 * the stored Context that report a raw String.
 */
package com.ch999.finance.model;

import android.content.Context;

import com.ch999.jiujibase.util.ResultCallback;
import com.scorpio.baselib.http.OkHttpUtils;

import java.util.Date;

public class AllinCheckModel {

    private final Context mContext;

    public AllinCheckModel(Context context) {
        mContext=context;
    }

    /**
     * 发送验证码
     * @param callback
     */
    public void sendAllinCode(ResultCallback<String> callback){
        OkHttpUtils okHttpUtils = new OkHttpUtils();
        // The t field carries the current time in milliseconds as text, so each send request
        // carries a different value.
        okHttpUtils.post()
                .url("https://credit.shop.example/api/installment/installmentOrder/sendAllinCode")
                .param("t",new Date().getTime() + "")
                .tag(mContext)
                .build()
                .execute(callback);
    }

    /**
     * 比较验证码是否一致
     * @param code
     * @param callback
     */
    public void checkAllinCode(String code, ResultCallback<String> callback){
        OkHttpUtils okHttpUtils = new OkHttpUtils();
        okHttpUtils.post()
                .url("https://credit.shop.example/api/installment/installmentOrder/checkAllinCode")
                .param("code",code)
                .tag(mContext)
                .build()
                .execute(callback);
    }
}
