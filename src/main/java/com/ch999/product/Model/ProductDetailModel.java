/*
 * Issues the HTTP requests behind a product detail page, covering detail data, purchase actions,
 * reminders, credit checks, rush sales and live-stream lookup. The Context given to the
 * constructor tags every request and is the key for reading the user's id, sign ticket and
 * location from BaseInfo. Each method builds one request and hands the parsed response to the
 * supplied callback. No other state is shared between calls, so they can be made in any order.
 */
package com.ch999.product.Model;

import android.content.Context;

import com.ch999.jiujibase.data.BaseInfo;
import com.ch999.jiujibase.util.ResultCallback;
import com.ch999.jiujibase.util.UserResultCallback;
import com.ch999.product.Common.ModelCommon;
import com.ch999.product.Data.DepositRemindBean;
import com.ch999.product.Data.DetailNoCacheEntity;
import com.ch999.product.Data.DetailStaticEntity;
import com.ch999.product.Data.ProCityDetailEntity;
import com.ch999.product.Data.ProductDetailDetailEntity;
import com.ch999.product.Data.ProductLiveAddress;
import com.ch999.product.Data.ProductSpecEntity;
import com.scorpio.baselib.http.OkHttpUtils;
import com.scorpio.baselib.http.callback.GenericsCallback;

import java.util.Date;

public class ProductDetailModel extends ModelCommon {


    /**
     * Held for the life of the model; it tags each request and is the key for every BaseInfo
     * lookup.
     */
    private Context context;

    public ProductDetailModel(Context context) {
        this.context = context;
    }

    public static final String HOST = "https://m.shop.example/web/api/";


    public static final String NB_SC_PRODUCTS_GETDETAILSTATIC = HOST + "sc/products/getDetailStatic/v3";//商品详情
    public static final String NB_CC_PRODUCTS_PRODUCTCITYDETAIL = HOST + "cc/products/productCityDetail/v4";//商品详情（动态）
    public static final String NB_NC_PRODUCTS_GETDETAILNOTCACHE = HOST + "nc/products/getDetailNotCache/v1";//商品详情（不缓存）
    public static final String NB_CC_PRODUCTS_CHANGESPEC = HOST + "cc/products/changeSpec/v1";//商品详情（切换规格）
    public static final String NB_SC_PRODUCTS_DETAILINTRODUCTION = HOST + "sc/products/detailIntroduction/v2";//商品详情tab3(配件，介绍)
    public static final String NB_PRODUCTS_COLLECTGOODS = HOST + "products/collectGoods/v1";//商品收藏接口
    public static final String NB_PRODUCTS_YUYUEPRODUCT = HOST + "products/yuYueProduct/v1"; //商品立即预约
    public static final String NB_SEARCH_MUTITEM = HOST + "live/getLiveAddress/v1"; //直播跳转
    public static final String NB_XQUBE_SENDCOUPONCODE = HOST + "products/sendCouponCode/v1";//美丽卡领取
    public static final String NB_QUEREADCORD_ADDDEPOSITREMIND = HOST + "querecord/addDepositRemind/v1";//商品预约
    public static final String NB_RUSHSALE_RUSH = HOST + "rushSale/rush/v2";//商品名义立减下的抢购逻辑
    public static final String NB_QUEREADCORD_REMINDSNAP = HOST + "querecord/remindSnap/v1";//无货登记



    /**
     * RUSH_URL takes its arguments in a hand-built query string rather than through param(), see
     * getRushBuyRecordId.
     */
    public static final String RUSH_URL = "https://m.shop.example/rush.aspx";
    private static final String NB_PRODUCTS_BUYNOW = HOST + "tmpBasket/buy/direct/v1";//立即购买
    private static final String NB_PRODUCTS_BUYNOWORADDCART = HOST + "tmpBasket/buy/v2";//加入购物车或立即购买(新)


    /**
     * Both URLs are called with an act parameter naming the action, see Clickstatistics and
     * getviews.
     */
    private static final String AJAX_URL = "https://m.shop.example/app/2_0/ProductSearch.aspx";
    private static final String PRODUCTS_URL = "https://m.shop.example/web/api/ajaxOperate/index";

    /**
     * The two credit endpoints sit on a different host from HOST and identify the user by sending
     * the sign ticket and member id from BaseInfo as query parameters.
     */
    private static final String WHITE_BILL_PROCCESS = "https://credit.shop.example/api/creditAuditApi/detail";//查询用户白条资质
    private static final String WHITE_BILL_PERMISSION = "https://credit.shop.example/api/installment/installmentUser/installmentStatus";//查询用户白条资质



