/*
 * Requests one repayment detail with a GET to PAYMENTRECORDSDETAIL, keyed by repaymentDateY and
 * repaymentDateM plus the user id and signTicket from BaseInfo, and hands a RepaymentDetailEntity
 * to the callback.
 */
package com.ch999.finance.model;

import android.content.Context;

import com.ch999.finance.contract.RepaymentDetailContract;
import com.ch999.finance.data.RepaymentDetailEntity;
import com.ch999.finance.util.BaitiaoAPIs;
import com.ch999.jiujibase.data.BaseInfo;
import com.ch999.jiujibase.util.ResultCallback;
import com.scorpio.baselib.http.OkHttpUtils;

public class RepaymentDetailModel implements RepaymentDetailContract.IRepaymentDetailModel {

    private Context mContext;

    public RepaymentDetailModel(Context context) {
        this.mContext = context;
    }

    @Override
    public void requestRepaymentDetail(String repaymentDateY, String repaymentDateM, ResultCallback<RepaymentDetailEntity> callback) {
        // repaymentDateY and repaymentDateM are sent unchanged, with no parsing or checking here;
        // RepaymentSubsidiaryModel sends the same pair to a related endpoint.
        new OkHttpUtils().get()
                .url(BaitiaoAPIs.PAYMENTRECORDSDETAIL)
                .param("ch999MemberID", BaseInfo.getInstance(mContext).getInfo().getUserId())
                .param("signTicket",BaseInfo.getInstance(mContext).getInfo().getSignTicket())
                .param("repaymentDateY",repaymentDateY)
                .param("repaymentDateM",repaymentDateM)
                .tag(mContext)
                .build()
                .execute(callback);
    }
}
