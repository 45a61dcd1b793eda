/*
 * Sends the app's order-related network requests: order detail, comment posting and media upload,
 * logistics lookup, invoice applications and saved invoice titles, and nearby-store lookup. Each
 * method builds one request, tags it with the passed Context, and hands the reply to the caller's
 * callback, so results arrive asynchronously and the methods return nothing. Most calls go through
 * the OkHttpUtils builder. The image upload instead uses MyHttp with RequestParams and a
 * TextHandler that forwards the outcome to a DataResponse.
 */
package com.ch999.order.Model.Request;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.ch999.jiujibase.data.BaseInfo;
import com.ch999.jiujibase.data.StoryInfoEntity;
import com.ch999.jiujibase.util.ResultCallback;
import com.ch999.order.Model.Bean.DeliveryDetailData;
import com.ch999.order.Model.Bean.InvoiceCompanyInfoData;
import com.ch999.order.Model.Bean.InvoiceData;
import com.ch999.order.Model.Bean.InvoiceDetailBean;
import com.ch999.order.Model.Bean.InvoiceHistory;
import com.ch999.order.Model.Bean.InvoiceRiseData;
import com.ch999.order.Model.Bean.NewOrderData;
import com.ch999.order.Model.Bean.OrderEvaluateData;
import com.ch999.order.Model.WuliuLogs;
import com.ch999.util.BaseData;
import com.scorpio.baselib.http.OkHttpUtils;
import com.scorpio.mylib.Tools.Logs;
import com.scorpio.mylib.http.MyHttp;
import com.scorpio.mylib.http.RequestParams;
import com.scorpio.mylib.http.iface.DataResponse;
import com.scorpio.mylib.http.iface.TextHandler;

import config.PreferencesProcess;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Has no fields, so no state is shared between calls and they can be made in any order. Callers
 * need an instance only for the non-static methods.
 */
public class OrderControl {

    /**
     * 获取订单详情
     * @param context
     * @param orderId
     * @param callback
     */
    public void getOrderDetailData(Context context,String orderId,ResultCallback<NewOrderData> callback){
        // orderId goes as a query parameter on a GET. The callback's type parameter names the
        // result type the caller expects.
        new OkHttpUtils().get().url("https://m.shop.example/web/api/order/detail/v1").param("orderId",orderId)
                .tag(context).build().execute(callback);
    }

    /**
     * 获取订单评价信息
     * @param context
     * @param code
     * @param type
     * @param callback
     */
    public void getOrderEvaluateInfo(Context context,String code,String type,ResultCallback<OrderEvaluateData> callback){
        new OkHttpUtils().get().url("https://m.shop.example/web/api/orderComment/info/v1").param("code",code)
                .param("type",type).tag(context).build().execute(callback);
    }

    /**
     * Keys come from the list index, not from a running count, so skipped entries leave gaps. For
     * example, ["a.jpg","0","b.jpg"] gives file0 and file2. LinkedHashMap keeps the files in list
     * order. A null list or null element throws NullPointerException.
     */
    private static LinkedHashMap<String, File> fileMap(List<String> file) {
        LinkedHashMap<String, File> maps = new LinkedHashMap<String, File>();
        for (int i = 0; i < file.size(); i++) {
            Logs.Debug("file=====" + " upload===" + file.get(i));
            // An entry equal to "0" is treated as no file and is left out of the map.
            if(!file.get(i).equals("0")){
                maps.put("file" + i, new File(file.get(i)));
            }

        }
        return maps;
    }

    /** 发布视频评论
     * @param context
     * @param file
     * @param tResultCallback
     */
    public void postEvaluateVideo(Context context, File file, ResultCallback<String> tResultCallback){
        // With a null file the method returns before any request, so the callback is never called
        // and the caller gets no reply at all.
        if(file==null){
            return;
        }
        // The authorization value is read from BaseInfo's current info at call time. The uploaded
        // part's file name is the current epoch milliseconds, not the original name of the file.
        new OkHttpUtils().post()
                .url("https://m.shop.example/web/api/open/upload/v2")
                .tag(context)
                .param("authorization",BaseInfo.getInstance(context).getInfo().getAuthorization())
                .param("collection","javaweb")
                .addFile("file",String.valueOf(new Date().getTime()),file).build().execute(tResultCallback);
    }

    /** 发表评论图片
     * @param context
     * @param list
     * @param dataResponse
     */
    public static void upLoadImgEva(Context context, List<String> list, final DataResponse dataResponse) {
        RequestParams params = new RequestParams();
        // The cookie named cityid takes the value stored under the countyid key, with 39 passed as
        // the second argument.
        params.setCookie("cityid=" + PreferencesProcess.getInt("countyid", 39));
        params.put("act", "UploadImage");
        // Parts are named file0, file1 and so on by index. Unlike fileMap, no "0" entries are
        // skipped here.
        for (int i = 0; i < list.size(); i++) {
            Logs.Debug("files===" + list.get(i));
            // RequestParams.put declares FileNotFoundException for a missing path. That part is
            // then logged and left out, and the upload still goes ahead with the other files,
            // leaving a gap in the part numbering.
            try {
                params.put("file" + i, new File(list.get(i)));
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                Logs.Debug("sssss1>>>>>" + e.toString());
            }
        }
        // Both outcomes go to dataResponse on the MyHttp handler.
        MyHttp.post("https://m.shop.example/app/3_0/UserHandler.ashx", params, new TextHandler() {
            @Override
            public void onFailure(Throwable t) {
                // Only the throwable's message is passed on, so a failure with no message reaches
                // the caller as null.
                dataResponse.onFail(t.getMessage());
            }

            @Override
            public void onSuccess(int statusCode, String responseString) {
                // The raw response text is passed on whatever the status code is. Any parsing is
                // left to the caller.
                dataResponse.onSucc(responseString);
            }
        });
    }

