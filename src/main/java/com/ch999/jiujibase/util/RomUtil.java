/*
 * Returns true only when Build.MANUFACTURER equals oppo, ignoring letter case.
 */
package com.ch999.jiujibase.util;

import android.os.Build;

public class RomUtil {

    public static boolean isOppo() {
        return "oppo".equalsIgnoreCase(Build.MANUFACTURER);
    }
}
