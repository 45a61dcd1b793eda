/*
 * Runs the product list search, loads a search gift for a keyword and fetches special prices for a
 * set of product ids. The class implements the search-list contract's model, so a presenter calls
 * these methods with its own callbacks. The Context from the constructor tags each request, and
 * nothing else is stored. The search request merges optional filter fields with fixed query fields
 * and adds a timestamp; the special-price request adds one too, under the name data.
 */
package com.ch999.product.Model;

import android.content.Context;

import com.ch999.jiujibase.util.ResultCallback;
import com.ch999.product.Common.ModelCommon;
import com.ch999.product.Contract.ProductSearchListContract;
import com.ch999.product.Data.GiftEntity;
import com.ch999.product.Data.ProSearchFilterBean;
import com.ch999.product.Data.ProducListSearchEntity;
import com.ch999.product.Data.SpaciaPriceEntity;
import com.scorpio.baselib.http.OkHttpUtils;
import com.scorpio.mylib.Tools.Tools;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 带条件搜索，分类列表Model
 */

public class ProductListSearchModel extends ModelCommon implements ProductSearchListContract.IProductListSearchModel {

    /**
     * Final and set once; used only as the tag of every request.
     */
    private final Context mContext;

    public ProductListSearchModel(Context context) {
        this.mContext = context;
    }

    @Override
    public void getProductListOrSerarchNew(String itemTypeId, String searchWord, String filterTypeId, int pageIndex, ProSearchFilterBean searchFliterBean, ResultCallback<ProducListSearchEntity> callback) {
        Map<String, String> param = new HashMap<>();
        // A null filter bean sends no filter fields at all. Otherwise each of the four string
        // fields is added only when Tools.isEmpty says it has content.
        if (searchFliterBean != null) {
            if (!Tools.isEmpty(searchFliterBean.getPpid())) {
                param.put("ppid", searchFliterBean.getPpid());
            }

            if (!Tools.isEmpty(searchFliterBean.getHspid())) {
                param.put("hspid", searchFliterBean.getHspid());
            }
            if (!Tools.isEmpty(searchFliterBean.getCityId())) {
                param.put("cityId", searchFliterBean.getCityId());
            }
            if (!Tools.isEmpty(searchFliterBean.getStockId())) {
                param.put("stockId", searchFliterBean.getStockId());
            }

            // Whenever a filter bean exists, inStock and searchType are always sent, turned into
            // text with + "", so a value of 1 becomes "1".
            param.put("inStock", searchFliterBean.getInStock() + "");
            param.put("searchType", searchFliterBean.getSearchType() + "");
        }
        // The map's keys never overlap the fixed names below, so applying it first loses nothing.
        // itemTypeId goes as coll, searchWord as keyword and filterTypeId as productId, and t
        // makes each URL distinct.
        new OkHttpUtils()
                .get()
                .url("https://m.shop.example/web/api/products/search/v1")
                .params(param)
                .param("coll", itemTypeId)
                .param("keyword", searchWord)
                .param("productId", filterTypeId)
                .param("page", pageIndex)
                .param("t", System.currentTimeMillis() + "")
                .tag(mContext)
                .build()
                .execute(callback);
    }

    @Override
    public void requestGiftInfo(String word, ResultCallback<GiftEntity> callback) {
        new OkHttpUtils()
                .get()
                .url("https://m.shop.example/app/3_0/UserHandler.ashx")
                .param("act", "loadSearchGift")
                .param("word", word)
                .tag(mContext)
                .build()
                .execute(callback);

    }

    @Override
    public void getSpecialPrice(String ppids, ResultCallback<ArrayList<SpaciaPriceEntity>> callback) {
        // ppids is sent as the single string the caller built, and the current time goes under the
        // name data.
        new OkHttpUtils()
                .get()
                .url("https://m.shop.example/web/api/nc/products/getSpecialPrice/v1")
                .param("ppids", ppids)
                .param("data", System.currentTimeMillis() + "")
                .tag(mContext)
                .build()
                .execute(callback);

    }
}
