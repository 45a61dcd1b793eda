package com.ch999.jiujibase.util;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.scorpio.baselib.http.callback.JsonGenericsSerializator;

/**
 * Like ResultCallback, but a reply without "code" (the QQ and WeChat APIs) is parsed whole into T.
 */
public abstract class UserResultCallback<T> extends ResultCallback<T> {

    public UserResultCallback(Context context, JsonGenericsSerializator serializator) {
        super(context, serializator);
    }

    @Override
    protected boolean isEnvelope(String text) {
        try {
            return JSON.parseObject(text).containsKey("code");
        } catch (Exception e) {
            return false;
        }
    }
}
