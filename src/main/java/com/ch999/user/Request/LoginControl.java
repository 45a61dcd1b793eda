/*
 * Builds and sends one-off HTTP requests for sign-in, registration, password reset and linking QQ
 * or WeChat identities to accounts. Each method creates a fresh OkHttpUtils request, fills in
 * query or form parameters and hands the reply to the caller's callback. The class holds no state.
 * Device UUID, city id and user id are read from the BaseInfo singleton at the moment of the call.
 * Two private helpers build parameter maps that leave out optional entries when they are empty.
 * The WeChat methods chain by data: getUserInfoFromWeiChat yields the access token and openid that
 * WeiChatInfo takes as arguments.
 */
package com.ch999.user.Request;

import android.app.Activity;
import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.ch999.jiujibase.config.API;
import com.ch999.jiujibase.config.AppKey;
import com.ch999.jiujibase.data.BaseInfo;
import com.ch999.jiujibase.util.ResultCallback;
import com.ch999.jiujibase.util.UserResultCallback;
import com.ch999.user.Model.CMCCLoginData;
import com.ch999.user.Model.CheckBindPhoneResult;
import com.ch999.user.Model.QQInfo;
import com.ch999.user.Model.ReLoginInfo;
import com.ch999.util.AData;
import com.ch999.util.NewUserData;
import com.ch999.util.UserData;
import com.ch999.util.WXData;
import com.scorpio.baselib.http.OkHttpUtils;
import com.scorpio.mylib.Tools.Tools;

import java.util.HashMap;
import java.util.Map;

public class LoginControl {
    /**
     * Fetches a QQ user profile from the public QQ graph endpoint. The access_token and openid are
     * read from the JSON of the QQ login step, and the app's QQ id is sent as oauth_consumer_key.
     * If the JSON lacks one of those keys, fastjson's getString returns null for that parameter.
     */
    public void getUserInfoFromQQ(final Context mContext, JSONObject jsonObject, final UserResultCallback<QQInfo> callback){
        new OkHttpUtils().get()
                .url("https://graph.qq.com/user/get_simple_userinfo")
                .param("access_token",jsonObject.getString("access_token"))
                .param("oauth_consumer_key",AppKey.QQ_APP_ID)
                .param("openid",jsonObject.getString("openid"))
                .param("format","josn")
                .tag(mContext)
                .build()
                .execute(callback);
    }

    /**
     * First step of WeChat OAuth: trades the one-time authorization code for an access token using
     * the authorization_code grant. The callback receives the raw reply string, so the caller must
     * parse out the token and openid before calling WeiChatInfo.
     */
    public void getUserInfoFromWeiChat(final Context mContext, String WX_APP_ID, String WX_APP_SECRET, String code, final UserResultCallback<String> callback){
        new OkHttpUtils().get()
                .url("https://api.weixin.qq.com/sns/oauth2/access_token")
                .param("appid",WX_APP_ID)
                .param("secret",WX_APP_SECRET)
                .param("code",code)
                .param("grant_type","authorization_code")
                .tag(mContext)
                .build()
                .execute(callback);
    }

    /**
     * Posts a carrier one-tap login token to the backend for validation; the callback receives the
     * reply parsed as CMCCLoginData.
     */
    public void getUserInfoValidToken(final Context mContext, final String cmccToken, final ResultCallback<CMCCLoginData> callback){
        new OkHttpUtils().post()
                .url("https://m.9ji.com/web/api/user/validToken/v2")
                .param("token", cmccToken)
                .tag(mContext)
                .build()
                .execute(callback);
    }

    /**
     * Second WeChat step: uses the access token and openid from getUserInfoFromWeiChat to fetch
     * the WeChat user profile as WXData.
     */
    public void WeiChatInfo(Context mContext, String accesstoken, String openId, final UserResultCallback<WXData> callback){
        new OkHttpUtils().get()
                .url("https://api.weixin.qq.com/sns/userinfo")
                .param("access_token",accesstoken)
                .param("openid",openId)
                .tag(mContext)
                .build()
                .execute(callback);
    }
    /**
     * Password-reset step on the older UserCenter handler, where the act value selects the
     * operation. The account, SMS code and new password are sent together with the device UUID and
     * city id read from BaseInfo at call time.
     */
    public void stepSetPwd(Context mContext, String number, String code, String pwd, final UserResultCallback<UserData> callback){
        new OkHttpUtils().post()
                .url("https://m.9ji.com/app/2_0/UserCenter.aspx")
                .param("act","findpwdsetpwd")
                .param("username",number)
                .param("UUID", BaseInfo.getInstance(mContext).getInfo().getUUID())
                .param("identifycode",code)
                .param("password",pwd)
                .param("cityid",BaseInfo.getInstance(mContext).getInfo().getCityId())
                .tag(mContext)
                .build()
                .execute(callback);
    }
    /**
     * Records an app install against a staff account. Staff name, display name and area come from
     * aData, the IMEI is read through the activity, plat is fixed at "1" and the member id comes
     * from BaseInfo.
     */
    public void insertAppInstall(Activity mContext, AData aData, final UserResultCallback<String> callback){
        new OkHttpUtils().get()
                .url(API.SALE_EXP)
                .param("act","InsertAppInstall")
                .param("ch999id",aData.getUserName())
                .param("ch999name",aData.getName())
                .param("area",aData.getArea())
                .param("imei", Tools.getIMEI(mContext))
                .param("plat","1")
                .param("userid",BaseInfo.getInstance(mContext).getInfo().getUserId())

                .tag(mContext)
                .build()
                .execute(callback);
    }

