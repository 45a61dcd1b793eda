/*
 * Version code and download link, read-only through getters.
 */
package com.ch999.jiujibase.model;

public class UpdateBean {
    private int versionCode;
    private String link;

    public int getVersionCode() {
        return versionCode;
    }

    public String getLink() {
        return link;
    }
}
