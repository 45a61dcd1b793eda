/*
 * Model contract for the user's bank cards: list them, delete one by id, or make one the default.
 * Each call takes a Context and reports through a ResultCallback.
 */
package com.ch999.finance.contract;

import android.content.Context;

import com.ch999.finance.data.BankCardEntity;
import com.ch999.jiujibase.util.ResultCallback;

import java.util.List;

public interface MyBankCardContract {
    interface IMyBankCardModel {
        void requestUserBankList(Context context, ResultCallback<List<BankCardEntity>> callback);
        void requestDeleteBankCard(Context context, String id, ResultCallback<String> callback);
        void requestSetDefault(Context context, String id, ResultCallback<String> callback);
    }
}
