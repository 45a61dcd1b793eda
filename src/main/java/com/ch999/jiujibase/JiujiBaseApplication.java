/*
 * Application subclass holding one public, mutable static Realm configuration field.
 */
package com.ch999.jiujibase;

import android.app.Application;

import io.realm.RealmConfiguration;

public class JiujiBaseApplication extends Application {
    public static RealmConfiguration mRealmConfigurationInstance;
}
