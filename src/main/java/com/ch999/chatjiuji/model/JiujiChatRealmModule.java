/*
 * Realm library module with allClasses set, covering every Realm model class in its library.
 */
package com.ch999.chatjiuji.model;

import io.realm.annotations.RealmModule;

@RealmModule(library = true, allClasses = true)
public class JiujiChatRealmModule {
}
