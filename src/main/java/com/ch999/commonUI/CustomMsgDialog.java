/*
 * Three static message helpers that show toasts rather than dialogs. The first two behave the same
 * and use a short duration; the third uses a long duration.
 */
package com.ch999.commonUI;

import android.content.Context;
import android.widget.Toast;

/**
 * Short messages shown to the user as toasts.
 */
public class CustomMsgDialog {

    public static void showToastDilaog(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static void showCustomToastDilaog(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static void showToastWithDilaog(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
    }
}
