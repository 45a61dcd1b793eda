/*
 * Builds and sends the HTTP requests behind the topic, store, map, top-up and staff-binding
 * screens, with one method per server operation. Each method creates a fresh OkHttpUtils builder,
 * sets the URL and parameters, tags the request with the caller's context, and passes the caller's
 * callback to execute to receive the parsed result. The only shared state is read from the
 * BaseInfo singleton, which supplies the current user and city. getMapAppInfo is the exception: it
 * sends no request and reports installed map apps through a DataResponse.
 */
package com.ch999.topic.Request;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import com.alibaba.fastjson.JSON;
import com.ch999.jiujibase.config.API;
import com.ch999.jiujibase.data.BaseInfo;
import com.ch999.jiujibase.util.ResultCallback;
import com.ch999.topic.Model.ActData;
import com.ch999.topic.Model.AlwaysStoreData;
import com.ch999.topic.Model.FrameData;
import com.ch999.topic.Model.HotClitys;
import com.ch999.topic.Model.OrcData;
import com.ch999.topic.Model.ParkingData;
import com.ch999.topic.Model.ParkingInfoNew;
import com.ch999.topic.Model.ShopPicCommentsBean;
import com.ch999.topic.Model.ShopdetailData;
import com.ch999.topic.Model.StoreData2;
import com.ch999.topic.Model.TopicActDetailsData;
import com.ch999.topic.Model.TopicAreaIdData;
import com.ch999.topic.Model.TopicCityData;
import com.ch999.topic.Model.TopicCommData;
import com.ch999.topic.Model.TopicMapData;
import com.ch999.topic.Model.TopicUnusualToCampData;
import com.ch999.topic.Model.TopicZtdData;
import com.ch999.topic.Model.WxData;
import com.ch999.util.AData;
import com.ch999.util.AppData;
import com.scorpio.baselib.http.OkHttpUtils;
import com.scorpio.mylib.Tools.Tools;
import com.scorpio.mylib.http.RequestParams;
import com.scorpio.mylib.http.iface.DataResponse;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance fields, so each call is independent and calls may come in any order.
 */
public class TopicControl {

    private static final String LOCAL_SERVICE_HOST = "https://m.shop.example/web/api/";

    /**
     * SALE_EXP is a single endpoint shared by several methods here, and the act parameter selects
     * which operation the server runs.
     */
    public void GetActCategory(Context ctx, ResultCallback<List<ActData>> cal) {
        new OkHttpUtils().get().url(API.SALE_EXP).param("act", "GetActCategory").tag(ctx).build().execute(cal);
    }

    /**
     * The int page index becomes a string through concatenation, so page 3 is sent as "3". The
     * category id is passed through unchanged.
     */
    public void GetActList(Context ctx, int pageindex, String categoryid, ResultCallback<TopicActDetailsData> cal) {
        new OkHttpUtils().get().url(API.SALE_EXP).param("act", "GetActList").param("p", pageindex + "").param("CategoryId", categoryid).tag(ctx).build().execute(cal);
    }

    /**
     * Latitude and longitude arrive as strings and are sent exactly as given.
     */
    @Deprecated
    public void getAreaId(Context ctx, String lat, String lng, ResultCallback<TopicAreaIdData> cal) {
        new OkHttpUtils().get().url("https://m.shop.example/app/2_0/ProductSearch.aspx").param("act", "GetAreaId").param("lat", lat).param("lng", lng).tag(ctx).build().execute(cal);
    }

    /**
     * Uses the same endpoint and act value as getAlwaysStore, but the response is parsed into
     * StoreData2 elements.
     */
    public void getAllStore(Context ctx, ResultCallback<List<StoreData2>> cal) {
        new OkHttpUtils().get().url("https://m.shop.example/web/api/cityService/store/v1").param("act", "allStore").tag(ctx).build().execute(cal);
    }

    /**
     * Differs from getAllStore only by the extra showCount=1 parameter and by parsing the response
     * into AlwaysStoreData.
     */
    public void getAlwaysStore(Context ctx, ResultCallback<List<AlwaysStoreData>> cal) {
        new OkHttpUtils().get().url("https://m.shop.example/web/api/cityService/store/v1").param("act", "allStore").param("showCount", 1).tag(ctx).build().execute(cal);
    }

