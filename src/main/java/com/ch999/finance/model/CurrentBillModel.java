/*
 * Reads and pays the user's pending installment bills on the credit service. requestCurrentBill
 * fetches pending payments, and requestPayPayment pays a chosen set of them. Both attach the
 * member id and sign ticket, read from BaseInfo through the constructor's Context at call time.
 */
package com.ch999.finance.model;

import android.content.Context;

import com.ch999.finance.contract.CurrentBillContract;
import com.ch999.finance.data.CurrentBillEntity;
import com.ch999.jiujibase.data.BaseInfo;
import com.ch999.jiujibase.util.ResultCallback;
import com.scorpio.baselib.http.OkHttpUtils;

public class CurrentBillModel implements CurrentBillContract.ICurrentBillModel {

    private final Context mContext;

    public CurrentBillModel(Context context) {
        mContext = context;
    }

    /**
     *
     * @param isNowMonth 是否只是本月
     * @param callback
     */
    @Override
    public void requestCurrentBill(int isNowMonth, ResultCallback<CurrentBillEntity> callback) {
        new OkHttpUtils().get()

                .url("https://credit.shop.example/api/installment/installmentOrder/getMonthWatiPay")
                .param("ch999MemberID", BaseInfo.getInstance(mContext).getInfo().getUserId())
                .param("signTicket", BaseInfo.getInstance(mContext).getInfo().getSignTicket())
                .param("isNowMonth", isNowMonth)
                .tag(mContext)
                .build()
                .execute(callback);
    }


    @Override
    public void requestPayPayment(String[] ids, ResultCallback<String> callback) {
        // Joins the ids into one comma-separated value: {"7","9"} builds "7,9,", and the substring
        // below drops the trailing comma to send "7,9". The array must not be empty. With no ids,
        // length() - 1 is -1, and substring throws StringIndexOutOfBoundsException before any
        // request is made.
        StringBuilder sbID = new StringBuilder();
        for (String id : ids) {
            sbID.append(id + ",");
        }
        new OkHttpUtils().post()
                .url("https://credit.shop.example/api/installment/installmentOrder/payPayment")
                .param("ch999MemberID", BaseInfo.getInstance(mContext).getInfo().getUserId())
                .param("signTicket", BaseInfo.getInstance(mContext).getInfo().getSignTicket())
                .param("ids", sbID.substring(0, sbID.length() - 1))
                .tag(mContext)
                .build()
                .execute(callback);
    }
}
