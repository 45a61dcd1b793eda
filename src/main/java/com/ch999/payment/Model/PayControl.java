/*
 * Sends order-payment requests over HTTP and hands the results back through DataResponse or
 * ResultCallback listeners. aliPay, weixinPay and requestHuabeiPay build a query map and issue a
 * GET. On success each passes the raw response string to parsePayJsom, which flattens the
 * top-level JSON object into a String-to-String map off the main thread and delivers it on the
 * main thread. getPayForOtherUrl forwards the callback's parsed object directly, while
 * getPaymentDetail, recordUserPayment and paymentByCoinOrBalance hand the caller's ResultCallback
 * straight to the request. Every request is tagged with the Context passed in, and calls share no
 * state beyond the HOST_URL constant.
 */
package com.ch999.payment.Model;

import android.content.Context;
import android.os.Build;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ch999.jiujibase.config.API;
import com.ch999.jiujibase.data.BaseInfo;
import com.ch999.jiujibase.util.ResultCallback;
import com.ch999.payment.Model.bean.PaymentDetailData;
import com.scorpio.baselib.http.OkHttpUtils;
import com.scorpio.baselib.http.callback.JsonGenericsSerializator;
import com.scorpio.mylib.http.iface.DataResponse;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PayControl{
    /**
     * Base for the order endpoints used by getPaymentDetail, recordUserPayment and
     * paymentByCoinOrBalance; each of them appends its own path to it.
     */
    private static final String HOST_URL = "https://m.shop.example/web/api/";

    /**
     * Runs parseJsom on a background scheduler and reports on the Android main thread, so
     * dataResponse callbacks may touch views. A parse exception, such as one from non-JSON text,
     * arrives in onError and is reported as onFail with the throwable's toString; success calls
     * onSucc once with the map.
     */
    public void parsePayJsom(String json,DataResponse dataResponse){

        Observable.create(new Observable.OnSubscribe<HashMap<String,String>>() {
            @Override
            public void call(Subscriber<? super HashMap<String,String>> subscriber) {
                subscriber.onNext(parseJsom(json));
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io()).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<HashMap<String, String>>() {
                    // Nothing to do here, because the single onNext has already delivered the
                    // result.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        dataResponse.onFail(throwable.toString());
                    }

                    @Override
                    public void onNext(HashMap<String, String> list) {
                        dataResponse.onSucc(list);
                    }
                });


    }

    /**
     * Copies each top-level key into a flat map, with each value turned to text by getString; for
     * example {"a":1} yields "a" mapped to "1".
     */
    private HashMap<String,String> parseJsom(String json){
        HashMap<String,String> data = new HashMap<String,String>();
        JSONObject jsonObject = JSON.parseObject(json);
        for (String key : jsonObject.keySet()) {
            data.put(key,jsonObject.getString(key));
        }
        return data;
    }

    /**
     * 支付宝支付
     * @param context
     * @param subId
     * @param price
     * @param otherDsc
     */
    public void aliPay(Context context, String subId, Double price, int payType, String otherDsc, int crowdUcId, final DataResponse dataResponse) {
        // Values are concatenated with "" so each becomes a String; a null subId is therefore sent
        // as the text "null".
        Map params = new HashMap();
        params.put("act","GetMyOrderDetail");
        params.put("sub_id",""+subId);
        params.put("payType",""+payType);
        // crowducid is sent only for a nonzero crowdUcId; zero leaves the parameter out.
        if (crowdUcId != 0) {
            params.put("crowducid", "" + crowdUcId);
        }
        // otherDsc is sent only when payType is 5; every other type ignores it.
        if(payType ==  5){
            params.put("otherDsc",otherDsc);
        }
        // price goes out as Double text, so 12.5 becomes "12.5" and 100 becomes "100.0".
        params.put("price", price + "");

        // Success hands the raw body s, not the parsed objects, to parsePayJsom, so the caller
        // receives a String map; transport errors reach onError and pass on e.getMessage, which
        // can be null.
        new OkHttpUtils().get().url(API.ALIPAY)
                .params(params)
                .tag(context)
                .build().execute(new ResultCallback<String>(context, new JsonGenericsSerializator()) {
            @Override
            public void onSucc(Object objects, String s, String info, int id) {
                parsePayJsom(s, new DataResponse() {
                    @Override
                    public void onSucc(Object data) {
                        dataResponse.onSucc(data);
                    }

                    @Override
                    public void onFail(String msg) {
                        dataResponse.onFail(msg);
                    }
                });

            }

            @Override
            public void onError(Call call, Exception e, int id) {
                dataResponse.onFail(e.getMessage());
            }
        });
    }

    /**
     * 微信支付
     * @param context
     */
    public void weixinPay(Context context,String subId,Double price,int payType,int crowdUcId,final DataResponse dataResponse){
        // Unlike aliPay, subId is put in unconverted and act is "app"; the result still goes
        // through parsePayJsom in the same way.
        Map params = new HashMap();
        params.put("act","app");
        params.put("sub_id",subId);
        params.put("price",price+"");
        params.put("payType",payType+"");
        if (crowdUcId != 0) {
            params.put("crowducid", "" + crowdUcId);
        }

        new OkHttpUtils().get().url(API.PAYWEIXIN)
                .params(params)
                .tag(context)
                .build().execute(new ResultCallback<String>(context,new JsonGenericsSerializator()) {
            @Override
            public void onSucc(Object objects, String s, String info, int id) {
              parsePayJsom(s, new DataResponse() {
                  @Override
                  public void onSucc(Object data) {
                      dataResponse.onSucc(data);
                  }

                  @Override
                  public void onFail(String msg) {
                    dataResponse.onFail(msg);
                  }
              });
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                dataResponse.onFail(e.getMessage());
            }
        });

    }

    /**
     * 引支付的数据
     * @param context
     */
    public void getPayForOtherUrl(Context context,String orderId,final DataResponse dataResponse){

        // userid and signTicket are read from the stored BaseInfo, so the request carries the
        // current login; on success the already-parsed objects are passed on rather than the body
        // string.
        Map params = new HashMap();
        params.put("act","GetPayToken");
        params.put("orderid",orderId);
        params.put("userid", BaseInfo.getInstance(context).getInfo().getUserId());
        params.put("signTicket",BaseInfo.getInstance(context).getInfo().getSignTicket());

        new OkHttpUtils().get().url("https://m.shop.example/app/2_0/UserCenter.aspx")
                .params(params)
                .tag(context)
                .build().execute(new ResultCallback<String>(context,new JsonGenericsSerializator()
        ) {
            @Override
            public void onSucc(Object objects, String s, String info, int id) {
              dataResponse.onSucc(objects);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                dataResponse.onFail(e.getMessage());
            }
        });
    }


    /**
     * 花呗分期进行支付
     */
    public void requestHuabeiPay(Context context, String payType, String price, String subId, String isFenQi, String fenQiNum, final DataResponse dataResponse){

        // Uses the same endpoint and act as aliPay but adds isFenQi and fenQiNum; since all inputs
        // are Strings, price+"" leaves the text unchanged except that null becomes "null".
        Map params = new HashMap();
        params.put("act","GetMyOrderDetail");
        params.put("payType",payType);
        params.put("price",price+"");
        params.put("sub_id",subId);
        params.put("isFenQi",isFenQi);
        params.put("fenQiNum",fenQiNum);

        new OkHttpUtils().get().url(API.ALIPAY)
                .params(params)
                .tag(context)
                .build().execute(new ResultCallback<String>(context,new JsonGenericsSerializator()) {
            @Override
            public void onSucc(Object objects, String s, String info, int id) {
                parsePayJsom(s, new DataResponse() {
                    @Override
                    public void onSucc(Object data) {
                        dataResponse.onSucc(data);
                    }

                    @Override
                    public void onFail(String msg) {
                        dataResponse.onFail(msg);
                    }
                });
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                dataResponse.onFail(e.getMessage());
            }
        });

    }

    /**
     * 获取所有支付方式
     */
    public void getPaymentDetail(Context context, int type, String id, double price, double coin, double balance, ResultCallback<PaymentDetailData> dataResponse){
        // Numbers are sent as decimal text, so a coin of 0 goes out as "0.0"; the response is
        // passed to the caller's callback without passing through this class.
        new OkHttpUtils().get().url(HOST_URL + "order/paymentMethod/v4")
                .param("type", type)
                .param("id", id)
                .param("price", price + "")
                .param("coin", coin + "")
                .param("balance", balance + "")
                .tag(context).build()
                .execute(dataResponse);
    }

    /**
     * 记录用户支付方式
     */
    public void recordUserPayment(Context context, int id, ResultCallback<String> dataResponse){
        // POST carrying only the id; the response goes straight to the caller's callback.
        new OkHttpUtils().post().url(HOST_URL + "order/recordUserPayment/v1")
                .param("id", id)
                .tag(context).build()
                .execute(dataResponse);
    }

    /**
     * 使用久币 余额支付
     */
    public void paymentByCoinOrBalance(Context context, String subId, double coin, double balance, String password, ResultCallback<String> dataResponse) {
        // POST whose form body carries the password together with the coin and balance amounts as
        // decimal text.
        new OkHttpUtils().post().url(HOST_URL + "order/paymentByCoinOrBalance/v1")
                .param("subId", subId)
                .param("coin", coin + "")
                .param("balance", balance + "")
                .param("password", password)
                .tag(context).build()
                .execute(dataResponse);
    }

    /**
     * Returns Build.MODEL with all whitespace removed, so " A B 1 " becomes "AB1"; a null model
     * yields an empty string.
     */
    public String getModel() {
        String model = Build.MODEL;
        if (model != null) {
            // The \\s* pattern also matches empty spans, but replacing those with "" changes
            // nothing, so only runs of whitespace disappear.
            model = model.trim().replaceAll("\\s*", "");
        } else {
            model = "";
        }
        return model;
    }
}
