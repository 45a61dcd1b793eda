/*
 * Fetches the user's credit privilege information as a raw String through one GET. It keeps no
 * state, so the Context used as the tag is passed on each call.
 */
package com.ch999.finance.model;

import android.content.Context;

import com.ch999.jiujibase.util.ResultCallback;
import com.scorpio.baselib.http.OkHttpUtils;

public class CreditPrivilegesModel {

    public void creditPrivilege(Context context,ResultCallback<String> callback){
        new OkHttpUtils().get()
                .url("https://credit.shop.example/api/installment/user/v2/creditPrivilege")
                .tag(context)
                .build()
                .execute(callback);
    }
}
