/*
 * Fetches the credit certification result for one taskId from the credit service as CreditData,
 * using a stateless GET tagged with the Context passed in.
 */
package com.ch999.finance.model;

import android.content.Context;

import com.ch999.finance.data.CreditData;
import com.ch999.jiujibase.util.ResultCallback;
import com.scorpio.baselib.http.OkHttpUtils;

public class CreditManageModel {
    public void getCertification(Context context, String taskId,ResultCallback<CreditData> callback){
        new OkHttpUtils().get()
        .url("https://credit.shop.example/api/installment/user/v2/certification")
        .param("taskId",taskId)
        .tag(context)
        .build()
        .execute(callback);
    }
}
