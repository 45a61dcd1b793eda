/*
 * Model contract fetching one month's payment entity, selected by year and month strings, into a
 * callback.
 */
package com.ch999.finance.contract;

import com.ch999.finance.data.ConsumePaymentEntity;
import com.ch999.jiujibase.util.ResultCallback;

public interface ConsumePaymentContract {
    interface IConsumePaymentModel {
        void requestMonthPayment(String year, String month, ResultCallback<ConsumePaymentEntity> callback);
    }
}
