/*
 * Covers bank card binding on the credit service. requestUserBank loads the current bank info,
 * validateBankInfo posts the card details for checking, and saveBnakInfo posts the same details
 * with an SMS code. Each call builds its own request, tagged with the Context kept from the
 * constructor.
 */
package com.ch999.finance.model;

import android.content.Context;

import com.ch999.finance.contract.BankCardVerfiyContract;
import com.ch999.finance.data.UserBankData;
import com.ch999.jiujibase.data.BaseInfo;
import com.ch999.jiujibase.util.ResultCallback;
import com.scorpio.baselib.http.OkHttpUtils;
import com.scorpio.baselib.http.builder.PostFormBuilder;

public class BankCardVerfiyModel implements BankCardVerfiyContract.IBankCardVerfiyModel {


    private Context context;

    public BankCardVerfiyModel(Context context) {
        this.context = context;
    }

    @Override
    public void requestUserBank(ResultCallback<UserBankData> callback) {
        // The authorization value from BaseInfo is sent as a query parameter named Authorization,
        // not as an HTTP header.
        new OkHttpUtils().get()
                .url("https://credit.shop.example/api/bank/getBankInfo")
                .param("Authorization", BaseInfo.getInstance(context).getInfo().getAuthorization())
                .tag(context)
                .build()
                .execute(callback);
    }

    @Override
    public void validateBankInfo(String realName, String telephone, String bankNum,String IdCard, ResultCallback<String> callback) {
        new OkHttpUtils().post()
                .url("https://credit.shop.example/api/bank/validateBankInfo")
                .param("phone",telephone)
                .param("bankName",realName)
                .param("bankId",IdCard)
                .param("bankNo",bankNum)
                .tag(context)
                .build()
                .execute(callback);
    }

    @Override
    public void saveBnakInfo(String IdCard,String realName, String telephone, String bankCardNum, String message, ResultCallback<String> callback) {
        // Sends the same four fields, with the same argument-to-field mapping, as
        // validateBankInfo, plus the SMS code as code. The parameter order differs here, with
        // IdCard first, so a caller copying validateBankInfo's argument order would send the wrong
        // values.
        PostFormBuilder request = new OkHttpUtils().post()
                .url("https://credit.shop.example/api/bank/bind")
                .param("phone",telephone)
                .param("bankName",realName)
                .param("bankId",IdCard)
                .param("bankNo",bankCardNum)
                .param("code",message);


        request.tag(context)
                .build()
                .execute(callback);
    }
}
