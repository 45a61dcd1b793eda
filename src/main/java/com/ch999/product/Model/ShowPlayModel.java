/*
 * Sends the requests for a product display: fetching goods info for a ppid and dpId, recording a
 * product view, and submitting display information. The constructor's Context tags the view and
 * submit requests, while getPhoneInfo builds its request without a tag. Each call hands the
 * response to its callback, and nothing else is kept.
 */
package com.ch999.product.Model;

import android.content.Context;

import com.ch999.jiujibase.util.ResultCallback;
import com.ch999.product.Data.GoodsInfoApp;
import com.scorpio.baselib.http.OkHttpUtils;

public class ShowPlayModel {
    public static final String NB_DPD_GOODSINFOAPP = "https://m.shop.example/web/api/products/goodsInfoApp/v1";//机模请求信息
    private static final String PLAY_URL = "https://m.shop.example/app/3_0/ProductHandler.ashx";//商品浏览量
    private static final String WEB_API_URL = "https://m.shop.example/webView/webApi.aspx";//提交试装信息

    private Context context;

    public ShowPlayModel(Context context) {
        this.context = context;
    }
    /**
     * Unlike the other two methods, no tag(context) is set here. phoneId goes out as ppid, and the
     * reply is parsed into a GoodsInfoApp.
     */
    public  void getPhoneInfo(String phoneId, String dpId, String type, ResultCallback<GoodsInfoApp> responseInterface){
        new OkHttpUtils()
                .get()
                .url(NB_DPD_GOODSINFOAPP)
                .param("ppid", phoneId)
                .param("dpId", dpId)
                .param("type", type)
                .build()
                .execute(responseInterface);
    }


    /**
     * phoneId is sent as ppid and shopId as lower-case shopid, with act=ViewProduct.
     */
    public void statisticeInfo(String phoneId,String shopId, ResultCallback<String> responseInterface){
        new OkHttpUtils()
                .get()
                .url(PLAY_URL)
                .param("ppid", phoneId)
                .param("act", "ViewProduct")
                .param("shopid", shopId)
                .tag(context)
                .build()
                .execute(responseInterface);
    }

    /**
     * All fields, including the act name exactly as written, go in the query string of a GET
     * request.
     */
    public void submitDisplay(String area,String ppid, ResultCallback<String> callback){
        new OkHttpUtils()
                .get()
                .url(WEB_API_URL)
                .param("act", "submitMobileMockupDisploay")
                .param("area", area)
                .param("ppid", ppid)
                .tag(context)
                .build()
                .execute(callback);
    }
}