    /**
     * Builds the login form. username, password and type are always present, with type turned into
     * its decimal string (2 becomes "2"). verify, openId and unionId are added only when
     * Tools.isEmpty reports them non-empty, so a password login with all three of those empty
     * sends exactly three fields.
     */
    private static Map<String, String> initLoginParams(String accountName,
                                                       String password,
                                                       int type,
                                                       String channel,
                                                       String openId,
                                                       String unionId){
        Map<String, String> params = new HashMap<>();
        params.put("username", accountName);
        params.put("password", password);
        params.put("type", type +"");
        if (!Tools.isEmpty(channel)) params.put("verify", channel);
        if (!Tools.isEmpty(openId)) params.put("openId",openId);
        if (!Tools.isEmpty(unionId)) params.put("unionId", unionId);
        return params;
    }

    /**
     * Posts the login request. The body is exactly what initLoginParams builds, so type and the
     * optional channel, openId and unionId decide which fields the server sees; the raw reply
     * string goes to the callback.
     */
    public void getNewLogin(Context mContext,
                            String username,
                            String password,
                            int type,
                            String channel,
                            String openId,
                            String unionId,
                            final UserResultCallback<String> callback){
        new OkHttpUtils().post()
                .url("https://m.9ji.com/web/api/user/login/v2")
                .params(initLoginParams(username, password, type, channel, openId,unionId))
                .tag(mContext)
                .build()
                .execute(callback);
    }

    /**
     * Builds the SMS request form. phone is always included, and verify only when channel is
     * non-empty. When needCheck is false the needCheck key is left out entirely rather than sent
     * with some other value.
     */
    private static Map<String, String> initGetParams(String phone, String channel, boolean needCheck){
        Map<String, String> params = new HashMap<>();
        params.put("phone", phone);
        if (!Tools.isEmpty(channel)) params.put("verify", channel);
        //是否需要检查注册状态 1=需要，其他就是不需要
        if (needCheck) params.put("needCheck", 1 + "");
        return params;
    }


    /**
     * Requests a dynamic-password SMS for phone, using the form produced by initGetParams.
     */
    public void getDynamicPwdSms(final Context mContext, String phone, String channel, boolean needCheck, final UserResultCallback<String> callback){
        new OkHttpUtils().post()
                .url("https://m.9ji.com/web/api/dynamicPwdSms/v2")
                .params(initGetParams(phone, channel,needCheck))
                .tag(mContext)
                .build()
                .execute(callback);
    }

    /**
     * phone is sent as "mobile"; verify is the image captcha text.
     */
    public void registerSendVerify(final Context mContext, String phone, String verify, final ResultCallback<String> callback){
        // Asks the backend to send a registration SMS, gated by the image captcha text; because
        // this is a GET, both values travel in the query string.
        new OkHttpUtils().get()
                .url("https://m.9ji.com/web/api/user/registerSendVerify/v2")
                .param("mobile",phone)
                .param("imgCode",verify)
                .tag(mContext)
                .build()
                .execute(callback);
    }
    /**
     * phone is sent as "mobile", and smsCode is the SMS code to check for registration.
     */
    public void checkRegisterCode(Context mContext, String phone, String smsCode, ResultCallback<String> callback){
        // Checks a registration SMS code without creating the account; register still sends the
        // code itself as SMSCode.
        new OkHttpUtils().get()
                .url("https://m.9ji.com/web/api/user/registerVerification/v1")
                .param("mobile",phone)
                .param("SMSCode",smsCode)
                .tag(mContext)
                .build()
                .execute(callback);
    }

