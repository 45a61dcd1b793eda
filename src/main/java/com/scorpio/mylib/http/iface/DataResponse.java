/*
 * Callback pair: success with a data object, or failure with a message.
 */
package com.scorpio.mylib.http.iface;

public interface DataResponse {
    void onSucc(Object data);

    void onFail(String msg);
}
