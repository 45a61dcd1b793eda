/*
 * Sends requests that manage links between the signed-in account and third-party identities: one
 * reads the current bindings for the user in BaseInfo, the other binds or unbinds an identity.
 * Both read the context stored by the constructor. An instance built with the no-argument
 * constructor therefore passes a null mContext to BaseInfo and to the request tag.
 */
package com.ch999.user.Request;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.ch999.jiujibase.data.BaseInfo;
import com.ch999.jiujibase.util.ResultCallback;
import com.ch999.user.Model.BindUserInfo;
import com.ch999.user.Model.UserBindManageData;
import com.scorpio.baselib.http.OkHttpUtils;
import com.scorpio.mylib.Tools.Tools;

/**
 * desc : 注册
 */
public class RegisterControl {

    /**
     * Shared base path; each method appends its own endpoint and version.
     */
    private static String URL_BD_BASE = "https://m.9ji.com/web/api/user/";
    public Context mContext;
    public RegisterControl(Context mContext) {
        this.mContext = mContext;
    }
    public RegisterControl() {
    }
    /**
     * The time parameter is the current epoch milliseconds, so every call produces a distinct
     * query string.
     */
    public void checkUserBindInfo(ResultCallback<BindUserInfo> callback) {
        new OkHttpUtils()
                .get()
                .url(URL_BD_BASE +"checkUserBindInfo/v1")
                .param("userid", BaseInfo.getInstance(mContext).getInfo().getUserId())
                .param("time", String.valueOf(System.currentTimeMillis()))
                .tag(mContext)
                .build()
                .execute(callback);
    }

    public void userBindOrUnBindManage(String openid,
                                       int kinds,
                                       String operate,
                                       String unionid,
                                       String nickName,
                                       String pwd,
                                       boolean rebindFlag,
                                       String wechatInfo,
                                       final ResultCallback<UserBindManageData> callback) {

        // Re-serializes a non-empty wechatInfo through fastjson, which rewrites it as compact
        // JSON. Malformed JSON makes parseObject throw before any request is sent.
        if (!Tools.isEmpty(wechatInfo)) {
            wechatInfo = JSON.parseObject(wechatInfo).toJSONString();
        }
        // type is always 1 here, while kinds and rebindFlag carry the caller's choice of identity
        // and rebinding.
        new OkHttpUtils()
                .post()
                .url(URL_BD_BASE +"userBindManage/v2")
                .param("password", pwd)
                .param("operate", operate)
                .param("openid", openid)
                .param("kinds", kinds)
                .param("unionid", unionid)
                .param("type",1)
                .param("rebindFlag",rebindFlag)
                .param("weixinInfo",wechatInfo)
                .param("nickname", nickName)
                .tag(mContext)
                .build()
                .execute(callback);
    }

}
