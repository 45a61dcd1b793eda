/*
 * Requests the signed-in member's order lists and the claims evaluation center from HOST_URL. The
 * two user-scoped calls read the user id from BaseInfo at call time, so they follow whoever is
 * logged in when the call is made. Each call builds a fresh GET request, tags it with the Context
 * and delivers the parsed result through the callback.
 */
package com.ch999.order.Model.Request;

import android.content.Context;

import com.ch999.jiujibase.data.BaseInfo;
import com.ch999.jiujibase.util.ResultCallback;
import com.ch999.order.Model.Bean.MyOrderListEntity;
import com.ch999.order.Model.Bean.NewMyOrderData;
import com.scorpio.baselib.http.OkHttpUtils;

public class MyOrderControl {
  /**
   * Ends with a slash, so each path is appended without a leading one.
   */
  private final static String HOST_URL = "https://m.shop.example/web/api/";

    //获取实时订单列表
    public void getOrderList(Context context, ResultCallback<MyOrderListEntity> callback) {
        new OkHttpUtils().get().url(HOST_URL + "member/getOrderList/v3")
                .param("userid", BaseInfo.getInstance(context).getInfo().getUserId())
                .tag(context)
                .build().execute(callback);
    }

    //[新版]获取全部列表
    public void getNewOrderList(Context context, String business, int sort, int pageIndex, int pageSize,
                                ResultCallback<NewMyOrderData> callback) {
        // The sort argument goes out as "tabs" and pageIndex as "pageNo", alongside the business
        // filter and page size.
        new OkHttpUtils().get().url(HOST_URL + "order/list/v3")
                .param("userid", BaseInfo.getInstance(context).getInfo().getUserId())
                .param("pageNo", pageIndex)
                .param("business", business)
                .param("tabs", sort)
                .param("pageSize", pageSize)
                .tag(context)
                .build().execute(callback);


    }

    //客响-理赔评价中心
    public void getEvaluateCenter(Context context, int business, int pageIndex, int pageSize, ResultCallback<NewMyOrderData> callback) {
        // This call sends no userid; the int business argument is sent under "tabs".
        new OkHttpUtils().get().url(HOST_URL + "order/evaluate_center")
                .param("tabs", business)
                .param("pageNo", pageIndex)
                .param("pageSize", pageSize)
                .tag(context)
                .build().execute(callback);
    }


}
