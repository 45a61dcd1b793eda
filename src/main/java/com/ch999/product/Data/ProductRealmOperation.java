/*
 * Lazily created singleton that wraps Realm calls for this module: inserting one or many objects,
 * sorted reads, deleting history rows by key and clearing a table. Every call opens a Realm from
 * the application's shared configuration.
 */
package com.ch999.product.Data;

import com.ch999.jiujibase.JiujiBaseApplication;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.List;

/**
 * 商品模块的Realm操作
 */
public class ProductRealmOperation {
    private static ProductRealmOperation instance;

    /**
     * synchronized so concurrent first calls still create only one instance.
     */
    public static synchronized ProductRealmOperation getInstance() {
        if (instance == null) {
            instance = new ProductRealmOperation();
        }
        return instance;
    }

    private Realm getRealm() {
        return Realm.getInstance(JiujiBaseApplication.mRealmConfigurationInstance);
    }

    public void save(RealmObject entity) {
        // Realm accepts insert only while a write transaction is open on this thread.
        getRealm().insert(entity);
    }

    public void insertAll(List<? extends RealmObject> entities) {
        getRealm().insert(entities);
    }

    public <E extends RealmObject> RealmResults<E> findAll(Class<E> clazz, String fieldName, Sort sort) {
        // Sorts on the named field in the given order; the results are live and tied to the Realm
        // opened here.
        return getRealm().where(clazz).sort(fieldName, sort).findAll();
    }

    public void deleteSearchHistoryFromTable(String searchKey) {
        // Deletes every history row whose searchKey equals the key exactly, duplicates included;
        // no match deletes nothing.
        getRealm().where(ProductSearchHistoryEntity.class).equalTo("searchKey", searchKey).findAll().deleteAllFromRealm();
    }

    public void clearTable(Class<? extends RealmObject> clazz) {
        // Removes all stored objects of the given class at once.
        getRealm().delete(clazz);
    }
}
