/*
 * Wrapper over the private "base_info" SharedPreferences file. Reads go through a BaseData built
 * from the preferences, and writes store single string keys. getInstance builds a new wrapper on
 * every call, so instances share only the file. saveUUID stores a random id only when none exists,
 * and checkLogin turns the stored user id into a login check that routes to the login page when
 * the id is empty.
 */
package com.ch999.jiujibase.data;

import android.content.Context;
import android.content.SharedPreferences;

import com.ch999.jiujibase.config.RoutersAction;
import com.ch999.util.BaseData;
import com.scorpio.mylib.Routers.MDRouters;

import java.util.UUID;

import rx.Observable;

/**
 * The stored login, device and location info, kept in SharedPreferences.
 */
public class BaseInfo {
    private static final String SP_NAME = "base_info";
    private final Context context;
    private final SharedPreferences sp;

    private BaseInfo(Context context) {
        this.context = context;
        sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public static BaseInfo getInstance(Context context) {
        return new BaseInfo(context);
    }

    public BaseData getInfo() {
        return new BaseData(sp);
    }

    public void update(String key, String value) {
        // commit writes synchronously, so the caller blocks until the value is persisted.
        sp.edit().putString(key, value).commit();
    }

    public void saveUUID() {
        if (sp.getString("UUID", "").isEmpty()) {
            update("UUID", UUID.randomUUID().toString());
        }
    }

    /**
     * Emits true when a user is logged in; otherwise opens the login page and emits false.
     */
    public Observable<Boolean> checkLogin() {
        return Observable.fromCallable(() -> {
            if (!getInfo().getUserId().isEmpty()) {
                return true;
            }
            new MDRouters.Builder().build(RoutersAction.ACOUNT_LOGIN).create(context).go();
            return false;
        });
    }
}
