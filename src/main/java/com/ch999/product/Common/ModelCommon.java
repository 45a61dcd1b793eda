/*
 * Builds the common request headers from BaseInfo and the device in two forms, a RequestParams
 * object and a plain map, both using the same keys. Authorization is added only when the stored
 * value is non-empty, while Platform, City, UUID and Device are always set. The Device value uses
 * getModel to strip whitespace from the device model.
 */
package com.ch999.product.Common;

import android.content.Context;
import android.os.Build;

import com.ch999.jiujibase.data.BaseInfo;
import com.scorpio.mylib.Tools.Tools;
import com.scorpio.mylib.http.RequestParams;

import java.util.HashMap;
import java.util.Map;

public class ModelCommon {
    public static final String HOST_URL = "https://m.shop.example/web/api/";

    public RequestParams initHeader(Context context) {
        RequestParams header = new RequestParams();
        header.addHeader("Platform", "Android/" + Tools.getVersionCode(context));
        // Skipped when the stored value is empty, so no blank Authorization header is sent.
        if (!Tools.isEmpty(BaseInfo.getInstance(context).getInfo().getAuthorization())) {
            header.addHeader("Authorization", BaseInfo.getInstance(context).getInfo().getAuthorization());
        }
        header.addHeader("City", String.valueOf(BaseInfo.getInstance(context).getInfo().getCityId()));
        header.addHeader("UUID", BaseInfo.getInstance(context).getInfo().getUUID());
        // Device is the manufacturer, a space, then the model with its whitespace removed; a
        // manufacturer "Acme" and model "X 2" give "Acme X2".
        header.addHeader("Device", Build.MANUFACTURER + " " + getModel());
        return header;
    }

    /**
     * Mirrors initHeader key for key; a header added to only one of the two builders will be
     * missing from the other form.
     */
    public Map<String, String> initHeaderMap(Context context) {
        Map<String, String> header = new HashMap<>();
        header.put("Platform", "Android/" + Tools.getVersionCode(context));
        if (!Tools.isEmpty(BaseInfo.getInstance(context).getInfo().getAuthorization())) {
            header.put("Authorization", BaseInfo.getInstance(context).getInfo().getAuthorization());
        }
        header.put("City", String.valueOf(BaseInfo.getInstance(context).getInfo().getCityId()));
        header.put("UUID", BaseInfo.getInstance(context).getInfo().getUUID());
        header.put("Device", Build.MANUFACTURER + " " + getModel());
        return header;
    }

    public static String getModel() {
        String model = Build.MODEL;
        if (model != null) {
            model = model.trim().replaceAll("\\s*", "");
        } else {
            model = "";
        }
        return model;
    }
}
