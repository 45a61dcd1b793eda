/*
 * Sends the member-centre requests of the app: feedback, avatar and profile edits, password and
 * mobile changes, favourites, browsing history, cart and several status checks. Each method builds
 * one request and, where the endpoint needs it, adds the user id, sign ticket or authorization
 * read from BaseInfo. Most methods pass the reply straight to the caller's callback. Three of them
 * instead wrap the reply in their own callback and forward only the parsed data or an error
 * message to a DataResponse. The class has no state beyond the HOST_URL prefix.
 */
package com.ch999.user.Request;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.util.Log;

import com.ch999.jiujibase.data.BaseInfo;
import com.ch999.jiujibase.util.ResultCallback;
import com.ch999.jiujibase.util.UserResultCallback;
import com.ch999.user.Model.CollectionsOrHistoriesData;
import com.ch999.user.Model.NewUserCenterData;
import com.ch999.user.Model.UserMyInfoData;
import com.ch999.user.Model.UserSettingListData;
import com.ch999.util.WXData;
import com.scorpio.baselib.http.OkHttpUtils;
import com.scorpio.baselib.http.callback.GenericsCallback;
import com.scorpio.baselib.http.callback.JsonGenericsSerializator;
import com.scorpio.mylib.Tools.Tools;
import com.scorpio.mylib.http.iface.DataResponse;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Date;

import okhttp3.Call;

public class UserControl {

    /**
     * Prefix for the newer endpoints; several methods still spell out the full URL.
     */
    private static final String HOST_URL = "https://m.9ji.com/web/api/";

    /**
     * 反馈意见
     *
     * @param act
     * @param comment
     * @param contact
     * @param callback
     */
    public void postSuggest(Activity act, String comment, String contact, GenericsCallback<String> callback) {
        // The Comment field is the user's text followed by brand, Android release, app version,
        // IMEI and member id, each on its own line. The user id and signTicket are also sent as
        // separate fields, and the request is tagged with the contact string rather than the
        // activity.
        new OkHttpUtils().post()
                .url("https://m.9ji.com/app/2_0/UserCenter.aspx")
                .param("act","opinions")
                .param("clientType", "android")
                .param("Comment", comment+"\n品牌:" + Build.BRAND +
                            "\nAndroid 版本:"+ Build.VERSION.RELEASE +
                            "\nAPP版本:"+ Tools.currentVersion(act,act.getPackageName()) +
                            "\nIMEI:"+  Tools.getIMEI(act)+
                            "\n会员ID:"+BaseInfo.getInstance(act).getInfo().getUserId())
                .param("Contact",contact)
                .param("userid", BaseInfo.getInstance(act).getInfo().getUserId())
                .param("signTicket", BaseInfo.getInstance(act).getInfo().getSignTicket())
                .tag(contact)
                .build()
                .execute(callback);
    }
    /**
     * Uploads the avatar as a base64 string in the form body; the caller must do the encoding
     * beforehand.
     */
    public void uploadImg(final Context context, String base64, final UserResultCallback<String> callBack) {
        new OkHttpUtils().post()
                .url("https://m.9ji.com/web/api/user/updateAvatar/v1")
                .param("avatar",base64)
                .tag(context)
                .build()
                .execute(callBack);
    }

    /**
     * Sets the avatar from a WeChat head-image URL. t is the current epoch milliseconds, which
     * makes every query string distinct.
     */
    public void changeHeadByWx(final Context context, String unionId, String headUrl, final UserResultCallback<String> callBack) {
        new OkHttpUtils().get()
                .url("https://m.9ji.com/app/3_0/UserOptionHandler.ashx")
                .param("act","ChangeHeadByWx")
                .param("UnionId",unionId)
                .param("headUrl",headUrl)
                .param("t", new Date().getTime()+"")
                .tag(context)
                .build()
                .execute(callBack);
    }

    /**
     * Same request as LoginControl.getUserInfoFromWeiChat: exchanges a WeChat authorization code
     * for the access token and openid that WeiChatInfo needs.
     */
    public void getUserInfoFromWeiChat(final Context context, String appid, String secret, String code, final UserResultCallback<String> callback){
        new OkHttpUtils().get()
                .url("https://api.weixin.qq.com/sns/oauth2/access_token")
                .param("appid",appid)
                .param("secret",secret)
                .param("code",code)
                .param("grant_type","authorization_code")
                .tag(context)
                .build()
                .execute(callback);
    }

