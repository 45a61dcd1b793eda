/*
 * Holds endpoint URL constants for product search, categories, goods info, special prices, the
 * contrast page and statistics. Most are built by appending a path to PRODUCT_BASE_API, so
 * changing that root moves them together. USERHANDLER and STATISTICEIFNO are full literal
 * addresses and would not follow such a change.
 */
package com.ch999.product.Common;

public class ProductApi {
    //用户中心地址
    public final static String USERHANDLER = "https://m.shop.example/app/3_0/UserHandler.ashx";
    /**
     * Root that most constants below concatenate; as compile-time constant expressions these
     * values are inlined into classes that use them, so those classes keep the old value until
     * they are recompiled.
     */
    public final static String PRODUCT_BASE_API = "https://m.shop.example";
    //首页搜索
    public final static String PRODUCT_RECOMMENDSEARCH = PRODUCT_BASE_API + "/web/api/search/recommendSearch/v1";
    /**
     * Lists hot and history searches; PRODUCT_DELETEHISTORY below is the matching endpoint that
     * clears the history.
     */
    public final static String PRODUCT_HOTANDHISTORYSEARCHT = PRODUCT_BASE_API + "/web/api/search/hotAndHistorySearch/v1";
    //清除搜索
    public final static String PRODUCT_DELETEHISTORY = PRODUCT_BASE_API + "/web/api/search/deleteHistory/v2";

    //新版搜索
    public final static String PRODUCT_SEARCH_NEW = PRODUCT_BASE_API + "/web/api/products/search/v1";


    //统计信息
    public final static String STATISTICEIFNO  = "https://m.shop.example/app/3_0/ProductHandler.ashx";
    //获取规格参数以及参与用户组和白条
    public final static String GOODSIFNOAPP = PRODUCT_BASE_API + "/web/api/products/goodsInfoApp/v1";

    //商品分类
    public final static String PRODUCT_CATEGORY = PRODUCT_BASE_API + "/web/api/products/category/v1";

    //商品特殊价格
    public final static String PRODUCT_GETSPECIALPRICE = PRODUCT_BASE_API + "/web/api/nc/products/getSpecialPrice/v1";

    //商品详情对比页面
    public final static String LINK_PRODUCT_DETAIL_CONTRAST  = PRODUCT_BASE_API + "/product/contrast/";

    /**
     * 特卖
     */
    public final static String PRODUCT_CATEGORY_SPECIAL_SALE = PRODUCT_BASE_API + "/web/api/bargain/getSpecialSale/v1";

    //提交展示地址
    public final static String SUBMIT_DISPLAY = PRODUCT_BASE_API + "/webView/webApi.aspx";
}
