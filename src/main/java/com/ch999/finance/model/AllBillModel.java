/*
 * Fetches every unpaid installment bill for the logged-in user from the credit service in one GET.
 * The user is identified by the sign ticket and member id, both read from BaseInfo at request
 * time. The Context given to the constructor is both the BaseInfo lookup key and the request tag.
 */
package com.ch999.finance.model;

import android.content.Context;

import com.ch999.finance.contract.AllBillContract;
import com.ch999.finance.data.AllBillEntity;
import com.ch999.jiujibase.data.BaseInfo;
import com.ch999.jiujibase.util.ResultCallback;
import com.scorpio.baselib.http.OkHttpUtils;

import java.util.ArrayList;

public class AllBillModel implements AllBillContract.IAllBillModel {

    private final Context mContext;

    public AllBillModel(Context context) {
        mContext = context;
    }

    @Override
    public void requestAllBillList(ResultCallback<ArrayList<AllBillEntity>> callback) {
        new OkHttpUtils().get()
                .url("https://credit.shop.example/api/installment/installmentOrder/getAllWaitPay")
                .param("signTicket", BaseInfo.getInstance(mContext).getInfo().getSignTicket())
                .param("ch999MemberID", BaseInfo.getInstance(mContext).getInfo().getUserId())
                .tag(mContext)
                .build()
                .execute(callback);
    }
}
