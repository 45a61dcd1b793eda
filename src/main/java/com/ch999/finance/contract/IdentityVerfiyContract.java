/*
 * Model contract to submit identity details plus a contact person for checking, and to post a
 * content string; both return a string result to the callback.
 */
package com.ch999.finance.contract;

import android.content.Context;

import com.ch999.jiujibase.util.ResultCallback;

public interface IdentityVerfiyContract {
    interface IIdentityVerfiyModel {
        void checkIdentity(Context context, String realName, String telephone, String idNum, String qq, String contactPhone, String contactName, ResultCallback<String> callback);
        void postContact(Context context, String content, ResultCallback<String> callback);
    }
}
