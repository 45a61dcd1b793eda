/*
 * Declares the search model contract. Three calls (hot tags, immediate search, clearing history)
 * answer through a ResultCallback typed to their parsed data; five more save, read and delete
 * search history entries by key or in bulk.
 */
package com.ch999.product.Contract;

import android.content.Context;

import com.ch999.jiujibase.util.ResultCallback;
import com.ch999.product.Data.ImmediateSearchEntity;
import com.ch999.product.Data.SearchHostoryEntity;
import com.scorpio.mylib.http.iface.DataResponse;

import java.util.ArrayList;
import java.util.List;

public interface ProductSearchContract {
    interface IProductSearchModel {
        void RequestHotSearchTag(Context context, String historyShowCount, String searchType, ResultCallback<SearchHostoryEntity> callback);
        void requestImmediateSearch(Context context, String searchKey, ResultCallback<ArrayList<ImmediateSearchEntity>> callback);
        void requestClearSearchHistory(Context context, List<String> clearCount, ResultCallback<String> callback);
        void saveSearchHistoryToDB(Context context, String searchKey);
        void saveAllSearchHistoryToDB(Context context, ArrayList<String> historyList);
        /**
         * Unlike the network calls, the history read answers through a plain DataResponse, not a
         * ResultCallback.
         */
        void getSearchHistoryFromDB(Context context, DataResponse getResponse);
        /**
         * Takes a raw Class, so the caller chooses which stored type is emptied.
         */
        void deleteSearchHistoryFromDB(Context context, Class tableClass);
        void deleteSearchHistorySingleFromDB(Context context, String searchKey);
    }
}
