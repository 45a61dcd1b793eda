/*
 * Talks to one handler URL for search gifts: sendGift sends act=sendSearchGift with the word and
 * rule id, and requestGiftInfo sends act=loadSearchGift with the word. Both take the Context per
 * call and tag the request with it, and the class keeps no state.
 */
package com.ch999.product.Model;

import android.content.Context;

import com.ch999.jiujibase.util.ResultCallback;
import com.ch999.product.Data.GiftEntity;
import com.scorpio.baselib.http.OkHttpUtils;

import java.util.Date;

/**
 * 礼包搜索
 */

public class ProductRedPacketModel {
    public static final String NB_SENDSEARCHGIFT = "https://m.shop.example/app/3_0/UserHandler.ashx";

    /**
     * The current time goes under the upper-case name T here, while requestGiftInfo uses
     * lower-case t.
     */
    public void sendGift(Context context, String word, String ruleId, ResultCallback<String> callback){
        new OkHttpUtils()
                .get()
                .url(NB_SENDSEARCHGIFT)
                .param("act", "sendSearchGift")
                .param("word", word)
                .param("ruleId", ruleId)
                .param("T", new Date().getTime() + "")
                .tag(context)
                .build()
                .execute(callback);
    }

    /**
     * The reply is parsed into a GiftEntity; the t timestamp makes each URL distinct.
     */
    public void requestGiftInfo(Context context, String word, ResultCallback<GiftEntity> callback) {
        new OkHttpUtils()
                .get()
                .url(NB_SENDSEARCHGIFT)
                .param("act", "loadSearchGift")
                .param("word", word)
                .param("t", new Date().getTime() + "")
                .tag(context)
                .build()
                .execute(callback);

    }
}
