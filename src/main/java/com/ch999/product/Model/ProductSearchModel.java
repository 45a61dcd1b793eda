/*
 * Backs the plain search screen with three network calls and a local search history. The calls
 * fetch hot and history tags, fetch suggestion words for a keyword, and delete history entries
 * through an endpoint. The history lives in a Realm table reached through ProductRealmOperation.
 * mHistoryList mirrors the stored keys so saveSearchHistoryToDB can tell a repeat from a new key,
 * and getSearchHistoryFromDB refills it. That load must therefore run first if keys saved in an
 * earlier session are to be seen as repeats. Network results go to a ResultCallback and the local
 * read to a DataResponse.
 */
package com.ch999.product.Model;

import android.content.Context;

import com.ch999.jiujibase.data.BaseInfo;
import com.ch999.jiujibase.util.ResultCallback;
import com.ch999.product.Contract.ProductSearchContract;
import com.ch999.product.Data.ImmediateSearchEntity;
import com.ch999.product.Data.ProductRealmOperation;
import com.ch999.product.Data.ProductSearchHistoryEntity;
import com.ch999.product.Data.SearchHostoryEntity;
import com.google.gson.Gson;
import com.scorpio.baselib.http.OkHttpUtils;
import com.scorpio.mylib.http.iface.DataResponse;

import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

/**
 * 普通搜索Model
 */

public class ProductSearchModel implements ProductSearchContract.IProductSearchModel {
    /**
     * Filled by getSearchHistoryFromDB and by saveSearchHistoryToDB, which checks duplicates
     * against it, so it reflects the last load plus later saves.
     */
    private ArrayList<String> mHistoryList = new ArrayList<>();//历史搜索集合

    /**
     * historyShowCount is passed through as the history parameter string, along with searchType.
     */
    @Override
    public void RequestHotSearchTag(Context context, String historyShowCount, String searchType, ResultCallback<SearchHostoryEntity> callback) {
        new OkHttpUtils()
                .get()
                .url("https://m.shop.example/web/api/search/hotAndHistorySearch/v1")
                .param("history", historyShowCount)
                .param("searchType", searchType)
                .tag(context)
                .build()
                .execute(callback);
    }

    /**
     * Sends the typed keyword with count fixed at 10.
     */
    @Override
    public void requestImmediateSearch(Context context, String searchKey, ResultCallback<ArrayList<ImmediateSearchEntity>> callback) {
        //设置相关请求.获取动态下拉词
        new OkHttpUtils()
                .get()
                .url("https://m.shop.example/web/api/search/recommendSearch/v1")
                .param("keyword", searchKey)
                .param("count", 10)
                .tag(context)
                .build()
                .execute(callback);
    }

    @Override
    public void requestClearSearchHistory(Context context, List<String> clearCount, ResultCallback<String> callback) {
        // postString sends the list serialized by Gson as a JSON array body, for example
        // ["a","b"], with no key name around it.
        new OkHttpUtils()
                .postString()
                .content(new Gson().toJson(clearCount))
                .url("https://m.shop.example/web/api/search/deleteHistory/v2")
                .tag(context)
                .build()
                .execute(callback);
    }

    @Override
    public void saveSearchHistoryToDB(Context context, String searchKey) {
        ProductSearchHistoryEntity searchHistoryEntity = new ProductSearchHistoryEntity();
        ProductRealmOperation realmOperation = ProductRealmOperation.getInstance();
        // A key already loaded or saved is deleted first, so the table keeps one row for it, now
        // carrying the new time. A new key is added to the list, so saving it again is caught.
        if (mHistoryList.contains(searchKey)) {
            //如果包含就删除
            realmOperation.deleteSearchHistoryFromTable(searchKey);
        } else {
            mHistoryList.add(searchKey);
        }
        searchHistoryEntity.setSearchKey(searchKey);
        // Stored as a millisecond string; getSearchHistoryFromDB sorts on this field descending,
        // so the latest save of a key lists first.
        searchHistoryEntity.setSearchTime(String.valueOf(new Date().getTime()));
        realmOperation.save(searchHistoryEntity);
    }

    @Override
    public void saveAllSearchHistoryToDB(Context context, ArrayList<String> historyList) {
        // Built with the one-argument constructor, so unlike saveSearchHistoryToDB this method
        // sets no time itself and does not add the keys to mHistoryList.
        List<ProductSearchHistoryEntity> searchHistoryEntityList = new ArrayList<>();
        for (String item : historyList) {
            ProductSearchHistoryEntity searchHistoryEntity = new ProductSearchHistoryEntity(item);
            searchHistoryEntityList.add(searchHistoryEntity);
        }

        ProductRealmOperation.getInstance().insertAll(searchHistoryEntityList);
    }

    @Override
    public void getSearchHistoryFromDB(Context context, DataResponse getResponse) {
        ProductRealmOperation realmOperation = ProductRealmOperation.getInstance();
        // Rows come back newest first by searchTime and are copied out as plain strings, so the
        // caller gets no Realm objects.
        RealmResults<ProductSearchHistoryEntity> realmResult = realmOperation.findAll(ProductSearchHistoryEntity.class, "searchTime", Sort.DESCENDING);
        ArrayList<String> hostroyList = new ArrayList<>();
        Iterator<ProductSearchHistoryEntity> iterator = realmResult.iterator();
        while (iterator.hasNext()) {
            ProductSearchHistoryEntity entity = iterator.next();
            hostroyList.add(entity.getSearchKey());
        }
        BaseInfo.getInstance(context).getInfo();
        // Clearing before filling makes the in-memory list match the table exactly, dropping keys
        // that were only added in memory.
        mHistoryList.clear();
        mHistoryList.addAll(hostroyList);
        getResponse.onSucc(hostroyList);

    }

    /**
     * Empties whatever table class is passed, but mHistoryList keeps its keys. A later save of a
     * removed key still takes the delete-then-save path until the history is reloaded.
     */
    @Override
    public void deleteSearchHistoryFromDB(Context context, Class tableClass) {
        ProductRealmOperation.getInstance().clearTable(tableClass);
    }

    @Override
    public void deleteSearchHistorySingleFromDB(Context context, String searchKey) {
        // Only the table row is removed; mHistoryList keeps the key, so saving it again first
        // deletes (finding no row) and then writes a fresh one.
        ProductRealmOperation.getInstance().deleteSearchHistoryFromTable(searchKey);
    }
}
