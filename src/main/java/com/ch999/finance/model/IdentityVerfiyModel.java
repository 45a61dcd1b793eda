/*
 * Submits identity verification for an installment account and uploads contact data. checkIdentity
 * puts the user's name, phone, ID number, emergency contact, QQ/email and device identifiers into
 * one map and posts it to the credit service. postContact posts a contact string to the user
 * center page with act=SaveTXL.
 */
package com.ch999.finance.model;

import android.content.Context;

import com.ch999.finance.contract.IdentityVerfiyContract;
import com.ch999.finance.util.MyUtil;
import com.ch999.jiujibase.data.BaseInfo;
import com.ch999.jiujibase.util.ResultCallback;
import com.scorpio.baselib.http.OkHttpUtils;
import com.scorpio.baselib.http.builder.PostFormBuilder;
import com.scorpio.mylib.Tools.Tools;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

public class IdentityVerfiyModel implements IdentityVerfiyContract.IIdentityVerfiyModel {
    @Override
    public void checkIdentity(Context context, String realName, String telephone, String idNum, String qq, String contactPhone, String contactName,  ResultCallback<String> callback) {


        Map<String,String> pramsMap = new HashMap<>();

        try {
            // The sign ticket is URL-encoded before it goes into the map. UTF-8 is always
            // supported in Java, so the catch is not reached in practice. A null ticket is not
            // caught, because URLEncoder.encode throws NullPointerException on null and that is
            // not an UnsupportedEncodingException.
            pramsMap.put("signTicket", URLEncoder.encode(BaseInfo.getInstance(context).getInfo().getSignTicket(),"UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        pramsMap.put("ch999MemberID", BaseInfo.getInstance(context).getInfo().getUserId());
        pramsMap.put("name", realName);
       pramsMap.put("phone", telephone);
        pramsMap.put("idCard", idNum);

        pramsMap.put("contactPhone", contactPhone);
        pramsMap.put("contactName",contactName);

        // The qq argument is sent under the field name qqEmail.
        pramsMap.put("qqEmail", qq);

        // Whatever MyUtil and Tools return for the Wi-Fi MAC, IMEI and MAC, including null, is put
        // into the map as is.
        pramsMap.put("wifiMac", MyUtil.getWifiMac(context));
        pramsMap.put("imei", Tools.getIMEI(context));
        pramsMap.put("mac", MyUtil.getMacAddress());


        PostFormBuilder request = new OkHttpUtils().post()
                .url("https://credit.shop.example/api/installment/installmentUser/checkIdentity/v2");
        request
                .params(pramsMap)
                .tag(context)
                .build()
                .execute(callback);
    }

    @Override
    public void postContact(Context context, String content, ResultCallback<String> callback) {
        // Calling toString() on a String gives back the same text. A null content throws
        // NullPointerException here, before the request is built.
        new OkHttpUtils().post()
                .url("https://m.shop.example/app/2_0/UserCenter.aspx")
                .param("act","SaveTXL")
                .param("content",content.toString())
                .tag(context)
                .build()
                .execute(callback);
    }

}