    /**
     * Builds headers for platform, authorization and city. The city id is read from BaseInfo at
     * call time, so a city change is picked up on the next call.
     */
    private RequestParams initHeader(Context ctx) {
        RequestParams params = new RequestParams();
        params.addHeader("Platform", "Android");
        params.addHeader("Authorization", "Token");
        params.addHeader("City", String.valueOf(BaseInfo.getInstance(ctx).getInfo().getCityId()));
        return params;
    }

    /**
     * Coordinates are turned into text with String.valueOf(double), so 30.5 is sent as "30.5".
     */
    public void getNearStore(Context ctx, String cityid, double lng, double lat, String distance, String count, ResultCallback<List<StoreData2>> cal) {
        new OkHttpUtils().get().url("https://m.shop.example/web/api/cityService/nearStore/v1").param("lat", String.valueOf(lat)).param("lng", String.valueOf(lng)).tag(ctx).build().execute(cal);
    }

    /**
     * Asks for pickup stores in the given city by using the pickupStore act on the shared store
     * endpoint.
     */
    public void getZtd(Context ctx, String cityid, ResultCallback<List<TopicZtdData>> cal) {
        new OkHttpUtils().get().url("https://m.shop.example/web/api/cityService/store/v1").param("act", "pickupStore").param("cityid", cityid).tag(ctx).build().execute(cal);
    }

    /**
     * The page number is passed as an int parameter without any string conversion.
     */
    public void getTopList(Context ctx, int page, ResultCallback<TopicUnusualToCampData> cal) {
        new OkHttpUtils().get().url(API.SALE_EXP).param("act", "GetTopicList").param("p", page).tag(ctx).build().execute(cal);
    }


    /**
     * Identifies the device by its IMEI from Tools, which is why an Activity is required. The t
     * parameter carries the current epoch milliseconds, so each call sends a fresh value.
     */
    public void getTopicAndComment(Activity ctx, String topicid, ResultCallback<TopicCommData> cal) {
        new OkHttpUtils().get().url(API.SALE_EXP).param("act", "GetTopicAndComment").param("topicid", topicid).param("identifier", Tools.getIMEI(ctx)).param("t", new Date().getTime() + "").tag(ctx).build().execute(cal);
    }

    /**
     * Sends both the topic id and the comment id, plus the same IMEI identifier and timestamp used
     * by getTopicAndComment.
     */
    public void addOrDeletPrise(Activity ctx, String topicid, String commentid, ResultCallback<String> cal) {
        new OkHttpUtils().get().url(API.SALE_EXP).param("act", "AddOrDelPraiseInfo").param("topicid", topicid).param("commentid", commentid).param("identifier", Tools.getIMEI(ctx)).param("t", new Date().getTime() + "").tag(ctx).build().execute(cal);
    }

    /**
     * The user id and nickname come from BaseInfo. An empty nickname is replaced by a fixed
     * anonymous-user label, and userpic is always sent as an empty string.
     */
    public void AddTopicComment(Context ctx, String topicid, String content, ResultCallback<TopicCommData.CommentEntity> cal) {
        new OkHttpUtils().get().url(API.SALE_EXP).param("act", "AddTopicComment").param("topicid", topicid)
                .param("userid", BaseInfo.getInstance(ctx).getInfo().getUserId())
                .param("usernike", Tools.isEmpty(BaseInfo.getInstance(ctx).getInfo().getNikeName()) ? "匿名用户" : BaseInfo.getInstance(ctx).getInfo().getNikeName())
                .param("comment", content)
                .param("userpic", "")
                .param("t", new Date().getTime() + "").tag(ctx).build().execute(cal);
    }

    /**
     * Looks up data-plan information for one phone number through the GetFlowInfo act.
     */
    public void getFlowInfo(Context ctx, String phone, ResultCallback<FrameData> cal) {
        new OkHttpUtils().get().url("https://m.shop.example/app/2_0/ProductSearch.aspx").param("act", "GetFlowInfo").param("phone", phone).tag(ctx).build().execute(cal);
    }


