/*
 * Requests the price trend of one product by ppid and returns it as a ProductPriceTrendEntity
 * through the callback. The constructor's Context tags the request, and there is no other state.
 */
package com.ch999.product.Model;

import android.content.Context;

import com.ch999.jiujibase.util.ResultCallback;
import com.ch999.product.Common.ModelCommon;
import com.ch999.product.Data.ProductPriceTrendEntity;
import com.scorpio.baselib.http.OkHttpUtils;

public class ProductPriceTrendModel extends ModelCommon {

    private Context context;

    public ProductPriceTrendModel(Context context) {
        this.context = context;
    }

    public static final String HOST = "https://m.shop.example/web/api/";

    public static final String NB_CC_PRODUCTS_PRODUCTPRICETREND = HOST + "cc/products/productPriceTrend/v1";//获取商品价格走势

    /**
     * Only ppid is sent; no city or shop value is part of this request.
     */
    public void getPriceTrend(String ppid, ResultCallback<ProductPriceTrendEntity> callback) {
        new OkHttpUtils()
                .get()
                .url(NB_CC_PRODUCTS_PRODUCTPRICETREND)
                .param("ppid", ppid)
                .tag(context)
                .build()
                .execute(callback);
    }


}
