/*
 * Wraps three HTTP calls for booked products: fetching the user's booking list, cancelling one
 * booking by id, and adding an item to the cart. Each method builds one OkHttpUtils request, tags
 * it with the Context the caller passes in, and hands the response to the given ResultCallback.
 * The class keeps no state, so the calls are independent and can be made in any order.
 */
package com.ch999.product.Model;

import android.content.Context;

import com.ch999.jiujibase.data.BaseInfo;
import com.ch999.jiujibase.util.ResultCallback;
import com.ch999.product.Data.MyAppointmentEntity;
import com.scorpio.baselib.http.OkHttpUtils;

import java.util.List;

/**
 * 预约
 */

public class ProductAppointmentModel {

    /**
     * 请求预约列表
     * @param context
     * @param callback
     */
    public void getBooking(Context context, ResultCallback<List<MyAppointmentEntity>> callback){
        // The list comes back through the callback already typed as a List of MyAppointmentEntity;
        // no parameters are sent beyond the URL.
        new OkHttpUtils()
                .get()
                .url("https://m.shop.example/web/api/products/myBooking/v1")
                .tag(context)
                .build()
                .execute(callback);
    }

    /**
     * 取消预约
     * @param context
     * @param id
     * @param callback
     */
    public void delMyBooking(Context context, int id, ResultCallback<String> callback){
        // The booking id is sent as a POST parameter named id, and the reply reaches the callback
        // as a String.
        new OkHttpUtils()
                .post()
                .url("https://m.shop.example/web/api/products/delMyBooking/v1")
                .param("id", id)
                .tag(context)
                .build()
                .execute(callback);
    }

    /**
     * 到货通知加入购物车
     * @param context
     * @param ppid
     * @param count
     * @param callback
     */
    public void addCart(Context context, int ppid, int count, ResultCallback<String> callback){
        // The user id is read from BaseInfo at call time rather than passed in, so the request
        // carries whatever user is stored there at that moment.
        new OkHttpUtils()
                .post()
                .url("https://m.shop.example/web/api/tmpBasket/add/v1")
                .param("ppid", ppid)
                .param("count", count)
                .param("userid", BaseInfo.getInstance(context).getInfo().getUserId())
                .tag(context)
                .build()
                .execute(callback);
    }
}