    /**
     * Sends a POST form whose city and user ids come from BaseInfo when the call is made. The
     * timestamp is built with String.valueOf rather than concatenation.
     */
    public void submitChargeOrder(Context ctx, String phone, String price, ResultCallback<String> cal) {
        new OkHttpUtils().post().url("https://m.shop.example/app/2_0/ProductSearch.aspx").param("act", "submitChargeOrder")
                .param("phone", phone).param("price", price)
                .param("cityid", BaseInfo.getInstance(ctx).getInfo().getCityId())
                .param("userId", BaseInfo.getInstance(ctx).getInfo().getUserId())
                .param("t", String.valueOf(new Date().getTime())).tag(ctx).build().execute(cal);
    }

    /**
     * The field names prise and userID must stay spelled exactly as they are here, because they
     * differ from the price and userId keys used in submitChargeOrder.
     */
    public void flowSubmit(Context ctx, String phone, String prise, String flow, ResultCallback<String> cal) {
        new OkHttpUtils().post().url("https://m.shop.example/app/2_0/ProductSearch.aspx").param("act", "FlowSubmit")
                .param("phone", phone).param("prise", prise)
                .param("flow", flow)
                .param("userID", BaseInfo.getInstance(ctx).getInfo().getUserId())
                .tag(ctx).build().execute(cal);
    }

    /**
     * Sends the caller's contact payload as a single form field named content.
     */
    public void postContact(Context ctx, String content, ResultCallback<String> cal) {
        new OkHttpUtils().post().url("https://m.shop.example/app/2_0/UserCenter.aspx").param("act", "SaveTXL").param("content", content.toString()).tag(ctx).build().execute(cal);
    }

    /**
     * The newGetTopArea act returns a list of cities parsed into TopicCityData.
     */
    public void getTopArea(Context ctx, ResultCallback<List<TopicCityData>> cal) {
        new OkHttpUtils().get().url("https://m.shop.example/app/2_0/ProductSearch.aspx").param("act", "newGetTopArea").tag(ctx).build().execute(cal);
    }


    /**
     * Uses no parameters beyond the URL, so the server decides which cities count as hot.
     */
    public void getHotCitys(Context ctx, ResultCallback<List<HotClitys>> cal) {
        new OkHttpUtils().get().url("https://m.shop.example/web/api/area/hotArea/v1").tag(ctx).build().execute(cal);
    }


    /**
     * Runs entirely on the device and synchronously. It lists launcher activities, keeps those
     * whose label matches one of three fixed map-app names, and hands the result to
     * response.onSucc.
     */
    public void getMapAppInfo(Context ctx, DataResponse response) {

        PackageManager pm = ctx.getPackageManager();
        Intent intent = new Intent(Intent.ACTION_MAIN, null);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        List<ResolveInfo> localList = pm.queryIntentActivities(intent, 0);
        List<AppData> mAppInfo = new ArrayList<>();
        // Sorting happens before filtering, so the returned apps come out in display-name order.
        Collections.sort(localList, new ResolveInfo.DisplayNameComparator(pm));
        // keep only the supported map apps among the launcher activities
        for (ResolveInfo ri : localList) {
            AppData appData = new AppData();
            appData.setApppkg(ri.activityInfo.packageName);
            appData.setAppcls(ri.activityInfo.name);
            // All spaces are removed before the label is compared, so a label such as "A B" is
            // compared as "AB".
            String label = ri.activityInfo.loadLabel(pm).toString().replace(" ", "");
            if (label.equals("百度地图") || label.equals("高德地图") || label.equals("腾讯地图")) {
                appData.setAppname(label.replaceAll(" ", ""));
                mAppInfo.add(appData);
            }
        }

        // onSucc is called even when no map app is installed, and in that case it receives an
        // empty list.
        response.onSucc(mAppInfo);
    }

    /**
     * Unlike its neighbours, this method takes a TopicResultCallback. It is a GET despite its
     * name, and it sends a fresh timestamp along with the shop id.
     */
    public void requestDataFromPost(Context ctx, String shopid, TopicResultCallback<TopicMapData> cal) {
        new OkHttpUtils().get().url("https://m.shop.example/app/2_0/ProductSearch.aspx").param("act", "LoadDianpuInfo").param("id", shopid).param("t", String.valueOf(new Date().getTime())).tag(ctx).build().execute(cal);


    }

    /**
     * Loads repair-shop details from the AreaHandler endpoint, not from ProductSearch.
     */
    public void requestDataFromPostWx(Context ctx, String shopid, ResultCallback<WxData> cal) {
        new OkHttpUtils().get().url("https://m.shop.example/app/3_0/AreaHandler.ashx").param("act", "LoadWeixiudianInfo").param("id", shopid).param("t", String.valueOf(new Date().getTime())).tag(ctx).build().execute(cal);
    }

