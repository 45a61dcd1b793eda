/*
 * Makes two unrelated GET requests. getQrCode calls GETQRCODE with the URL-encoded signTicket and
 * the user id. requestShopList queries a product search host outside BaitiaoAPIs using the user's
 * city id and location string. Both pass the raw response to the callback as a String, and both
 * take the Context with each call.
 */
package com.ch999.finance.model;

import android.content.Context;

import com.ch999.finance.contract.QRCodeContract;
import com.ch999.finance.util.BaitiaoAPIs;
import com.ch999.jiujibase.data.BaseInfo;
import com.ch999.jiujibase.util.ResultCallback;
import com.scorpio.baselib.http.OkHttpUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

public class QRCodeModel implements QRCodeContract.IQRCodeModel {

    @Override
    public void getQrCode(Context context, ResultCallback<String> callback) {
        Map<String,String> params = new HashMap<>();
        try {
            params.put("signTicket",URLEncoder.encode(BaseInfo.getInstance(context).getInfo().getSignTicket(),"UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        params.put("ch999MemberID",BaseInfo.getInstance(context).getInfo().getUserId());
        new OkHttpUtils().get()
                .url(BaitiaoAPIs.GETQRCODE)
                .params(params)
                .tag(context)
                .build()
                .execute(callback);
    }

    @Override
    public void requestShopList(Context context, ResultCallback<String> callback) {
        // No signTicket or user id is sent here; the request depends only on city, location and
        // the fixed act and distance values.
        new OkHttpUtils().get()
                .url("https://m.mall.example/app/2_0/ProductSearch.aspx")
                .param("act", "loadlist")
                .param("cityid",BaseInfo.getInstance(context).getInfo().getCityId())
                .param("latlon",BaseInfo.getInstance(context).getInfo().getLngLatStr())
                .param("distance", 50)
                .tag(context)
                .build()
                .execute(callback);
    }
}
