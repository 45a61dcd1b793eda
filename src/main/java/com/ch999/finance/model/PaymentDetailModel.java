/*
 * Fetches the detail of one installment order with a GET to ORDERDETAIL that carries the signed-in
 * user's id, signTicket and the order id; the callback receives it as a PaymentDetailEntity.
 */
package com.ch999.finance.model;

import android.content.Context;

import com.ch999.finance.contract.PaymentDetailContract;
import com.ch999.finance.data.PaymentDetailEntity;
import com.ch999.finance.util.BaitiaoAPIs;
import com.ch999.jiujibase.data.BaseInfo;
import com.ch999.jiujibase.util.ResultCallback;
import com.scorpio.baselib.http.OkHttpUtils;

public class PaymentDetailModel implements PaymentDetailContract.IPaymentDetailModel {

    private final Context mContext;

    public PaymentDetailModel(Context context){
        this.mContext = context;
    }

    @Override
    public void requestPaymentDetail(String orderId, ResultCallback<PaymentDetailEntity> callback) {
        // User id and signTicket are read from BaseInfo on every call rather than stored in the
        // model, so each request uses the values held at that moment.
        new OkHttpUtils().get()
                .url(BaitiaoAPIs.ORDERDETAIL)
                .param("ch999MemberID", BaseInfo.getInstance(mContext).getInfo().getUserId())
                .param("signTicket",BaseInfo.getInstance(mContext).getInfo().getSignTicket())
                .param("orderId",orderId)
                .tag(mContext)
                .build()
                .execute(callback);
    }
}
