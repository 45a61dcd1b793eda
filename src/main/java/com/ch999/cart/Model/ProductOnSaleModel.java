/*
 * Posts two kinds of notification subscription for a product to the shop API: a price-drop alert
 * and a back-in-stock alert. Both methods fill a form map with the ppid, register 0, an empty
 * msgCode, the delivery type and the data id. Each request is tagged with the context, and its
 * reply goes to the caller's callback.
 */
package com.ch999.cart.Model;

import android.content.Context;
import android.text.TextUtils;

import com.ch999.jiujibase.util.ResultCallback;
import com.scorpio.baselib.http.OkHttpUtils;

import java.util.HashMap;
import java.util.Map;

public class ProductOnSaleModel {
    private Context context;
    public static final String HOST_URL = "https://m.store.example/web/api/";
    public ProductOnSaleModel(Context context) {
        this.context = context;
    }

    //降价通知
    public void notifyOnSale(String ppid,String addressPosition,String receive,String phone,
                             int deliveryType, int dataId, ResultCallback<String> callback){
        OkHttpUtils okHttpUtils = new OkHttpUtils();
        Map<String,String> map = new HashMap<>();
        map.put("ppid",ppid);
        // The addressPosition argument is what goes out as the price field, and receive goes out
        // as the type.
        map.put("price",addressPosition);
        map.put("type",receive);
        // The phone is sent only when receive is "0"; for any other type it is left out of the
        // form.
        if(receive.equals("0")){
            map.put("phone",phone);
        }
        map.put("register",String.valueOf(0));
        map.put("msgCode","");
        map.put("deliveryType",""+deliveryType);
        map.put("dataId",""+dataId);
        okHttpUtils.post().url(HOST_URL+"products/priceReduction/v1").params(map).tag(context)
                .build().execute(callback);
    }

    //到货通知
    public void notifyStock(String ppid, String phone, int deliveryType, int dataId, ResultCallback<String> callback){
        OkHttpUtils okHttpUtils = new OkHttpUtils();
        Map<String,String> map = new HashMap<>();
        map.put("ppid",ppid);
        // A null or empty phone selects type "2" with no phone field; otherwise type "0" carries
        // the number.
        if(TextUtils.isEmpty(phone)){
            map.put("type","2");
        }else {
            map.put("type","0");
            map.put("phone",phone);
        }
        map.put("register",String.valueOf(0));
        map.put("msgCode","");
        map.put("deliveryType",""+deliveryType);
        map.put("dataId",""+dataId);
        okHttpUtils.post().url(HOST_URL+"products/cargoNotice/v1").params(map).tag(context)
                .build().execute(callback);
    }
}
