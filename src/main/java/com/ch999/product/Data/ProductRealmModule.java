/*
 * Realm library module limited to the search history model class only.
 */
package com.ch999.product.Data;

import io.realm.annotations.RealmModule;

@RealmModule(library = true, classes = {ProductSearchHistoryEntity.class})
public class ProductRealmModule {
}
