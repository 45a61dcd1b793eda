/*
 * Realm library module that takes in every model class built with it.
 */
package com.ch999.news.Model;

import io.realm.annotations.RealmModule;

@RealmModule(library = true, allClasses = true)
public class NewsModule {
}