    /**
     * Fetches the WeChat profile using the token and openid obtained from getUserInfoFromWeiChat.
     */
    public void WeiChatInfo(Context context, String accesstoken, String openId, final UserResultCallback<WXData> callback){
        new OkHttpUtils().get()
                .url("https://api.weixin.qq.com/sns/userinfo")
                .param("access_token",accesstoken)
                .param("openid",openId)
                .tag(context)
                .build()
                .execute(callback);
    }

    /**
     * Changes the password by posting the old password, the new password and an SMS verification
     * code.
     */
    public void updatePwd(final Context context, String oldpwd, String newpwd, String
            mobile,
                          String verifyCode, final UserResultCallback<String> callback){
        new OkHttpUtils().post()
                .url("https://m.9ji.com/web/api/user/updatePassword/v2")
                .param("oldPwd",oldpwd)
                .param("newPwd",newpwd)
                .param("verifyCode",verifyCode)
                .tag(context)
                .build()
                .execute(callback);
    }

    /**
     * Calls the v3 registration-verify endpoint with no parameters and passes the raw reply string
     * to the callback.
     */
    public void getCheckCode(final Context context, final ResultCallback<String> callback){
        new OkHttpUtils().get()
                .url("https://m.9ji.com/web/api/user/registerSendVerify/v3")
                .tag(context)
                .build()
                .execute(callback);
    }

    /**
     * Queries the credit-audit detail for the current member on a separate host. The sign ticket
     * is URL-encoded as UTF-8 before being added.
     */
    public void isQualified(final Context context,final UserResultCallback<String> callback){
        try {
            new OkHttpUtils().get()
                    .url("https://baitiao.9ji.com/api/creditAuditApi/detail")
                    .param("signTicket", URLEncoder.encode(BaseInfo.getInstance(context).getInfo().getSignTicket(),"UTF-8"))//需要encode
                    .param("ch999MemberID", BaseInfo.getInstance(context).getInfo().getUserId())
                    .tag(context)
                    .build()
                    .execute(callback);
        } catch (UnsupportedEncodingException e) {
            // Java guarantees UTF-8 support, so this branch is not expected to run. If it did, no
            // request would be sent and the callback would never be called.
            e.printStackTrace();
        }
    }

    /**
     * Asks whether the account has a login password set, with no parameters; the raw reply goes to
     * the callback.
     */
    public void isHasLoginPwd(Context mContext, final UserResultCallback<String> callback){
        new OkHttpUtils().get()
                .url("https://m.9ji.com/web/api/user/checkPasswordIsNull/v1")
                .tag(mContext)
                .build()
                .execute(callback);
    }

    /**
     * Checks the pay-password status of the BaseInfo user on the older handler and adapts the
     * reply to the DataResponse interface. On success only the parsed object is forwarded; on
     * failure only the exception message.
     */
    public void validtIsPayPwd(final Context context, final DataResponse dataResponse){
        new OkHttpUtils().get()
                .url("https://m.9ji.com/app/3_0/UserHandler.ashx")
                .param("act","ValidtIsPayPwd")
                .param("userid",BaseInfo.getInstance(context).getInfo().getUserId())
                .param("t",new Date().getTime()+"")
                .tag(context)
                .build()
                .execute(new UserResultCallback<String>(context, new JsonGenericsSerializator()) {
                    @Override
                    public void onSucc(Object obj, String raw, String msg, int id) {
                        dataResponse.onSucc(obj);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        dataResponse.onFail(e.getMessage());
                    }

                });
    }

