/*
 * Posts a phone number to have a verification code sent, and posts the number with a code to have
 * it checked. Both methods fill a HashMap of form fields with the URL-encoded signTicket, the user
 * id from BaseInfo and the telephone, then post it to SENDVALICODE or CHECKVALICODE. They differ
 * only in the fixed type field when sending and the code field when checking. The class has no
 * fields, so the Context comes with each call.
 */
package com.ch999.finance.model;

import android.content.Context;

import com.ch999.finance.contract.PhoneVerfiyContract;
import com.ch999.finance.util.BaitiaoAPIs;
import com.ch999.jiujibase.data.BaseInfo;
import com.ch999.jiujibase.util.ResultCallback;
import com.scorpio.baselib.http.OkHttpUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

public class PhoneVerfiyModel implements PhoneVerfiyContract.IPhoneVerfiyModel {

    @Override
    public void sendValiCode(Context context, String phoneNum, ResultCallback<String> callback) {
        Map<String,String> params = new HashMap<>();
        try {
            // signTicket is URL-encoded before it goes into params; some other models pass it as
            // it is.
            params.put("signTicket", URLEncoder.encode(BaseInfo.getInstance(context).getInfo().getSignTicket(),"UTF-8"));
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is a charset every Java platform must support, so this catch is not reached in
            // practice; if it were, the map would lack signTicket and the request would still be
            // sent.
            e.printStackTrace();
        }
        params.put("ch999MemberID",BaseInfo.getInstance(context).getInfo().getUserId());
        params.put("telephone",phoneNum);
        params.put("type","1");
        new OkHttpUtils().post()
                .url(BaitiaoAPIs.SENDVALICODE)
                .params(params)
                .tag(context)
                .build()
                .execute(callback);
    }

    @Override
    public void checkValiCode(Context context, String phoneNum, String code, ResultCallback<String> callback) {
        Map<String,String> params = new HashMap<>();
        try {
            params.put("signTicket",URLEncoder.encode(BaseInfo.getInstance(context).getInfo().getSignTicket(),"UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        params.put("ch999MemberID",BaseInfo.getInstance(context).getInfo().getUserId());
        params.put("telephone",phoneNum);
        params.put("code",code);
        new OkHttpUtils().post()
                .url(BaitiaoAPIs.CHECKVALICODE)
                .params(params)
                .tag(context)
                .build()
                .execute(callback);
    }

}
