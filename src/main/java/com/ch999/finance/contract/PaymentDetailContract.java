/*
 * Model contract fetching one payment detail entity, looked up by its order id.
 */
package com.ch999.finance.contract;

import com.ch999.finance.data.PaymentDetailEntity;
import com.ch999.jiujibase.util.ResultCallback;

public interface PaymentDetailContract {
    interface IPaymentDetailModel {
        void requestPaymentDetail(String orderId, ResultCallback<PaymentDetailEntity> callback);
    }
}
