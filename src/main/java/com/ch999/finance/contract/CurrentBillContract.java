/*
 * Model contract to fetch the current bill, chosen by an int month flag, and to pay several bills
 * given as an array of ids.
 */
package com.ch999.finance.contract;

import com.ch999.finance.data.CurrentBillEntity;
import com.ch999.jiujibase.util.ResultCallback;

public interface CurrentBillContract {
    interface ICurrentBillModel {
        void requestCurrentBill(int isNowMonth, ResultCallback<CurrentBillEntity> callback);
        void requestPayPayment(String[] ids, ResultCallback<String> callback);
    }
}
