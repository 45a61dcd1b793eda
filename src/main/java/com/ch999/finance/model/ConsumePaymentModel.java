/*
 * Requests the consumption records for one repayment month from the credit service. Each call
 * sends the user's member id and sign ticket, read from BaseInfo. The constructor's Context serves
 * both as the BaseInfo key and as the request tag.
 */
package com.ch999.finance.model;

import android.content.Context;

import com.ch999.finance.contract.ConsumePaymentContract;
import com.ch999.finance.data.ConsumePaymentEntity;
import com.ch999.jiujibase.data.BaseInfo;
import com.ch999.jiujibase.util.ResultCallback;
import com.scorpio.baselib.http.OkHttpUtils;

public class ConsumePaymentModel implements ConsumePaymentContract.IConsumePaymentModel {

    private final Context mContext;

    public ConsumePaymentModel(Context context) {
        mContext=context;
    }

    @Override
    public void requestMonthPayment(String year,String month,ResultCallback<ConsumePaymentEntity> callback){
        // year and month are sent as the strings given, as repaymentDateY and repaymentDateM.
        // Nothing pads or range-checks them, so "3" and "03" reach the server as different values.
        new OkHttpUtils().get()
                .url("https://credit.shop.example/api/installment/installmentOrder/consumeRecords/detail")

                .param("ch999MemberID", BaseInfo.getInstance(mContext).getInfo().getUserId())
                .param("signTicket", BaseInfo.getInstance(mContext).getInfo().getSignTicket())
                .param("repaymentDateY", year)
                .param("repaymentDateM", month)
                .tag(mContext)
                .build()
                .execute(callback);
    }
}
