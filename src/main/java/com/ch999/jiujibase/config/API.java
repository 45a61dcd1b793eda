/*
 * Four fixed endpoint URLs, all on one host under the same app path, each naming a separate
 * handler.
 */
package com.ch999.jiujibase.config;

/**
 * Handler URLs that take an act= parameter.
 */
public class API {
    public static final String JHEADNEWS_HOME = "https://m.shop.example/app/3_0/NewsHandler.ashx";
    public static final String ALIPAY = "https://m.shop.example/app/3_0/AlipayHandler.ashx";
    public static final String PAYWEIXIN = "https://m.shop.example/app/3_0/WeixinPayHandler.ashx";
    public static final String SALE_EXP = "https://m.shop.example/app/3_0/SaleExpHandler.ashx";
}
