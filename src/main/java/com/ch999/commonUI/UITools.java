/*
 * Static UI helpers. They store a cookie URL in a static field, convert dp to pixels with the
 * display density, and show AlertDialogs: a confirm-before-dialling prompt and a two-button
 * message with caller-supplied listeners.
 */
package com.ch999.commonUI;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;

import com.scorpio.mylib.Tools.Tools;

public class UITools {

    // Cookie domain of the shop's web pages, set at app start.
    private static String cookieUrl;

    public static void setCookieUrl(String url) {
        cookieUrl = url;
    }

    public static int dip2px(Context context, int dp) {
        // Rounds to the nearest whole pixel: 10 dp at density 2.75 gives 27.5, which rounds to 28.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    // Asks before dialling: the positive button opens the dialler with the number.
    public static void showCallDialog(final Context context, String title, final String phone, String ok, String cancel) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(phone)
                .setPositiveButton(ok, (dialog, which) ->
                        Tools.tel(context, Uri.parse("tel:" + phone)))
                .setNegativeButton(cancel, null)
                .show();
    }

    /**
     * Either listener may be null, and that button then just dismisses the dialog. When cancelable
     * is false, the back key and taps outside the dialog cannot close it.
     */
    public static void showMsgAndClick(Context context, String title, String msg, String ok, String cancel,
                                              boolean cancelable, DialogInterface.OnClickListener okListener,
                                              DialogInterface.OnClickListener cancelListener) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(msg)
                .setCancelable(cancelable)
                .setPositiveButton(ok, okListener)
                .setNegativeButton(cancel, cancelListener)
                .show();
    }
}