    /**
     * openId is sent so a third-party identity can be attached at registration.
     */
    public void register(final Context mContext, String phone, String code, String pwd, String openId, final ResultCallback<NewUserData.DataBean> callback){
        // Creates the account from phone, SMS code and password, and the callback receives the new
        // user as NewUserData.DataBean. openId is passed as given, with no emptiness check of the
        // kind initLoginParams applies.
        new OkHttpUtils().post()
                .url("https://m.9ji.com/web/api/user/register/v1")
                .param("mobile",phone)
                .param("SMSCode",code)
                .param("password",pwd)
                .param("openId", openId)
                .tag(mContext)
                .build()
                .execute(callback);
    }



    /**
     * Takes the same inputs as registerSendVerify, a mobile number and an image captcha, but posts
     * them to a different endpoint as a POST instead of a GET.
     */
    public void sendVerify(final Context context, String phone, String imgCode, final UserResultCallback<String> callBack) {
        new OkHttpUtils().post()
                .url("https://m.9ji.com/web/api/user/sendVerify/v3")
                .param("mobile", phone)
                .param("imgCode", imgCode)
                .tag(context)
                .build()
                .execute(callBack);
    }

    /**
     * Checks an SMS code for phone, sent as validCode, without changing anything; updatePwd sends
     * the same mobile and validCode pair along with a new password.
     */
    public void checkVerifyCode(Context mContext, String phone, String code, ResultCallback<String> callback){
        new OkHttpUtils().post()
                .url("https://m.9ji.com/web/api/user/checkVerifyCode/v2")
                .param("mobile",phone)
                .param("validCode",code)
                .tag(mContext)
                .build()
                .execute(callback);
    }
    /**
     * Resets the password for phone, sending the SMS code as validCode together with the new
     * password.
     */
    public void updatePwd(Context mContext, String phone,String code ,String pwd, ResultCallback<String> callback){
        new OkHttpUtils().post()
                .url("https://m.9ji.com/web/api/user/updatePwd/v2")
                .param("validCode",code)
                .param("mobile",phone)
                .param("password",pwd)
                .tag(mContext)
                .build()
                .execute(callback);
    }

    /**
     * Posts a QQ or WeChat identity to the third-party login endpoint, with type naming the
     * provider. unionid is sent as given, unlike the optional handling in initLoginParams.
     */
    public void isBing(Context mContext, String type, String openId,String unionid, final UserResultCallback<String> callback){
        new OkHttpUtils().post()
                .url("https://m.9ji.com/web/api/user/qqOrWeixinLogin/v1")
                .param("openId", openId)
                .param("type",type)
                .param("unionId", unionid)
                .tag(mContext)
                .build()
                .execute(callback);
    }

    /**
     * 检测用户手机号是否绑定
     * @param mContext
     * @param phone
     * @param wechatinfo
     * @param callback
     */
    public void checkBindByPhone(Context mContext, String phone, String wechatinfo, final ResultCallback<CheckBindPhoneResult> callback){
        // The wechatinfo argument is sent as the type parameter, not as profile data.
        new OkHttpUtils().get()
                .url("https://m.9ji.com/web/api/user/checkBindByPhone")
                .param("phone", phone)
                .param("type",wechatinfo)
                .tag(mContext)
                .build()
                .execute(callback);
    }

    /**
     * Binds a QQ or WeChat identity to an existing account given by name and password. bindVersion
     * is sent as unionId. weixinInfo is added only when bindType is not "1", so "1" leaves it out
     * while "2" includes it. Because the literal is the receiver of equals, a null bindType does
     * not throw and also includes weixinInfo.
     */
    public void bindAccount(Context mContext,
                            String bindType,
                            String bindVersion,
                            String type,
                            String accountName,
                            String password,
                            String openId,
                            String nickname,
                            String weixinInfo,
                            final ResultCallback<NewUserData.DataBean> callback){
        HashMap map = new HashMap();
        if (!"1".equals(bindType)) map.put("weixinInfo", weixinInfo);
        // The conditional map is merged first, then the fixed fields are added on top of it.
        new OkHttpUtils().post()
                .url("https://m.9ji.com/web/api/user/qqOrWeixinBind/v1")
                .params(map)
                .param("type", type)
                .param("username",accountName)
                .param("password",password)
                .param("openId",openId)
                .param("bindType", bindType)
                .param("unionId", bindVersion)
                .param("nickname", nickname)
                .tag(mContext)
                .build()
                .execute(callback);
    }


    /**
     * Fetches re-login information with no parameters; the callback receives it as ReLoginInfo.
     */
    public void getReLoginInfo(Context mContext, final ResultCallback<ReLoginInfo> callback){
        new OkHttpUtils().get()
                .url("https://m.9ji.com/web/api/user/reLoginInfo/v1")
                .tag(mContext)
                .build()
                .execute(callback);
    }


}
