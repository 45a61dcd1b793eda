/*
 * Marks a Realm library module that includes every Realm model class of its library.
 */
package com.ch999.util;

import io.realm.annotations.RealmModule;

@RealmModule(library = true, allClasses = true)
public class BaseRealmModule {
}
