/*
 * Model contract with one call that fetches the JiujiStageEntity for the stage home screen.
 */
package com.ch999.finance.contract;

import com.ch999.finance.data.JiujiStageEntity;
import com.ch999.jiujibase.util.ResultCallback;

public interface StageHomeContract {
    interface IJiujiStageModel {
        void requestStageInfo(ResultCallback<JiujiStageEntity> callback);
    }
}
