/*
 * Wraps three phone-number steps of the installment user service as stateless POSTs that take the
 * Context on each call. verifyMobile sends a code to the new number, checkCode checks that code
 * for the number, and changeMobile submits the number, the code and platUserId.
 */
package com.ch999.finance.model;

import android.content.Context;

import com.ch999.jiujibase.util.ResultCallback;
import com.scorpio.baselib.http.OkHttpUtils;

public class ChangeMobileControl {
    /**
     * 向手机发送验证码
     * @param context
     * @param newPhone
     * @param callback
     */
    public void verifyMobile(Context context, String newPhone,ResultCallback<String> callback){
        new OkHttpUtils().post()
                .url("https://credit.shop.example/api/installment/installmentUser/sendValiCode")
                .param("telephone",newPhone)
                .tag(context)
                .build()
                .execute(callback);
    }


    /**
     * 修改手机号码
     * @param context
     * @param newPhone
     * @param platUserId
     * @param code
     * @param callback
     */
    public void changeMobile(Context context, String newPhone,String platUserId, String code,ResultCallback<String> callback){
        // telephone carries the new number here, under the same field name that verifyMobile and
        // checkCode use.
        new OkHttpUtils().post()
                .url("https://credit.shop.example/api/installment/installmentUser/updatePhone")
                .param("telephone",newPhone)
                .param("platUserId",platUserId)
                .param("code",code)
                .tag(context)
                .build()
                .execute(callback);
    }


    /**
     * 验证验证码是否一致
     * @param context
     * @param newPhone
     * @param code
     * @param callback
     */
    public void checkCode(Context context, String newPhone, String code, ResultCallback<String> callback) {
        // Unlike changeMobile, this sends no platUserId, only the number and the code.
        new OkHttpUtils().post()
                .url("https://credit.shop.example/api/installment/installmentUser/checkValiCode")
                .param("telephone",newPhone)
                .param("code",code)
                .tag(context)
                .build()
                .execute(callback);
    }

}
