/*
 * Model contract to send a verification code and to check the code the user enters, each reporting
 * a string.
 */
package com.ch999.finance.contract;

import android.content.Context;

import com.ch999.jiujibase.util.ResultCallback;

public interface PayPwdSetAContract {
    interface IFindPwdBModel {
        void sendCode(Context context, ResultCallback<String> callback);
        void validtCode(Context context, String code, ResultCallback<String> callback);
    }
}
