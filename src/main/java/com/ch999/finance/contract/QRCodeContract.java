/*
 * Model contract to fetch a QR code and a shop list, both delivered to callbacks as strings.
 */
package com.ch999.finance.contract;

import android.content.Context;

import com.ch999.jiujibase.util.ResultCallback;

public interface QRCodeContract {
    interface IQRCodeModel {
        void getQrCode(Context context, ResultCallback<String> callback);
        void requestShopList(Context context, ResultCallback<String> callback);
    }
}