    public void requestDetailStatic(String ppid, String qid, ResultCallback<DetailStaticEntity> callback){
        new OkHttpUtils()
                .get()
                .url(NB_SC_PRODUCTS_GETDETAILSTATIC)
                .param("ppid", ppid)
                .param("qid", qid)
                .tag(context)
                .build()
                .execute(callback);
    }


    /**
     * position goes out as addressId.
     */
    public void requestProCityDetail(String ppid, String from, String qid, int cityId, String position, ResultCallback<ProCityDetailEntity> callback){
        // cityId goes as an int, while ppid, from and qid are passed through as given.
        new OkHttpUtils()
                .get()
                .url(NB_CC_PRODUCTS_PRODUCTCITYDETAIL)
                .param("ppid", ppid)
                .param("from", from)
                .param("qid", qid)
                .param("cityId", cityId)
                .param("addressId", position)
                .tag(context)
                .build()
                .execute(callback);
    }


    /**
     * Argument names differ from the wire names: position is sent as addressId, k as position and
     * shopId as qid. For example, requestDetailNotCache(p, 5, addr, shop, key) sends
     * addressId=addr, position=key and qid=shop.
     */
    public void requestDetailNotCache(String ppid, int cityId, String position, String shopId,String k, ResultCallback<DetailNoCacheEntity> callback){
        new OkHttpUtils()
                .get()
                .url(NB_NC_PRODUCTS_GETDETAILNOTCACHE)
                .param("ppid", ppid)
                .param("cityId", cityId)
                .param("addressId", position)
                .param("position", k)
                .param("qid", shopId)
                .tag(context)
                .build()
                .execute(callback);
    }


    /**
     * diyId goes out as diy and shopId as qid.
     */
    public void requestChangeSpec(String ppid, String diyId, String shopId,ResultCallback<ProductSpecEntity> callback){
        new OkHttpUtils()
                .get()
                .url(NB_CC_PRODUCTS_CHANGESPEC)
                .param("ppid", ppid)
                .param("diy", diyId)
                .param("qid", shopId)
                .tag(context)
                .build()
                .execute(callback);
    }


    /**
     * shopId is sent as qid and source as position, the same qid naming the other detail requests
     * use.
     */
    public void requestDetailIntroduce(String ppid, String shopId, String source, ResultCallback<ProductDetailDetailEntity> callback){
        new OkHttpUtils()
                .get()
                .url(NB_SC_PRODUCTS_DETAILINTRODUCTION)
                .param("ppid", ppid)
                .param("qid", shopId)
                .param("position", source)
                .tag(context)
                .build()
                .execute(callback);
    }


    /**
     * The single productId string is posted under the plural name ppids.
     */
    public void collectProduct(String productId, ResultCallback<String> callback){
        new OkHttpUtils()
                .post()
                .url(NB_PRODUCTS_COLLECTGOODS)
                .param("ppids", productId)
                .tag(context)
                .build()
                .execute(callback);
    }


    /**
     * Records a click with entry fixed to search; r carries the current time in milliseconds, so
     * each URL is distinct.
     */
    public void Clickstatistics(String ppriceid, String productid, String shopId,ResultCallback<String> callback){
        new OkHttpUtils()
                .get()
                .url(AJAX_URL)
                .param("act", "ClickStatistics")
                .param("ppriceid", ppriceid)
                .param("entry", "search")
                .param("productid", productid)
                .param("shopId", shopId)
                .param("r", new Date().getTime() + "")
                .tag(context)
                .build()
                .execute(callback);
    }


    /**
     * Same pattern against PRODUCTS_URL, with the timestamp sent as t.
     */
    public void getviews(String ppriceid, String shopId,ResultCallback<String> callback){
        new OkHttpUtils()
                .get()
                .url(PRODUCTS_URL)
                .param("act", "getviews")
                .param("ppriceid", ppriceid)
                .param("shopId", shopId)
                .param("t", new Date().getTime() + "")
                .tag(context)
                .build()
                .execute(callback);
    }


    /**
     * Argument names do not match the fields they fill: productId is sent as ppidInGroup,
     * productType as jiujiServices, source as diy, shopId as gift and mOldUserData as
     * supplementOption. quantity becomes the string for count, so 2 is sent as "2".
     */
    public void buyNow(String ppid, String productId,String productType,String source,int quantity,String shopId,String mOldUserData,ResultCallback<String> callback){
        new OkHttpUtils()
                .post()
                .url(NB_PRODUCTS_BUYNOW)
                .param("ppid", ppid)
                .param("ppidInGroup", productId)
                .param("count", String.valueOf(quantity))
                .param("jiujiServices", productType)
                .param("diy", source)
                .param("gift", shopId)
                .param("supplementOption", mOldUserData)
                .tag(context)
                .build()
                .execute(callback);
    }