    /**
     * Loads the member-centre home data as NewUserCenterData and forwards the parsed object to
     * dataResponse.
     */
    public void getNewUserCenter(final Context context, final DataResponse dataResponse){
        new OkHttpUtils().get()
                .url("https://m.9ji.com/web/api/member/index/v3")
                .tag(context)
                .build()
                .execute(new ResultCallback<NewUserCenterData>(context, new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Only an error whose message contains the authentication-failure text
                        // reaches onFail. Any other failure, including one with a null message, is
                        // dropped and dataResponse hears nothing.
                        if(e.getMessage() != null && e.getMessage().contains("鉴权失败，需要重新登录")) {//需要重新登录
                            dataResponse.onFail(e.getMessage());
                        }
                    }

                    @Override
                    public void onSucc(Object data, String result, String msg, int id) {
                        // Logs the raw reply at error level under a fixed tag before forwarding
                        // the parsed data.
                        Log.e("个人信息",result);
                        dataResponse.onSucc(data);

                    }
                });

    }

    /**
     * Loads the settings-page layout by a fixed page id from the copywrite service, named through
     * xservicename, with type app. The result is forwarded as UserSettingListData.
     */
    public void getNewUserSettingList(final Context context, final DataResponse dataResponse){
        new OkHttpUtils().get()
                .url("https://m.9ji.com/cloudapi_nc/copywrite/api/pages/getPageByPageId/1206460915841945601")
                .param("xservicename","copywrite-management")
                .param("type","app")
                .tag(context)
                .build()
                .execute(new ResultCallback<UserSettingListData>(context, new JsonGenericsSerializator()) {
                    @Override
                    public void onSucc(Object data, String result, String msg, int id) {
                        dataResponse.onSucc(data);
                    }
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // The exception message may be null, in which case null is passed to
                        // onFail.
                        dataResponse.onFail(e.getMessage());
                    }

                });

    }

    //获取会员token
    public void getUserToken(Context mContext, final ResultCallback<String> callback){
        // Fetches the member token code for the user id held in BaseInfo.
        new OkHttpUtils().get()
                .url("https://m.9ji.com/web/api/member/getUserTokenCode/v1")
                .param("userid",BaseInfo.getInstance(mContext).getInfo().getUserId())
                .tag(mContext)
                .build()
                .execute(callback);
    }

    /**
     * 获取个人信息
     * @param mContext
     * @param callback
     */
    public void getMyInfoByUserId(Context mContext, final ResultCallback<UserMyInfoData> callback){
        // Sends the BaseInfo user id explicitly as userId; the callback receives UserMyInfoData.
        new OkHttpUtils().get()
                .url(HOST_URL + "user/getMyInfo/v1")
                .param("userId",BaseInfo.getInstance(mContext).getInfo().getUserId())
                .tag(mContext)
                .build()
                .execute(callback);
    }


    /**
     * 保存所有个人信息
     * @param mContext
     * @param json
     * @param callback
     */
    public void updateMyInfo(Context mContext, String json, final ResultCallback<String> callback){
        // Sends json as the raw request body through postString rather than as form fields, so the
        // caller must supply the complete document.
        new OkHttpUtils().postString()
                .url(HOST_URL + "user/updateMyInfo/v1")
                .content(json)
                .tag(mContext)
                .build()
                .execute(callback);
    }

    /**
     * Uploads file as a multipart part named "file", with the authorization value and a fixed
     * collection name as form fields. The file name sent is the current epoch milliseconds rather
     * than the file's own name.
     */
    public void postFile(Context mContext ,File file,final ResultCallback<String> callback){
        new OkHttpUtils().post()
                .url(HOST_URL + "open/upload/v2")
                .tag(mContext)
                .param("authorization", BaseInfo.getInstance(mContext).getInfo().getAuthorization())
                .param("collection", "javaweb")
                .addFile("file", String.valueOf(new java.util.Date().getTime()),file)
                .build()
                .execute(callback);
    }


    /**
     检查是否有支付密码
     */
    public void checkHavePayPwd(Context mContext,final ResultCallback<String> callback){
        // Asks the order module whether a pay password exists, with no parameters.
        new OkHttpUtils().get()
                .url(HOST_URL + "order/checkHavePayPwd/v1")
                .tag(mContext)
                .build()
                .execute(callback);
    }

    /**
     * Changes the bound mobile number, sending the new number with the pay password and an SMS
     * verification code.
     */
    public void updateMobile(Context mContext ,String mobile,String payPwd, String verifyCode,  final ResultCallback<String> callback){
        new OkHttpUtils().post()
                .url(HOST_URL + "user/updateMobile/v1")
                .param("newMobile", mobile)
                .param("payPwd", payPwd)
                .param("verifyCode", verifyCode)
                .tag(mContext)
                .build()
                .execute(callback);
    }

    /**
     * Requests an SMS code for changing the mobile number, sending only the mobile number.
     */
    public void sendUpdateMobileVerifyCode(Context mContext ,String mobile, final ResultCallback<String> callback) {
        new OkHttpUtils().post()
                .url(HOST_URL + "user/sendUpdateMobileVerifyCode/v1")
                .param("mobile", mobile)
                .tag(mContext)
                .build()
                .execute(callback);
    }

    /**
     * Requests an email-change code, sending the email address and the account password.
     */
    public void sendUpdateEmailVerifyCode(Context mContext ,String email ,  String password, final ResultCallback<String> callback){
        new OkHttpUtils().post()
                .url(HOST_URL + "sendUpdateEmailVerifyCode/v1")
                .param("email", email)
                .param("password", password)
                .tag(mContext)
                .build()
                .execute(callback);
    }

    /**
     * 获取收藏列表
     * @param mContext
     * @param callback
     */
    public void getCollections(Context mContext , int current , int size , final ResultCallback<CollectionsOrHistoriesData> callback){
        // Paged listing: current and size are sent unchanged as query integers.
        new OkHttpUtils()
                .get()
                .url(HOST_URL + "user/getMyCollectionByUserId/v1")
                .param("current", current)
                .param("size",size)
                .tag(mContext)
                .build()
                .execute(callback);
    }

    /**
     * 删除收藏列表
     * @param mContext
     * @param collectionIds
     * @param callback
     */
    public void deleteCollectionList(Context mContext ,String collectionIds, final ResultCallback<Boolean> callback){
        // collectionIds is sent as one string in the single collectionId field.
        new OkHttpUtils()
                .post()
                .url(HOST_URL + "user/deleteMyCollection/v1")
                .param("collectionId", collectionIds)
                .tag(mContext)
                .build()
                .execute(callback);
    }

    /**
     * 清空收藏列表
     * @param mContext
     * @param callback
     */
    public void clearCollectionList(Context mContext , final ResultCallback<Boolean> callback){
        // The user id is sent as a userid header here rather than as a parameter.
        new OkHttpUtils()
                .post()
                .url(HOST_URL + "user/cleanMyCollection/v1")
                .tag(mContext)
                .addHeader("userid", BaseInfo.getInstance(mContext).getInfo().getUserId())
                .build()
                .execute(callback);
    }

    /**
     * 获取浏览历史
     * @param mContext
     * @param callback
     */
    public void getBrowsingHistory(Context mContext , int pageNo , int pageSize , final ResultCallback<CollectionsOrHistoriesData> callback){
        // Browsing history is paged with page and pageSize, where favourites use current and size.
        new OkHttpUtils()
                .get()
                .url(HOST_URL + "member/browsingHistory/v3")
                .param("page", pageNo)
                .param("pageSize",pageSize)
                .tag(mContext)
                .build()
                .execute(callback);
    }

    /**
     * 删除浏览历史
     * @param mContext
     * @param id
     * @param callback
     */
    public void deleteBrowsingHistory(Context mContext , String id, final ResultCallback<Boolean> callback){
        // Deletes one history entry by its id.
        new OkHttpUtils()
                .post()
                .url(HOST_URL + "userBrowse/delete/v2")
                .param("id", id)
                .tag(mContext)
                .build()
                .execute(callback);
    }

    /**
     * 批量删除浏览历史
     * @param mContext
     * @param id
     * @param callback
     */
    public void deleteBrowsingHistories(Context mContext , String id, final ResultCallback<Boolean> callback){
        // Uses the same single id field as deleteBrowsingHistory but on the batch endpoint, so
        // every id must travel in that one string.
        new OkHttpUtils()
                .post()
                .url(HOST_URL + "userBrowse/deleteBatch/v2")
                .param("id", id)
                .tag(mContext)
                .build()
                .execute(callback);
    }

    /**
     * 清空浏览历史
     * @param mContext
     * @param callback
     */
    public void clearBrowsingHistory(Context mContext , final ResultCallback<Boolean> callback){
        // Clears the whole browsing history with no parameters.
        new OkHttpUtils()
                .post()
                .url(HOST_URL + "userBrowse/clean/v2")
                .tag(mContext)
                .build()
                .execute(callback);
    }

    /**
     * 加入购物车
     * @param mContext
     * @param ppid
     * @param count
     * @param callBack
     */
    public void addCart(Context mContext ,int ppid,int count,final ResultCallback<String> callBack){
        // Adds count units of product ppid to the temporary basket for the user id held in
        // BaseInfo.
        new OkHttpUtils()
                .post()
                .url(HOST_URL + "tmpBasket/add/v1")
                .param("ppid", ppid)
                .param("count", count)
                .param("userid", BaseInfo.getInstance(mContext).getInfo().getUserId())
                .tag(mContext)
                .build()
                .execute(callBack);
    }

}
