/*
 * Realm model for one search history row: a search key plus a time string that can be set but has
 * no getter here.
 */
package com.ch999.product.Data;

import io.realm.RealmObject;

/**
 * 搜索历史
 */
public class ProductSearchHistoryEntity extends RealmObject {
    private String searchKey;
    private String searchTime;

    /**
     * Realm needs a no-argument constructor to create managed instances.
     */
    public ProductSearchHistoryEntity() {
    }

    public ProductSearchHistoryEntity(String searchKey) {
        this.searchKey = searchKey;
    }

    public String getSearchKey() {
        return searchKey;
    }

    public void setSearchKey(String searchKey) {
        this.searchKey = searchKey;
    }

    public void setSearchTime(String searchTime) {
        this.searchTime = searchTime;
    }
}
