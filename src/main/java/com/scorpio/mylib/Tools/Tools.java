/*
 * Static helpers that act on a given Context: the network type, cookies, the device id, package
 * versions and opening the dialer. They read or act on the Context's system services and keep no
 * state of their own.
 */
package com.scorpio.mylib.Tools;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.webkit.CookieManager;

import com.scorpio.mylib.http.cookie.ReceivedCookiesInterceptor;

public class Tools {

    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    /**
     * The active network: 0 none, 1 WIFI, 2 2G, 3 3G, 4 4G or newer.
     */
    public static int getAPNType(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        // Returns 0 both when there is no active network and when the active one is not yet
        // connected.
        if (info == null || !info.isConnected()) {
            return 0;
        }
        // Wi-Fi returns before the subtype switch, so its subtype is never consulted.
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return 1;
        }
        switch (info.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
                return 2;
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
                return 3;
            // Any subtype not listed above, including LTE, NR and NETWORK_TYPE_UNKNOWN, counts as
            // 4. A connected non-Wi-Fi network with an unknown subtype therefore reports the
            // fastest class.
            default:
                return 4;
        }
    }

    /** Stores a "name=value" cookie for the app's HTTP requests and its web views. */
    public static void setCookie(Context context, String domain, String cookie) {
        // Writes both stores: the app's cookie preferences, which AddCookiesInterceptor sends with
        // HTTP requests, and the WebView CookieManager under the given domain.
        ReceivedCookiesInterceptor.save(context, cookie);
        CookieManager.getInstance().setCookie(domain, cookie);
    }

    public static String getIMEI(Context context) {
        // Returns ANDROID_ID. A null id becomes an empty string, so callers need no null check.
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    /** The version name of pkg, or of the context's own package when pkg is empty. */
    public static String currentVersion(Context context, String pkg) {
        PackageInfo info = packageInfo(context, isEmpty(pkg) ? context.getPackageName() : pkg);
        // A package that isn't found and a missing versionName both give an empty string.
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    public static int getVersionCode(Context context) {
        PackageInfo info = packageInfo(context, context.getPackageName());
        // An unknown package gives 0.
        return info == null ? 0 : info.versionCode;
    }

    /**
     * Flags 0 asks for no extra package info. An unknown package gives null instead of throwing.
     */
    private static PackageInfo packageInfo(Context context, String pkg) {
        try {
            return context.getPackageManager().getPackageInfo(pkg, 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static void tel(Context context, Uri uri) {
        // ACTION_DIAL opens the dialer prefilled with the uri, for example tel:123, and does not
        // place the call.
        context.startActivity(new Intent(Intent.ACTION_DIAL, uri));
    }
}
