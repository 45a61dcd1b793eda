/*
 * Drives the center-setting view: each load first shows loading, then asks UserControl for the
 * user center or the settings list and forwards success or failure back to the view. Update checks
 * skip the view and go straight to a new JiujiBaseControl with the caller's callback.
 */
package com.ch999.user.Presenter;

import android.content.Context;

import com.ch999.jiujibase.model.UpdateBean;
import com.ch999.jiujibase.request.JiujiBaseControl;
import com.ch999.jiujibase.util.ResultCallback;
import com.ch999.user.Request.UserConnector;
import com.ch999.user.Request.UserControl;
import com.scorpio.mylib.http.iface.DataResponse;

public class UserPresenter {

    private UserConnector.centerSetting view;
    /**
     * One UserControl is created per presenter and reused for both requests.
     */
    private UserControl control = new UserControl();

    public UserPresenter(UserConnector.centerSetting view) {
        this.view = view;
    }

    public void getNewUserCenter(Context context) {
        // Loading shows before the request starts; this class has no separate step to hide it.
        view.onLoading();
        control.getNewUserCenter(context, new DataResponse() {
            @Override
            public void onSucc(Object response) {
                view.onSucc(response);
            }

            @Override
            public void onFail(String msg) {
                view.onFail(msg);
            }
        });
    }

    public void getNewUserSettingList(Context context) {
        view.onLoading();
        control.getNewUserSettingList(context, new DataResponse() {
            @Override
            public void onSucc(Object response) {
                // The settings list goes to setListData, not onSucc, so the view can tell the two
                // replies apart.
                view.setListData(response);
            }

            @Override
            public void onFail(String msg) {
                view.onFail(msg);
            }
        });
    }

    public void checkUpdate(Context context, ResultCallback<UpdateBean> callback) {
        // No loading is shown here; the callback alone receives the result or error.
        new JiujiBaseControl().checkUpdate(context, callback);
    }
}