    /**
     * Builds the staff-binding payload as a map. plat is fixed at "1", and the device IMEI comes
     * from the Activity.
     */
    public void insertAppInstall(Activity ctx, AData data, ResultCallback<Boolean> cal) {                                      //员工绑定
        HashMap<String, Object> map = new HashMap<>();
        map.put("ch999id", data.getUserName());
        map.put("ch999name", data.getName());
        map.put("area", data.getArea());
        map.put("imei", Tools.getIMEI(ctx));
        map.put("plat", "1");
        map.put("userid", BaseInfo.getInstance(ctx).getInfo().getUserId());

        // The map is serialized with fastjson and sent as a raw string body through postString,
        // not as form fields.
        new OkHttpUtils().postString().url("https://m.shop.example/web/api/member/binding/staff").content(JSON.toJSONString(map)).tag(ctx).build().execute(cal);
    }

    /**
     * Sends the shop id as an int under shopid, together with a timestamp.
     */
    public void GetParkingData(Context ctx, int id, ResultCallback<List<ParkingData>> cal) {
        new OkHttpUtils().get().url("https://m.shop.example/app/3_0/AreaHandler.ashx").param("act", "LoadParkingInfo").param("t", "" + new Date().getTime()).param("shopid", id).tag(ctx).build().execute(cal);
    }

    /**
     * The direction argument is sent under the name position, and type is fixed at 2.
     */
    public void GetShopDetailData(Context ctx, int id, String direction, ResultCallback<ShopdetailData> cal) {
        new OkHttpUtils().get().url("https://m.shop.example/web/api/area/getShopDetail/v1").param("id", id).param("position", direction).param("type", 2).tag(ctx).build().execute(cal);
    }

    /**
     * Requests parking information for one shop, identified by its int id.
     */
    public void getShopParkingInfo(Context ctx, int id, ResultCallback<ParkingInfoNew> cal) {//停车场
        new OkHttpUtils().get().url("https://m.shop.example/web/api/area/getShopParkingInfo/v1").param("id", id).tag(ctx).build().execute(cal);
    }

    /**
     * Shop comments are looked up by area code, not by the numeric shop id used in the nearby
     * methods.
     */
    public void getShopComment(Context ctx, String areaCode, ResultCallback<ShopdetailData.ShopCommentBean> cal) {
        new OkHttpUtils().get().url("https://m.shop.example/web/api/area/getShopComment/v1").param("areaCode", areaCode).tag(ctx).build().execute(cal);
    }

    /**
     * The only static method here, so it can be called without creating a TopicControl.
     */
    public static void CheckProduct(Context ctx, String code, ResultCallback<String> cal) {
        new OkHttpUtils().get().url("https://m.shop.example/m/app/3_0/ProductHandler.ashx").param("act", "CheckProduct").param("pcode", code).tag(ctx).build().execute(cal);

    }


    /**
     * Sends a POST form request to issue a coupon for the given rule code.
     */
    public void addYouHuiMa(Context ctx, String ruleCode, ResultCallback<String> cal) {
        new OkHttpUtils().post()
                .url("https://m.shop.example/web/api/products/sendCouponCode/v1")
                .param("ruleCode", ruleCode)
                .tag(ctx).build().execute(cal);
    }


    /**
     * Uploads the file as multipart under the field name "file", using its own name as the
     * filename. A null file throws NullPointerException at getName before any request is built.
     */
    public void getORCResult(Context ctx, File file, ResultCallback<OrcData> cal) {
        new OkHttpUtils().post().url("https://m.shop.example/WordIdentificat").addFile("file", file.getName(), file).tag(ctx).build().execute(cal);
    }

    /**
     * The page size is fixed at 20, and only the page number varies between calls. The shop code
     * is sent as id.
     */
    public void shopPicComments(Context ctx, String code, int page, ResultCallback<ShopPicCommentsBean> cal) {

        new OkHttpUtils().get().url("https://m.shop.example/web/api/area/shopPicComments/v2").param("id", code).param("page", page).param("size", 20).tag(ctx).build().execute(cal);
    }


}
