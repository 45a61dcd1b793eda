/*
 * Two ways to read a hardware address as a string. One reads it from the Wi-Fi service's current
 * connection info. The other scans the network interfaces and returns the first one that has a
 * non-empty hardware address.
 */
package com.ch999.finance.util;

import android.content.Context;
import android.net.wifi.WifiManager;

import java.net.NetworkInterface;
import java.util.Collections;

/**
 * Device identifiers sent with the identity check.
 */
public class MyUtil {

    public static String getWifiMac(Context context) {
        WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        return wifi.getConnectionInfo().getMacAddress();
    }

    public static String getMacAddress() {
        try {
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                byte[] mac = ni.getHardwareAddress();
                if (mac == null || mac.length == 0) continue;
                StringBuilder sb = new StringBuilder();
                for (byte b : mac) {
                    // Each byte becomes two upper-case hex digits, joined by colons; for example,
                    // bytes 0x0A and 0x1B give "0A:1B".
                    sb.append(sb.length() > 0 ? ":" : "").append(String.format("%02X", b));
                }
                return sb.toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The empty string is returned when no interface has an address or when enumerating the
        // interfaces throws.
        return "";
    }
}
