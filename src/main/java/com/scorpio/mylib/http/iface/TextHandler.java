/*
 * Callback MyHttp reports to, with either the failure cause or the status code and reply text.
 */
package com.scorpio.mylib.http.iface;

public interface TextHandler {
    void onFailure(Throwable t);

    void onSuccess(int statusCode, String responseString);
}
