/*
 * Two public static, mutable base URL fields with no initial value.
 */
package com.ch999.detect.mode;

public class API {
    public static String BASE_DETECT_URL;
    public static String BASE_CHECK_URL;
}
