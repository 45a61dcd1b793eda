/*
 * Helpers for the store and address screens of order confirmation: listing nearby stores, and
 * saving, defaulting or deleting delivery addresses. Each call sends one request tagged with the
 * given context and passes the reply to the callback.
 */
package com.ch999.cart.Request;

import android.content.Context;
import android.text.TextUtils;

import com.ch999.cart.Model.CartConfirmOrderEntity;
import com.ch999.cart.Model.NearShopData;
import com.ch999.jiujibase.data.BaseInfo;
import com.ch999.jiujibase.util.ResultCallback;
import com.scorpio.baselib.http.OkHttpUtils;

import java.util.Date;
import java.util.List;

public class ConfirmOrderControl {
    public void requestShopList(Context ctx,ResultCallback<List<NearShopData>> shopCallBack){
        // The city id and coordinates come from BaseInfo, and a fixed distance of 50 is passed to
        // the server.
        new OkHttpUtils().get().url("https://m.store.example/app/2_0/ProductSearch.aspx")
                .param("act","loadlist")
                .param("cityid", BaseInfo.getInstance(ctx).getInfo().getCityId())
                .param("latlon",BaseInfo.getInstance(ctx).getInfo().getLatLngStr())
                .param("distance",50)
                .tag(ctx)
                .build()
                .execute(shopCallBack);
    }
    //添加/修改地址
    public void requestEditReceiveAddress(Context ctx,String contactName,String phone,
                                          String nameStr,int streetId,String addressDetail,String street, boolean isDefault,int addressId,int cityId,String position, ResultCallback<List<CartConfirmOrderEntity.AddressBean>> adder){
        // A null or empty street name is replaced by the text 自动匹配 before it is sent.
        String streetName = TextUtils.isEmpty(nameStr)?"自动匹配":nameStr;
        // A streetId of 999999 goes out as 0. position must hold "longitude,latitude" with a
        // comma, so "102.7,25.0" yields latitude 25.0 and longitude 102.7. isDefault becomes 1 or
        // 0, and T is the millisecond time cast to int, which keeps only its low 32 bits.
        new OkHttpUtils().post().url("https://m.store.example/web/api/member/editAddress")
                .param("id",addressId)
                .param("name",contactName)
                .param("phone",phone)
                .param("address",addressDetail)
                .param("cityId",cityId)
                .param("streetId",streetId==999999?0:streetId)
                .param("streetName",streetName)
                .param("latitude",position.split(",")[1])
                .param("longitude",position.split(",")[0])
                .param("isDefault",isDefault?1:0)
                .param("T",(int)new Date().getTime())
                .tag(ctx)
                .build()
                .execute(adder);
    }
    public void updateAddressDefault(Context context, String id,ResultCallback callback){
        // Makes the address with this id the default for the current user, whose id is read from
        // BaseInfo.
        new OkHttpUtils().post().url("https://m.store.example/web/api/member/defaultAddress")
                .param("id",id)
                .param("userid",BaseInfo.getInstance(context).getInfo().getUserId())
                .tag(context).build().execute(callback);
    }
    //删除地址
    public void requestDeleteReceiveAdress(Context ctx, int addressId, ResultCallback remove) {
        // Deletes an address by its id alone.
        new OkHttpUtils().post().url("https://m.store.example/web/api/member/deletAddress")
                .param("id",addressId)
                .tag(ctx)
                .build()
                .execute(remove);
    }
}
