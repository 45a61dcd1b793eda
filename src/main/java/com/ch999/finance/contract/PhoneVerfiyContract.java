/*
 * Model contract to send a verification code to a phone number and to check a code against that
 * same number.
 */
package com.ch999.finance.contract;

import android.content.Context;

import com.ch999.jiujibase.util.ResultCallback;

public interface PhoneVerfiyContract {
    interface IPhoneVerfiyModel {
        void sendValiCode(Context context, String phoneNum, ResultCallback<String> callback);
        void checkValiCode(Context context, String phoneNum, String code, ResultCallback<String> callback);
    }
}