    /**
     * Sends the same fields as buyNow to the v2 endpoint, plus sourceType.
     */
    public void buyNowOrAddcart(String ppid, String productId,String productType,String source,int quantity,String shopId,String mOldUserData,int sourceType,ResultCallback<String> callback){
        // Uses the field mapping described on buyNow, so shopId still fills gift; only sourceType,
        // sent as an int, is added.
        new OkHttpUtils()
                .post()
                .url(NB_PRODUCTS_BUYNOWORADDCART)
                .param("ppid", ppid)
                .param("ppidInGroup", productId)
                .param("count", String.valueOf(quantity))
                .param("jiujiServices", productType)
                .param("diy", source)
                .param("gift", shopId)
                .param("supplementOption", mOldUserData)
                .param("sourceType", sourceType)
                .tag(context)
                .build()
                .execute(callback);

    }


    public void appointProduct(String ppid, ResultCallback<String> callback){
        new OkHttpUtils()
                .post()
                .url(NB_PRODUCTS_YUYUEPRODUCT)
                .param("ppid", ppid)
                .tag(context)
                .build()
                .execute(callback);
    }


    /**
     * Sign ticket and user id are read from BaseInfo at call time, so the query reflects whatever
     * user is stored then. requestWhiteBillPermission sends the same two fields in the other
     * order.
     */
    public void requestWhiteBillProccess( ResultCallback<String> callback){
        new OkHttpUtils()
                .get()
                .url(WHITE_BILL_PROCCESS)
                .param("signTicket", BaseInfo.getInstance(context).getInfo().getSignTicket())
                .param("ch999MemberID", BaseInfo.getInstance(context).getInfo().getUserId())
                .tag(context)
                .build()
                .execute(callback);
    }


    public void sendCouponCode(String code, ResultCallback<String> callback){
        new OkHttpUtils()
                .post()
                .url(NB_XQUBE_SENDCOUPONCODE)
                .param("ruleCode", code)
                .tag(context)
                .build()
                .execute(callback);
    }


    /**
     * Returns BaseInfo's getLngLatStr value directly; no request is made.
     */
    public String getPosition(){
        return BaseInfo.getInstance(context).getInfo().getLngLatStr();
    }


    public void requestWhiteBillPermission(ResultCallback<String> callback){
        new OkHttpUtils()
                .get()
                .url(WHITE_BILL_PERMISSION)
                .param("ch999MemberID", BaseInfo.getInstance(context).getInfo().getUserId())
                .param("signTicket", BaseInfo.getInstance(context).getInfo().getSignTicket())
                .tag(context)
                .build()
                .execute(callback);
    }


    /**
     * Unlike most calls here, the reply is parsed into a DepositRemindBean instead of a raw
     * String.
     */
    public void addDepositRemind(String ppid, ResultCallback<DepositRemindBean> callback){
        new OkHttpUtils()
                .post()
                .url(NB_QUEREADCORD_ADDDEPOSITREMIND)
                .param("ppid", ppid)
                .tag(context)
                .build()
                .execute(callback);
    }



    /**
     * The query string is built by hand: with qid "12" and ppid 345 the URL ends
     * rush.aspx?&qid=12&act=getRushResult&t=345, so the ppid travels as t. This method takes a
     * GenericsCallback rather than a ResultCallback.
     */
    public void getRushBuyRecordId(String qid,int ppid, GenericsCallback<String> callback){
        new OkHttpUtils()
                .post()
                .url(RUSH_URL + "?&qid=" + qid + "&act=getRushResult&t=" + ppid)
                .tag(context)
                .build()
                .execute(callback);
    }


    /**
     * Takes a UserResultCallback rather than a ResultCallback, and the price id goes out as id.
     */
    public void getRushSaleRecordId(String ppPriceId, UserResultCallback<String> callback){
        new OkHttpUtils()
                .post()
                .url(NB_RUSHSALE_RUSH)
                .param("id", ppPriceId)
                .tag(context)
                .build()
                .execute(callback);
    }


    /**
     * ppid is posted under the name id together with the phone number.
     */
    public void notifyMe(String ppid, String phone, ResultCallback<String> callback){
        new OkHttpUtils()
                .post()
                .url(NB_QUEREADCORD_REMINDSNAP)
                .param("id", ppid)
                .param("phone", phone)
                .tag(context)
                .build()
                .execute(callback);
    }


    /**
     * ppid goes out as uqId, with type fixed at 1 on every call.
     */
    public void getLiveAddress(String ppid, ResultCallback<ProductLiveAddress> callback){
        new OkHttpUtils()
                .get()
                .url(NB_SEARCH_MUTITEM)
                .param("uqId", ppid)
                .param("type", 1)
                .tag(context)
                .build()
                .execute(callback);
    }



}
