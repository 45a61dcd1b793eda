/*
 * Sends the POST requests behind order-screen buttons: rebuy, cancelling a not-limitation-arrive
 * item, deleting an order, confirming receipt, cancelling with a reason and applying a coupon
 * code. Each method builds a fresh request, tags it with the Context and returns the result
 * through the callback. Only reBuy parses its response into a model (OrderRebuyData); the others
 * pass the raw String. ConfirmRecipient is static, and the rest need an instance.
 */
package com.ch999.order.Model.Request;

import android.content.Context;

import com.ch999.jiujibase.data.OrderRebuyData;
import com.ch999.jiujibase.util.ResultCallback;
import com.scorpio.baselib.http.OkHttpUtils;
import com.scorpio.mylib.Tools.Tools;

import java.util.HashMap;
import java.util.Map;

public class OrderBtnControl {

    public void reBuy(Context context, String orderId, ResultCallback<OrderRebuyData> callback) {
        new OkHttpUtils().post().url("https://m.shop.example/web/api/order/reBuy/v1")
                .param("orderId", orderId)
                .tag(context)
                .build().execute(callback);
    }

    /**
     * Sends both the record id and the basket id for the item being cancelled.
     */
    public void notLimitationArriveCancer(Context context, String id, String basketId, ResultCallback<String> callback) {
        new OkHttpUtils().post().url("https://m.shop.example/web/api/order/notLimitationArrive/cancer/v1")
                .param("id", id)
                .param("basketId", basketId)
                .tag(context)
                .build().execute(callback);
    }

    public void deleteOrder(Context context, String orderId, String business, String repairType, ResultCallback<String> callback) {
        Map<String, String> params = new HashMap<>();
        // repairType is added only when it is non-empty, so requests without one carry no
        // repairType key at all.
        if (!Tools.isEmpty(repairType)) {
            params.put("repairType", repairType);
        }
        // The optional map is applied before the orderId and business params.
        new OkHttpUtils().post().url("https://m.shop.example/web/api/order/delete/v1").params(params)
                .param("orderId", orderId)
                .param("business", business)
                .tag(context)
                .build().execute(callback);
    }

    //客响-MINI确认收货
    public static void ConfirmRecipient(Context context, String type, String orderId, ResultCallback<String> callback) {
        // The type argument is passed through unchanged to tell the server which confirmation
        // applies.
        new OkHttpUtils().post().url("https://m.shop.example/web/api/order/confirmOrder/v1")
                .param("type", type)
                .param("orderId", orderId)
                .tag(context)
                .build().execute(callback);
    }

    //客服mini取消订单
    public void getCancelOrderData(Context context, String orderId, String reasonId, String type, String otherReason, ResultCallback<String> callback) {
        // A chosen reasonId and a free-text otherReason are both sent; neither is checked here.
        new OkHttpUtils().post().url("https://m.shop.example/web/api/order/cancer/v1")
                .param("orderId", orderId)
                .param("reasonId", reasonId)
                .param("type", type)
                .param("otherReason", otherReason)
                .tag(context)
                .build().execute(callback);
    }

    /**
     * Applies the coupon code to the order given by orderId.
     */
    public void useOrderCoupon(Context context, String orderId, String code,ResultCallback<String> callback) {
        new OkHttpUtils().post().url("https://m.shop.example/web/api/youhuima/useOrderCoupon/v1")
                .param("orderId", orderId)
                .param("code", code)
                .tag(context)
                .build().execute(callback);
    }
}
