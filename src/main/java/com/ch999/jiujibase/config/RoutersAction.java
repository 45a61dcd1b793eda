/*
 * Route-name string constants; ACOUNT_LOGIN is the route BaseInfo.checkLogin opens when no user id
 * is stored.
 */
package com.ch999.jiujibase.config;

/** Route names mapped in the RouterMapping_* tables. */
public class RoutersAction {
    public static final String MAIN = "main";
    public static final String PWD = "updatepwd";
    public static final String ORDER = "orderDes";
    public static final String ACOUNT_LOGIN = "acount/login";
    public static final String RECEIVEADDRESS = "ReceiveAddress";
    public static final String PAYPWD = "payPassword";
    public static final String ACCOUNTMANAGER = "accountManager";
}
