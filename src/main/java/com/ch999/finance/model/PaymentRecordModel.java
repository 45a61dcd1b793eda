/*
 * Loads two lists for the current user, payment records and consume records, with GET requests
 * that differ only in endpoint and element type. Both carry the same ch999MemberID and signTicket
 * pair, read from BaseInfo when the call is made. The Context given to the constructor serves both
 * the BaseInfo lookup and the request tag.
 */
package com.ch999.finance.model;

import android.content.Context;

import com.ch999.finance.contract.PaymentRecordContract;
import com.ch999.finance.data.ConsumeRecordEntity;
import com.ch999.finance.data.PaymentRecordEntity;
import com.ch999.finance.util.BaitiaoAPIs;
import com.ch999.jiujibase.data.BaseInfo;
import com.ch999.jiujibase.util.ResultCallback;
import com.scorpio.baselib.http.OkHttpUtils;

import java.util.ArrayList;

public class PaymentRecordModel implements PaymentRecordContract.IPaymentRecordModel {

    private final Context mContext;

    public PaymentRecordModel(Context context) {
        this.mContext = context;
    }

    @Override
    public void requestPaymentRecord(ResultCallback<ArrayList<PaymentRecordEntity>> callback) {
        new OkHttpUtils().get()
                .url(BaitiaoAPIs.PAYMENTRECORDS)
                .param("ch999MemberID", BaseInfo.getInstance(mContext).getInfo().getUserId())
                .param("signTicket", BaseInfo.getInstance(mContext).getInfo().getSignTicket())
                .tag(mContext)
                .build()
                .execute(callback);
    }

    @Override
    public void requestConsumeRecord(ResultCallback<ArrayList<ConsumeRecordEntity>> callback) {
        // Same parameters as requestPaymentRecord; only the URL and the expected ArrayList element
        // type change.
        new OkHttpUtils().get()
                .url(BaitiaoAPIs.CONSUMERECORDS)
                .param("ch999MemberID", BaseInfo.getInstance(mContext).getInfo().getUserId())
                .param("signTicket", BaseInfo.getInstance(mContext).getInfo().getSignTicket())
                .tag(mContext)
                .build()
                .execute(callback);
    }
}
