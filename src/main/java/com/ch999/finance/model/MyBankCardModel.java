/*
 * Lists, unbinds and sets a default bank card on the credit service. Only requestUserBankList
 * sends the member id and the URL-encoded sign ticket; requestDeleteBankCard and requestSetDefault
 * send just the card id. The class is stateless, and the Context passed on each call is the
 * BaseInfo key and the request tag.
 */
package com.ch999.finance.model;

import android.content.Context;

import com.ch999.finance.contract.MyBankCardContract;
import com.ch999.finance.data.BankCardEntity;
import com.ch999.jiujibase.data.BaseInfo;
import com.ch999.jiujibase.util.ResultCallback;
import com.scorpio.baselib.http.OkHttpUtils;
import com.scorpio.baselib.http.builder.GetBuilder;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyBankCardModel implements MyBankCardContract.IMyBankCardModel {

    @Override
    public void requestUserBankList(Context context, ResultCallback<List<BankCardEntity>> callback) {
        Map<String,String> pramsMap = new HashMap<>();
        try{
            // Catches any Exception, so a null ticket, which makes URLEncoder.encode throw
            // NullPointerException, only drops signTicket. The list request is still sent without
            // it.
            pramsMap.put("signTicket", URLEncoder.encode(BaseInfo.getInstance(context).getInfo().getSignTicket(),"utf-8"));
        }catch (Exception e){
            e.printStackTrace();
        }
        pramsMap.put("ch999MemberID", BaseInfo.getInstance(context).getInfo().getUserId());
        GetBuilder urlMap=new OkHttpUtils().get()
                .url("https://credit.shop.example/api/installmentUserBank/userBank/list");
        urlMap
                .params(pramsMap)
                .tag(context)
                .build()
                .execute(callback);
    }

    @Override
    public void requestDeleteBankCard(Context context,String id, ResultCallback<String> callback) {
        // id goes out as a form field, under the same name that requestSetDefault uses.
        new OkHttpUtils().post()
                .url("https://credit.shop.example/api/bank/unbind")
                .param("id", id)
                .tag(context)
                .build()
                .execute(callback);
    }

    @Override
    public void requestSetDefault(Context context, String id, ResultCallback<String> callback) {
        new OkHttpUtils().post()
                .url("https://credit.shop.example/api/bank/setDefault")
                .param("id", id)
                .tag(context)
                .build()
                .execute(callback);
    }
}
