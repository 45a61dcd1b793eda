/*
 * Lists the items under one repayment with a GET to PAYMENTRECORDSDETAILITEM. That path is
 * PAYMENTRECORDSDETAIL with /item appended, and the request carries the same user id, signTicket,
 * repaymentDateY and repaymentDateM fields that RepaymentDetailModel sends. The callback receives
 * an ArrayList of RepaymentSubsidiaryEntity.
 */
package com.ch999.finance.model;

import android.content.Context;

import com.ch999.finance.contract.RepaymentSubsidiaryContract;
import com.ch999.finance.data.RepaymentSubsidiaryEntity;
import com.ch999.finance.util.BaitiaoAPIs;
import com.ch999.jiujibase.data.BaseInfo;
import com.ch999.jiujibase.util.ResultCallback;
import com.scorpio.baselib.http.OkHttpUtils;

import java.util.ArrayList;

public class RepaymentSubsidiaryModel implements RepaymentSubsidiaryContract.IRepaymentSubsidiaryModel {

    private final Context mContext;

    public RepaymentSubsidiaryModel(Context context) {
        this.mContext = context;
    }

    @Override
    public void requestRepaymentSubsidiary(String repaymentDateY, String repaymentDateM, ResultCallback<ArrayList<RepaymentSubsidiaryEntity>> callback) {
        // The identity fields are fetched from BaseInfo at call time through the Context stored by
        // the constructor.
        new OkHttpUtils().get()
                .url(BaitiaoAPIs.PAYMENTRECORDSDETAILITEM)
                .param("ch999MemberID", BaseInfo.getInstance(mContext).getInfo().getUserId())
                .param("signTicket", BaseInfo.getInstance(mContext).getInfo().getSignTicket())
                .param("repaymentDateY", repaymentDateY)
                .param("repaymentDateM", repaymentDateM)
                .tag(mContext)
                .build()
                .execute(callback);
    }
}
