/*
 * Model contract fetching one repayment detail entity for a year and a month given as strings.
 */
package com.ch999.finance.contract;

import com.ch999.finance.data.RepaymentDetailEntity;
import com.ch999.jiujibase.util.ResultCallback;

public interface RepaymentDetailContract {
    interface IRepaymentDetailModel {
        void requestRepaymentDetail(String repaymentDateY, String repaymentDateM, ResultCallback<RepaymentDetailEntity> callback);
    }
}
