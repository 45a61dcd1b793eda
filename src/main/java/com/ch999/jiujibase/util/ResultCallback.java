package com.ch999.jiujibase.util;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.scorpio.baselib.http.OkHttpUtils;
import com.scorpio.baselib.http.callback.GenericsCallback;
import com.scorpio.baselib.http.callback.JsonGenericsSerializator;
import com.scorpio.mylib.http.iface.DataResponse;

import okhttp3.Call;

/**
 * Reads the shop's reply envelope {"code":0,"data":...,"userMsg":"..."}: code 0 gives onSucc with
 * data parsed into T, the raw reply text and userMsg; any other code gives onError with userMsg.
 * As a DataResponse it forwards onSucc(Object) and onFail(String) to the same two methods.
 */
public abstract class ResultCallback<T> extends GenericsCallback<T> implements DataResponse {

    public ResultCallback(Context context, JsonGenericsSerializator serializator) {
        super(serializator);
    }

    public abstract void onSucc(Object result, String raw, String msg, int id);

    /** True when the reply is in the envelope; otherwise it is parsed whole into T. */
    protected boolean isEnvelope(String text) {
        return true;
    }

    @Override
    public void onText(Call call, String text, int id) {
        Object data = null;
        String msg = "";
        boolean ok = true;
        try {
            if (isEnvelope(text)) {
                JSONObject json = JSON.parseObject(text);
                msg = json.getString("userMsg");
                ok = json.getIntValue("code") == 0;
                if (ok) data = serializator.transform(json.getString("data"), type);
            } else {
                data = serializator.transform(text, type);
            }
        } catch (Exception e) {
            onError(call, new Exception(OkHttpUtils.getHintTxtDataError()), id);
            return;
        }
        if (ok) {
            onSucc(data, text, msg, id);
        } else {
            onError(call, new Exception(msg), id);
        }
    }

    @Override
    public void onResponse(T response, int id) {
        onSucc(response, "", "", id);
    }

    @Override
    public void onSucc(Object data) {
        onSucc(data, "", "", 0);
    }

    @Override
    public void onFail(String msg) {
        onError(null, new Exception(msg), 0);
    }
}
