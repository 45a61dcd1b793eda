/*
 * Model contract with one call that hands the full bill list to a ResultCallback.
 */
package com.ch999.finance.contract;

import com.ch999.finance.data.AllBillEntity;
import com.ch999.jiujibase.util.ResultCallback;

import java.util.ArrayList;

public interface AllBillContract {
    interface IAllBillModel {
        void requestAllBillList(ResultCallback<ArrayList<AllBillEntity>> callback);
    }
}
