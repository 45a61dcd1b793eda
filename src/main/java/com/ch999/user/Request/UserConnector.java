/*
 * Nests a callback interface with loading, failure, success and list-data hooks.
 */
package com.ch999.user.Request;

public class UserConnector {

    public interface centerSetting {
        void onLoading();

        void onFail(String msg);

        void onSucc(Object response);

        void setListData(Object response);
    }
}
