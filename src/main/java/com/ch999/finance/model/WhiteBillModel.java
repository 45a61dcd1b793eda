/*
 * Fetches the user's installment order list as an ArrayList of WhiteBillEntity with a GET to
 * INSTALLMENTORDERLIST, sending the user id and signTicket from BaseInfo.
 */
package com.ch999.finance.model;

import android.content.Context;

import com.ch999.finance.contract.WhiteBillContract;
import com.ch999.finance.data.WhiteBillEntity;
import com.ch999.finance.util.BaitiaoAPIs;
import com.ch999.jiujibase.data.BaseInfo;
import com.ch999.jiujibase.util.ResultCallback;
import com.scorpio.baselib.http.OkHttpUtils;

import java.util.ArrayList;

public class WhiteBillModel implements WhiteBillContract.IWhiteBillModel {

    private final Context mContext;

    public WhiteBillModel(Context context) {
        this.mContext = context;
    }

    @Override
    public void requestWhiteBillListData(ResultCallback<ArrayList<WhiteBillEntity>> callback) {
        // statusCode is always the string 0 here; this method gives a caller no way to send
        // another value.
        new OkHttpUtils().get()
                .url(BaitiaoAPIs.INSTALLMENTORDERLIST)
                .param("ch999MemberID", BaseInfo.getInstance(mContext).getInfo().getUserId())
                .param("signTicket",BaseInfo.getInstance(mContext).getInfo().getSignTicket())
                .param("statusCode","0")
                .tag(mContext)
                .build()
                .execute(callback);
    }
}
