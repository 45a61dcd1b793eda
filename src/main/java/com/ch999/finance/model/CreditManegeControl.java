/*
 * Static calls to the credit user service. getUserInfo loads the stored credit profile,
 * saveUserInfo posts an edited area and address, and getRepayments loads repayment data. No
 * instance or shared state is involved, so each call takes the Context to tag its request.
 */
package com.ch999.finance.model;

import android.content.Context;

import com.ch999.finance.data.RepaymentsEntity;
import com.ch999.finance.data.UserCreditInfoEntity;
import com.ch999.jiujibase.util.ResultCallback;
import com.scorpio.baselib.http.OkHttpUtils;

public class CreditManegeControl {

    public static void getUserInfo(Context context, ResultCallback<UserCreditInfoEntity> callback){
        new OkHttpUtils().get()
                .url("https://credit.shop.example/api/installment/user/v2/userCreditInfo")
                .tag(context)
                .build()
                .execute(callback);
    }

    /**
     * The argument names differ from the field names: createProvenceCode is sent as
     * areaProvenceCode, createCityCode as areaCityCode, and createAreaCode as areaCountyCode.
     */
    public static void saveUserInfo(Context context, String area,String address,String createProvenceCode,String createCityCode,
                                    String createAreaCode, ResultCallback<String> callback){
        new OkHttpUtils().post()
                .url("https://credit.shop.example/api/installment/user/v2/saveCreditInfo")
                .param("area",area)
                .param("address",address)
                .param("areaProvenceCode",createProvenceCode)
                .param("areaCityCode",createCityCode)
                .param("areaCountyCode",createAreaCode)
                .tag(context)
                .build()
                .execute(callback);
    }

    public static void getRepayments(Context context, ResultCallback<RepaymentsEntity> callback){
        new OkHttpUtils().get()
        .url("https://credit.shop.example/api/installment/user/v2/repayments")
        .tag(context)
        .build()
        .execute(callback);
    }
}
