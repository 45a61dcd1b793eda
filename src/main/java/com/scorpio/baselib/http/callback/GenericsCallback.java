package com.scorpio.baselib.http.callback;

import com.scorpio.baselib.http.OkHttpUtils;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Call;

/**
 * Base of every request callback. T is read from the subclass's generic superclass, so
 * new GenericsCallback&lt;List&lt;Bean&gt;&gt;(...){} parses the body into a List of Bean.
 */
public abstract class GenericsCallback<T> {
    protected final JsonGenericsSerializator serializator;
    protected final Type type;

    public GenericsCallback(JsonGenericsSerializator serializator) {
        this.serializator = serializator;
        Type superclass = getClass().getGenericSuperclass();
        type = superclass instanceof ParameterizedType
                ? ((ParameterizedType) superclass).getActualTypeArguments()[0] : Object.class;
    }

    public abstract void onResponse(T response, int id);

    public abstract void onError(Call call, Exception e, int id);

    /** Called on the main thread with the body of a successful reply. */
    @SuppressWarnings("unchecked")
    public void onText(Call call, String text, int id) {
        T result;
        try {
            result = (T) serializator.transform(text, type);
        } catch (Exception e) {
            onError(call, new Exception(OkHttpUtils.getHintTxtDataError()), id);
            return;
        }
        onResponse(result, id);
    }
}
