/*
 * Model contract with one call that delivers an ArrayList of WhiteBillEntity to a ResultCallback.
 */
package com.ch999.finance.contract;

import com.ch999.finance.data.WhiteBillEntity;
import com.ch999.jiujibase.util.ResultCallback;

import java.util.ArrayList;

public interface WhiteBillContract {
    interface IWhiteBillModel {
        void requestWhiteBillListData(ResultCallback<ArrayList<WhiteBillEntity>> callback);
    }
}
