/*
 * Abstract ResultCallback subclass that adds nothing, so replies go through the same envelope
 * parsing and dispatch.
 */
package com.ch999.topic.Request;

import android.content.Context;

import com.ch999.jiujibase.util.ResultCallback;
import com.scorpio.baselib.http.callback.JsonGenericsSerializator;

public abstract class TopicResultCallback<T> extends ResultCallback<T> {

    public TopicResultCallback(Context context, JsonGenericsSerializator serializator) {
        super(context, serializator);
    }
}
