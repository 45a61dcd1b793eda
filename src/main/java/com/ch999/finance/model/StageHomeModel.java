/*
 * Loads the installment home data with one GET to GETINDEXDATA, sending the user id and signTicket
 * read from BaseInfo through the stored Context; the answer is typed as a JiujiStageEntity.
 */
package com.ch999.finance.model;

import android.content.Context;

import com.ch999.finance.contract.StageHomeContract;
import com.ch999.finance.data.JiujiStageEntity;
import com.ch999.finance.util.BaitiaoAPIs;
import com.ch999.jiujibase.data.BaseInfo;
import com.ch999.jiujibase.util.ResultCallback;
import com.scorpio.baselib.http.OkHttpUtils;

public class StageHomeModel implements StageHomeContract.IJiujiStageModel {

    private final Context mContext;

    public StageHomeModel(Context context) {
        this.mContext = context;
    }

    @Override
    public void requestStageInfo(ResultCallback<JiujiStageEntity> callback) {
        // The caller supplies no parameters, so repeating the call repeats the same request for
        // whichever user BaseInfo holds at that time.
        new OkHttpUtils().get()
                .url(BaitiaoAPIs.GETINDEXDATA)
                .param("ch999MemberID", BaseInfo.getInstance(mContext).getInfo().getUserId())
                .param("signTicket", BaseInfo.getInstance(mContext).getInfo().getSignTicket())
                .tag(mContext)
                .build()
                .execute(callback);
    }
}
