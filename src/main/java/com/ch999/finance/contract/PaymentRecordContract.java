/*
 * Model contract with two list requests, one for payment records and one for consume records, each
 * returning an ArrayList of its entity to a ResultCallback.
 */
package com.ch999.finance.contract;

import com.ch999.finance.data.ConsumeRecordEntity;
import com.ch999.finance.data.PaymentRecordEntity;
import com.ch999.jiujibase.util.ResultCallback;

import java.util.ArrayList;

public interface PaymentRecordContract {
    interface IPaymentRecordModel {
        void requestPaymentRecord(ResultCallback<ArrayList<PaymentRecordEntity>> callback);
        void requestConsumeRecord(ResultCallback<ArrayList<ConsumeRecordEntity>> callback);
    }
}