    /**
     * 提交评论 新接口
     * @param context
     * @param json
     * @param callback
     */
    public static void postEvalute(Context context,String json,ResultCallback<String> callback){
        // The caller supplies the whole comment body as a JSON string, which is posted unchanged
        // as the request content.
        new OkHttpUtils().postString().url("https://m.shop.example/web/api/orderComment/add/v1").content(json).tag(context).build().execute(callback);
    }


    /**
     * 获取物流信息
     * @param context
     * @param orderId
     * @param callback
     */
    public static void requestDeliveryData(Context context,String orderId,ResultCallback<DeliveryDetailData> callback){
        new OkHttpUtils().get().url("https://m.shop.example/web/api/order/logistics/v2").param("orderId",orderId)
                .tag(context).build().execute(callback);
    }


    /**
     * 提交申请
     * @param tag
     * @param subId
     * @param invoiceType
     * @param name
     * @param creditCode
     * @param phone
     * @param receiveEmail
     * @param customType
     * @param areaId
     * @param companyAddress
     * @param companyPhone
     * @param companyBank
     * @param companyBankName
     * @param callback
     */
    public void submitInvoiceApply(Context tag,String subId,int invoiceType,String name,String creditCode,String phone,String receiveEmail,
                                     int customType,int areaId,String companyAddress,String companyPhone,String companyBank,String companyBankName
            ,ResultCallback<String> callback){
        JSONObject jsonObject = new JSONObject();
        // Integer.valueOf throws NumberFormatException for a null or non-numeric subId, and it
        // does so before any request is sent.
        jsonObject.put("subId",Integer.valueOf(subId));
        // The field names do not match the parameter names. invoiceType is sent as "type", while
        // customType is sent as "invoiceType". Keep this mapping if parameters are reordered.
        jsonObject.put("type",invoiceType);
        jsonObject.put("invoiceType",customType);
        jsonObject.put("title",name);
        jsonObject.put("taxNumber",creditCode);
        jsonObject.put("mobile",phone);
        jsonObject.put("email",receiveEmail);
        jsonObject.put("areaId",areaId);
        jsonObject.put("companyAddress",companyAddress);
        jsonObject.put("companyPhone",companyPhone);
        // companyBank becomes bankAccount and companyBankName becomes openingBank in the JSON
        // body.
        jsonObject.put("bankAccount",companyBank);
        jsonObject.put("openingBank",companyBankName);
        // The JSON is serialised with toJSONString and posted as the raw body, not as form fields.
        new OkHttpUtils().postString().url("https://m.shop.example/web/api/invoiceManage/submitInvoiceApply/v3").content(jsonObject.toJSONString()).tag(tag).build().execute(callback);
    }

    /**
     *
     * @param tag
     * @param id
     * @param type
     * @param titles
     * @param dutyParagraph
     * @param address
     * @param depositBank
     * @param bankAccount
     * @param titlesTel
     * @param customType
     * @param receiveEmail
     * @param phone
     * @param isdefaut
     * @param callback
     */
    public void saveTitle(Context tag,int id,int type,String titles,String dutyParagraph,
                             String address,String depositBank,String bankAccount,String titlesTel,int customType,String
                                     receiveEmail,String phone,boolean isdefaut,ResultCallback<String> callback){
        // This is a form POST, unlike submitInvoiceApply. type is sent as "kind", depositBank as
        // companyBank, and the bankAccount argument as companyBankName. The boolean goes under the
        // key isdefaut, spelled as written.
        new OkHttpUtils().post().url("https://m.shop.example/web/api/invoiceManage/saveTitle/v2").param("id",id).param("kind",type).param("name",titles).param("creditCode",dutyParagraph)
                .param("companyAddress",address).param("companyBank",depositBank).param("companyBankName",bankAccount).param("companyPhone",titlesTel)
                .param("customType",customType).param("receiveEmail",receiveEmail).param("phone",phone).param("isdefaut",isdefaut).tag(tag).build()
                .execute(callback);
    }


    /**
     * 更具id获取开票信息
     * @param tag
     * @param id
     * @param callback
     */
    public void findTitleById(Context tag,int id,ResultCallback<InvoiceRiseData> callback){
        // The int id is passed straight to the query. There is no check on it here.
        new OkHttpUtils().get().url("https://m.shop.example/web/api/invoiceManage/findTitleById/v1").param("id",id).tag(tag).build().execute(callback);
    }


