/*
 * Realm library module that covers all model classes compiled alongside it.
 */
package com.ch999.topic.Model.iterface;

import io.realm.annotations.RealmModule;

@RealmModule(library = true, allClasses = true)
public class Topicmodule {
}
