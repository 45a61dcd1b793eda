/*
 * Model contract for bank cards: fetch the user's bank data, validate real name, phone, card
 * number and ID card together, and save them with an extra message string. Each call reports
 * through a ResultCallback.
 */
package com.ch999.finance.contract;

import com.ch999.finance.data.UserBankData;
import com.ch999.jiujibase.util.ResultCallback;

public interface BankCardVerfiyContract {
    interface IBankCardVerfiyModel {
        void requestUserBank(ResultCallback<UserBankData> callback);
        void validateBankInfo(String realName, String telephone, String bankNum, String IdCard, ResultCallback<String> callback);
        void saveBnakInfo(String IdCard, String realName, String telephone, String bankCardNum, String message, ResultCallback<String> callback);
    }
}
