/*
 * Model contract fetching the list of RepaymentSubsidiaryEntity items for a year and a month, both
 * passed as strings.
 */
package com.ch999.finance.contract;

import com.ch999.finance.data.RepaymentSubsidiaryEntity;
import com.ch999.jiujibase.util.ResultCallback;

import java.util.ArrayList;

public interface RepaymentSubsidiaryContract {
    interface IRepaymentSubsidiaryModel {
        void requestRepaymentSubsidiary(String repaymentDateY, String repaymentDateM, ResultCallback<ArrayList<RepaymentSubsidiaryEntity>> callback);
    }
}