    public void getInvoiceDetail(Context context,String id,ResultCallback<InvoiceDetailBean> callback){
        // The id is sent as given. The callback is typed for InvoiceDetailBean.
        new OkHttpUtils().get().url("https://m.shop.example/web/api/invoiceManage/getDetail/v1").param("id",id).tag(context).build().execute(callback);
    }

    public void emailInvoiceDetial(Context context,String orderId,String email,ResultCallback<String> callback){
        // The argument named orderId is sent under the query key "id", alongside the target email.
        new OkHttpUtils().get().url("https://m.shop.example/web/api/invoiceManage/sendEmail/v1").param("id",orderId).param("email",email).tag(context).build().execute(callback);
    }

    public void getTitleList(Context context,int page,ResultCallback<List<InvoiceRiseData>> callback){
        // The page size is fixed at 10 rows. page is passed through unchanged, so the caller
        // chooses where numbering starts.
        new OkHttpUtils().get().url("https://m.shop.example/web/api/invoiceManage/getTitleList/v1").param("page",page).param("rows",10)
                .tag(context).build().execute(callback);
    }

    public void setDefault(Context context,String id,ResultCallback<String> callback){
        // The id is sent as a form field in a POST, not as a query parameter.
        new OkHttpUtils().post().url("https://m.shop.example/web/api/invoiceManage/setDefault/v1").param("id",id).tag(context).build().execute(callback);
    }

    public void getDefaultInvoice(Context context,ResultCallback<InvoiceRiseData> callback){
        new OkHttpUtils().get().url("https://m.shop.example/web/api/invoiceManage/getDefaultInvoice/v1").tag(context).build().execute(callback);
    }

    public void deleteTitle(Context context,String id,ResultCallback<String> callback){
        // Same request shape as setDefault, but aimed at the deleteTitle endpoint.
        new OkHttpUtils().post().url("https://m.shop.example/web/api/invoiceManage/deleteTitle/v1").param("id",id).tag(context).build().execute(callback);
    }

    public void getPiaoRecord(Context context,int page,ResultCallback<List<InvoiceData>> callback){
        // Paged like getTitleList, with page and rows=10.
        new OkHttpUtils().get().url("https://m.shop.example/web/api/invoiceManage/getElectronicList/v1").param("page",page).param("rows",10).tag(context).build().execute(callback);
    }

    public void getInvoiceHistory(Context context,int page,ResultCallback<InvoiceHistory> callback){
        // This endpoint names its paging parameters current and size instead of page and rows. The
        // page size is still 10.
        new OkHttpUtils().get().url("https://m.shop.example/web/api/invoiceManage/getRecord/v1").param("current",page).param("size",10).tag(context).build().execute(callback);
    }

    /**
     * 电子发票
     * @param context
     * @param orderId 订单id
     * @param money 金额
     * @param orderDate 下单时间
     * @param callback  回调
     */
    public void getWeChatInvoiceData(Context context,String orderId,String money,String orderDate,ResultCallback<String> callback){
        // money and orderDate are sent as the strings the caller gives. No formatting or
        // validation is done here.
        new OkHttpUtils().get()
                .url("https://m.shop.example/web/api/jiuji/weixin/invoice/getAuthUrl/v1")
                .param("orderId",orderId)
                .param("money",money)
                .param("orderDate",orderDate)
                .tag(context)
                .build()
                .execute(callback);
    }

    /**
     * 模糊查询我的公司给列表
     * @param context
     * @param key
     * @param callback
     */
    public void getCompanyInfo(Context context,String key,ResultCallback<List<InvoiceCompanyInfoData>> callback){
        // key is sent as typed. The endpoint does the partial matching and returns a list of
        // company candidates.
        new OkHttpUtils().get().url("https://m.shop.example/web/api/invoiceManage/comanyInfo/v1").param("key",key).tag(context).build()
                .execute(callback);
    }


    public void cityAndNearStore(Context context,String cityId,String orderId,String orderClass,ResultCallback<StoryInfoEntity> callback){
        // Latitude and longitude are read from BaseInfo's stored info as strings at call time.
        // They are not taken as arguments.
        BaseData data = BaseInfo.getInstance(context).getInfo();
        // orderClass is sent under the name orderType.
        new OkHttpUtils().get().url("https://m.shop.example/web/api/cityService/cityAndNearStore/v1").param("cityId",cityId).param("lat",data.getLatStr())
                .param("lng",data.getLngStr()).param("orderId",orderId).param("orderType",orderClass).tag(context).build().execute(callback);
    }

    public void getWuliuLog(Context context, String wlCompany, String wlNum, ResultCallback<WuliuLogs> callback) {
        // A form POST to a single endpoint that picks its action from act. t carries the current
        // epoch milliseconds, so each call sends a different value.
        new OkHttpUtils().post().url("https://m.shop.example/webView/webApi.aspx").param("act", "wuliuLog")
                .param("wlCompany", wlCompany).param("wlNum", wlNum).param("t", "" + new Date().getTime())
                .tag(context).build().execute(callback);
    }
}
