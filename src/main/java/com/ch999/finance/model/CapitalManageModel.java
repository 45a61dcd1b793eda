/*
 * Fetches authorized-quota orders from the credit service. getOrderList returns the whole list,
 * and getDetail returns one entry by its id. The class holds no state, so each caller passes the
 * Context used as the request tag.
 */
package com.ch999.finance.model;

import android.content.Context;

import com.ch999.finance.data.CapitalData;
import com.ch999.finance.data.CapitalDetailData;
import com.ch999.jiujibase.util.ResultCallback;
import com.scorpio.baselib.http.OkHttpUtils;

import java.util.List;

public class CapitalManageModel {
    public void getOrderList(Context context, ResultCallback<List<CapitalData>> callback){
       new OkHttpUtils().get()
               .url("https://credit.shop.example/api/app/quota/authorize/order/list")
               .tag(context)
               .build()
               .execute(callback);
    }

    public void getDetail(Context context, String id, ResultCallback<CapitalDetailData> callback){
        new OkHttpUtils().get()
                .url("https://credit.shop.example/api/app/quota/authorize/order/list/detail")
                .param("id",id)
                .tag(context)
                .build()
                .execute(callback);
    }
}
