/*
 * Request helpers for confirming and submitting orders: confirm-page data, stock and arrival
 * times, nearby stores, addresses, pay-password checks, payment state, product appointments and
 * the order cache. Every request except confirmOrderCache is tagged with a context, and the parsed
 * reply goes to the caller's callback. The constructor's context also supplies the user id and
 * location through BaseInfo. The address lookups instead take their own context.
 */
package com.ch999.cart.Request;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.ch999.cart.Model.CartConfirmOrderEntity;
import com.ch999.cart.Model.CommitOrderEntity;
import com.ch999.cart.Model.OrderPayStateEntity;
import com.ch999.cart.Model.StockStateTimeData;
import com.ch999.jiujibase.data.BaseInfo;
import com.ch999.jiujibase.data.StoryInfoEntity;
import com.ch999.jiujibase.util.ResultCallback;
import com.ch999.util.BaseData;
import com.scorpio.baselib.http.OkHttpUtils;
import com.scorpio.baselib.http.callback.GenericsCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CartOrderControl {
    /**
     * Used as the request tag and as the source for BaseInfo lookups.
     */
    private Context mContext;
    public CartOrderControl(Context ctx){
        this.mContext =  ctx;
    }

    public void commitOrderInfo(String idStr,String bindOrderId,ResultCallback<CartConfirmOrderEntity> entityCallback) {
        // Both ids are placed into the path, so idStr "12" and bindOrderId "5" give
        // order/confirm/12/5/v2; position is the combined coordinate string from BaseInfo.
        new OkHttpUtils().get().url("https://m.store.example/web/api/order/confirm/" + idStr+"/"+bindOrderId+"/v2")
                .param("position", BaseInfo.getInstance(mContext).getInfo().getLngLatStr())
                .tag(mContext)
                .build()
                .execute(entityCallback);
    }

    //请求库存状态
    public void getStockState(String ppid, String deliveryType,String shopId, String addressId
            , String orderType, String cartRecordId, String appointArriveTime,boolean limitationArriveFlag, ResultCallback<StockStateTimeData> callback) {
        // A deliveryType of "1" is sent as type shop and every other value as express;
        // cartRecordId goes out as orderId.
        new OkHttpUtils().post().url("https://m.store.example/web/api/order/confirm/asyncData/v2")
                .param("ppids", ppid)
                .param("type", deliveryType.equals("1") ? "shop" : "express")
                .param("shopId", shopId)
                .param("addressId", addressId)
                .param("orderType", orderType)
                .param("orderId", cartRecordId)
                .param("userid", BaseInfo.getInstance(mContext).getInfo().getUserId())
                .param("appointArriveTime", appointArriveTime)
                .param("limitationArriveFlag",limitationArriveFlag)
                .tag(mContext)
                .build()
                .execute(callback);
    }

    //通知用户有批次
    public void remindFlag(String addressId,int remindFlag,ResultCallback<String> carErrorCallback) {
        // Sends the int remindFlag for the given address.
        new OkHttpUtils().post().url("https://m.store.example/web/api/order/stock/remindFlag/v1")
                .param("addressId", addressId)
                .param("remindFlag", remindFlag)
                .tag(mContext)
                .build()
                .execute(carErrorCallback);
    }

    //检查是否设置了支付密码
    public void checkHavePayPwd(ResultCallback<Boolean> callback) {
        // The server replies with a boolean telling whether the user has a pay password;
        // verifyPaypwd below checks an entered one.
        new OkHttpUtils().get().url("https://m.store.example/web/api/order/checkHavePayPwd/v1").tag(mContext).build().execute(callback);
    }

    //城市所有门店
    public void cityAndNearStore(String cityId,String bindOrderid,String cartRecordId,ResultCallback<StoryInfoEntity> callback) {
        // Read once, so latitude and longitude are taken from the same info object.
        BaseData info = BaseInfo.getInstance(mContext).getInfo();
        // Here bindOrderid is sent under orderId and cartRecordId under orderType, next to the
        // city and the user's coordinates.
        new OkHttpUtils().get().url("https://m.store.example/web/api/cityService/cityAndNearStore/v1")
                .param("cityId", cityId)
                .param("lat", info.getLatStr())
                .param("lng", info.getLngStr())
                .param("orderId",bindOrderid)
                .param("orderType",cartRecordId)
                .tag(mContext)
                .build()
                .execute(callback);
    }
    /**
     * type and orderId select which order's payment state is returned.
     */
    public void loadPayState(String type,String orderId,ResultCallback<OrderPayStateEntity> callback) {
        new OkHttpUtils().get().url("https://m.store.example/web/api/order/OrderCallback/v1")
                .param("type",type)
                .param("id",orderId)
                .tag(mContext)
                .build()
                .execute(callback);
    }
//提交购物车订单
public void commitOrdateData(CommitOrderEntity data,GenericsCallback<String> callback) {
        // Copies the entity into a flat form; numeric and flag fields become strings by
        // concatenation with "", and the rest are passed as stored.
        Map<String,String> params = new HashMap<>();
        params.put("id",data.id);
        params.put("distribution",data.distribution);
        params.put("address",data.address);
        params.put("store",data.store);
        params.put("pay",""+data.pay);
        params.put("splitOrder",""+data.splitOrder);
        params.put("appointArriveTime",data.appointArriveTime);
        params.put("appointToShopTime",data.appointToShopTime);
        params.put("appointToShopPhone",data.appointToShopPhone);
        params.put("appointToShopName",data.appointToShopName);
        params.put("backup",data.backup);
        params.put("coupon",data.coupon);
        params.put("integral",""+data.integral);
        params.put("integralUse",""+data.integralUse);
        params.put("jiujiCorn",data.jiujiCorn);
        params.put("balance",data.balance);
        params.put("verify",data.verify);
        params.put("stockPosition",data.stockPosition);
        params.put("payPwd",data.payPwd);
        params.put("type",data.type);
        params.put("ch999_id",data.ch999_id);
        params.put("selectFastSend",""+data.selectFastSend);
        params.put("actualFee",data.actualFee);
     // Unlike the other methods, this one delivers the reply to a GenericsCallback.
     new OkHttpUtils().post().url("https://m.store.example/web/api/order/submitOrder/v1")
             .params(params)
             .tag(mContext)
             .build()
             .execute(callback);
    }
    //获取默认地址
    public  void getAddress(Context ctx, ResultCallback<List<CartConfirmOrderEntity.AddressBean>> callback) {
        // Gets the default address of the user whose id is read from BaseInfo of the passed
        // context.
        new OkHttpUtils().get().url("https://m.store.example/web/api/order/getAddress/v1")
                .param("userId", BaseInfo.getInstance(ctx).getInfo().getUserId())
                .tag(ctx)
                .build()
                .execute(callback);
    }
    public  void getMemberAddress(Context ctx, ResultCallback<List<CartConfirmOrderEntity.AddressBean>> callback) {
        // Gets the full address list of the same user.
        new OkHttpUtils().get().url("https://m.store.example/web/api/member/myAddress")
                .param("userId", BaseInfo.getInstance(ctx).getInfo().getUserId())
                .tag(ctx)
                .build()
                .execute(callback);
    }
    public  void getOneAddress(Context ctx,String addressId, ResultCallback<CartConfirmOrderEntity.AddressBean> callback) {
        // Looks up a single address by its id alone, without a user id.
        new OkHttpUtils().get().url("https://m.store.example/web/api/member/getOneAddress")
                .param("id", addressId)
                .tag(ctx)
                .build()
                .execute(callback);
    }
    //校验支付密码
    public void verifyPaypwd(String payPwd,ResultCallback<String> callback){
        // Sends the entered password with the user id to the ValidtPayPwd action of the handler.
        new OkHttpUtils().post().url("https://m.store.example/app/3_0/UserHandler.ashx")
                .param("payPwd",payPwd)
                .param("userid",BaseInfo.getInstance(mContext).getInfo().getUserId())
                .param("act","ValidtPayPwd")
                .tag(mContext)
                .build()
                .execute(callback);
    }
    public void productAppointment(String ppid,int deliveryid,int deliveryType,ResultCallback<String> callback){
        // Sends deliveryid as deliveryId and deliveryType alongside the product ppid.
        new OkHttpUtils().post().url("https://m.store.example/web/api/products/yuYueProduct/v2")
                .param("ppid",ppid)
                .param("deliveryType",deliveryType)
                .param("deliveryId",deliveryid)
                .tag(mContext)
                .build()
                .execute(callback);
    }
    public void confirmOrderCache(String type,String orderIds,String appointToShopTime,int appointToShopMethod,String appointToShopPhone,String appointToShopName,String address, String store,ResultCallback<String> callback){
        // Builds a JSON body rather than a form: appointToShopTime is stored under distribution
        // and appointToShopMethod under pay, and the other values use their own names.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("type",type);
        jsonObject.put("id",orderIds);
        jsonObject.put("distribution",appointToShopTime);
        jsonObject.put("pay",appointToShopMethod);
        jsonObject.put("appointToShopPhone",appointToShopPhone);
        jsonObject.put("appointToShopName",appointToShopName);
        jsonObject.put("address",address);
        jsonObject.put("store",store);
        // Posted as a raw string, with no tag.
        new OkHttpUtils().postString().url("https://m.store.example/web/api/order/confirmOrderCache/v1")
                .content(jsonObject.toJSONString())
                .build()
                .execute(callback);
    }

}
