/*
 * Declares an empty class that nests an empty static DataBean class.
 */
package com.ch999.util;

public class NewUserData {
    public static class DataBean {
    }
}
