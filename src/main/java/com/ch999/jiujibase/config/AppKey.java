/*
 * Two public string constants holding app identifier values.
 */
package com.ch999.jiujibase.config;

public class AppKey {
    public static final String ONE_KEY_LOGIN_APPID = "YOUR_ONE_KEY_LOGIN_APPID";
    public static final String QQ_APP_ID = "YOUR_QQ_APP_ID";
}
