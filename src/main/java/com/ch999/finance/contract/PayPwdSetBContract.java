/*
 * Model contract with one call that sets a new payment password string.
 */
package com.ch999.finance.contract;

import android.content.Context;

import com.ch999.jiujibase.util.ResultCallback;

public interface PayPwdSetBContract {
    interface IPayPwdSetModel {
        void updtePayPassword(Context context, String pwd, ResultCallback<String> callback);
    }
}
