/*
 * Sends the two payment requests: each method posts one id string to a fixed endpoint in
 * BaitiaoAPIs and passes the response to the callback, typed to expect a PaySuccessEntity. The
 * class keeps no state, and the Context is used only as the request tag.
 */
package com.ch999.finance.model;

import android.content.Context;

import com.ch999.finance.data.PaySuccessEntity;
import com.ch999.finance.util.BaitiaoAPIs;
import com.ch999.jiujibase.util.ResultCallback;
import com.scorpio.baselib.http.OkHttpUtils;

public class PaymentControl {

    /**
     * 提前还款
     * @param context
     * @param orderId
     * @param callback
     */
    public void payAhead(Context context, String orderId, ResultCallback<PaySuccessEntity> callback){
        // orderId goes out as given, with no null or empty check here.
        new OkHttpUtils().post()
                .url(BaitiaoAPIs.OTHER_PAYWAY_PAYAHEAD)
                .param("orderId",orderId)
                .tag(context)
                .build()
                .execute(callback);
    }

    /**
     * 主动支付
     * @param context
     * @param paymentIds
     * @param callback
     */
    public void payActive(Context context, String paymentIds, ResultCallback<PaySuccessEntity> callback){
        // paymentIds is sent as one string; any joining of several ids into it happens in the
        // caller.
        new OkHttpUtils().post()
                .url(BaitiaoAPIs.OTHER_PAYWAY_PAYACTVIE)
                .param("paymentIds",paymentIds)
                .tag(context)
                .build()
                .execute(callback);
    }
}
