/*
 * Stateless request helpers for the cart screens: favourites, street and address lookup, cart
 * listing, spec changes, adding items, quantity updates, deletion, and binding services or packing
 * to cart lines. Each method builds one GET or POST with OkHttpUtils, tags it with the passed
 * context and hands the parsed reply to the caller's callback. No method keeps state, so the calls
 * can be made in any order.
 */
package com.ch999.cart.Request;

import android.content.Context;

import com.ch999.cart.Model.AddrData;
import com.ch999.cart.Model.CartListData;
import com.ch999.cart.Model.CartProductSpecData;
import com.ch999.cart.Model.DependData;
import com.ch999.cart.Model.StreetData;
import com.ch999.cart.Model.StreetDataForLoc;
import com.ch999.jiujibase.data.BaseInfo;
import com.ch999.jiujibase.util.ResultCallback;
import com.scorpio.baselib.http.OkHttpUtils;

import java.util.Date;
import java.util.List;

public class CartControl {
    /**
     * Prefix for the web API paths; the older ASPX endpoints below are written out in full.
     */
    public static final String HOST_URL = "https://m.store.example/web/api/";
    //是否收藏过
    public void collectProdtcts(Context ctx, String ppid, ResultCallback<String> callback) {

        // Asks whether the product is already among the user's favourites; the user id comes from
        // DependData, and t carries the current time in milliseconds on each call.
        new OkHttpUtils().get().url("https://m.store.example/app/2_0/ProductSearch.aspx")
                .param("act", "GetIsCollection")
                .param("ppid", ppid)
                .param("userID", DependData.getUserId(ctx))
                .param("t", String.valueOf(new Date().getTime()))
                .tag(ctx)
                .build()
                .execute(callback);
    }

    //收藏
    public void addCollect(Context ctx, String ppid, ResultCallback<String> callback) {
        // Unlike the lookup above, adding a favourite also sends the sign ticket, and it names the
        // user field userid in lowercase.
        new OkHttpUtils().get().url("https://m.store.example/app/2_0/UserCenter.aspx")
                .param("act", "AddCollection")
                .param("signTicket", DependData.getSignTicket(ctx))
                .param("ppid", ppid)
                .param("userid", DependData.getUserId(ctx))
                .param("t", String.valueOf(new Date().getTime()))
                .tag(ctx)
                .build()
                .execute(callback);
    }

    //街道列表
    public void reqeustAllStreet(Context ctx, int cityId, ResultCallback<List<StreetData>> callback) {
        // Fetches every street of the given city.
        new OkHttpUtils().get().url(HOST_URL + "member/getstreet")
                .param("cityId", cityId)
                .tag(ctx)
                .build()
                .execute(callback);
    }

    //获取收货地址
    public void reqeustAddr(Context ctx, int cityId, String keyword, ResultCallback<List<AddrData>> callback) {
        // Searches addresses within one city by a free-text keyword.
        new OkHttpUtils().get().url(HOST_URL + "member/getAddressByKeyword")
                .param("cityId", cityId)
                .param("keyword", keyword)
                .tag(ctx)
                .build()
                .execute(callback);
    }

    //获取选中街道
    public void reqeustStreet(Context ctx, AddrData addrData, ResultCallback<StreetDataForLoc> callback) {
        // Resolves the street for a chosen address from its coordinates, both sent as strings
        // through String.valueOf.
        new OkHttpUtils().get().url(HOST_URL + "member/getStreetByPosition")
                .param("latitude", String.valueOf(addrData.getLatitude()))
                .param("longitude", String.valueOf(addrData.getLongitude()))
                .tag(ctx)
                .build()
                .execute(callback);
    }

    //请求购物车数据
    public void getCartList(Context ctx, ResultCallback<CartListData> callback) {
        // Loads the whole cart; the request carries no parameters of its own.
        new OkHttpUtils().get().url(HOST_URL+"tmpBasket/list/v3")
                .tag(ctx)
                .build()
                .execute(callback);
    }

    //改变商品规格
    public void changeSpec(Context ctx, String basketId, String ppid, boolean isGroup, ResultCallback<CartProductSpecData> callback){
        // Fetches the spec options for one cart line; isGroup tells the server whether that line
        // is a group item.
        new OkHttpUtils().get().url(HOST_URL + "tmpBasket/changeSpec/v1")
                .param("basketId",basketId)
                .param("ppid",ppid)
                .param("isGroup",isGroup)
                .tag(ctx)
                .build()
                .execute(callback);
    }

    //按新规格加入购物车
    public void addCartByChangeSpec(Context ctx, String basketId, String ppid, String ppidInGroup, String jiuji, String service, ResultCallback<String> callback){
        // Re-adds a cart line under its new spec: jiuji goes out as jiujiServices and service as
        // diy, while count, gift and supplementOption are sent empty.
        new OkHttpUtils().post().url(HOST_URL + "tmpBasket/addCartByChangeSpec/v1")
                .param("basketId",basketId)
                .param("ppid",ppid)
                .param("ppidInGroup",ppidInGroup)
                .param("count","")
                .param("jiujiServices",jiuji)
                .param("diy",service)
                .param("gift","")
                .param("supplementOption", "")
                .tag(ctx)
                .build()
                .execute(callback);
    }
    /**
     * Adds num units of a product, with the user id read from BaseInfo at call time.
     */
    public void addCart(Context ctx,int ppid,int num,ResultCallback<String> callback){
            new OkHttpUtils().post().url(HOST_URL + "tmpBasket/add/v1")
                    .param("ppid",ppid)
                    .param("count",num)
                    .param("userid", BaseInfo.getInstance(ctx).getInfo().getUserId())
                    .tag(ctx)
                    .build()
                    .execute(callback);
    }

    //修改购物车数量
    public void updataCartCount(Context ctx,int basketId,int count,int sourceType,ResultCallback<String> callback){
        // Sends an absolute quantity for one cart line, together with the caller's sourceType.
        new OkHttpUtils().post().url(HOST_URL + "tmpBasket/update/v1")
                .param("basketId",basketId)
                .param("count",count)
                .param("sourceType",sourceType)
                .tag(ctx)
                .build()
                .execute(callback);
    }

    //删除某个商品
    public void deleteCart(Context ctx,String basketId,ResultCallback<String> callback){
        new OkHttpUtils().post().url(HOST_URL + "tmpBasket/delete/v1")
                .param("basketId",basketId)
                .tag(ctx)
                .build()
                .execute(callback);
    }

    //修改服务
    public void updateService(Context ctx, String act, String basketId, String serviceId, ResultCallback<String> callback){
        // act chooses the operation the server applies to serviceId on the given cart line.
        new OkHttpUtils().post().url(HOST_URL + "tmpBasket/service/v1")
                .param("act",act)
                .param("basketId",basketId)
                .param("serviceId",serviceId)
                .tag(ctx)
                .build()
                .execute(callback);
    }
    //修改包装与祝福语
    public void updatePacking(Context ctx, String act, String basketId, String packingId, String greetingCardFrom, String greetingCardTo, String greetingCardContent, ResultCallback<String> callback){
        // Binds a packing option and greeting card sender, recipient and text to a cart line; act
        // is passed through unchanged.
        new OkHttpUtils().post()
                .url(HOST_URL + "tmpBasket/bind/v1")
                .param("act",act)
                .param("basketId",basketId)
                .param("packingId",packingId)
                .param("greetingCardFrom",greetingCardFrom)
                .param("greetingCardTo",greetingCardTo)
                .param("greetingCardContent",greetingCardContent)
                .tag(ctx)
                .build()
                .execute(callback);
    }
}
