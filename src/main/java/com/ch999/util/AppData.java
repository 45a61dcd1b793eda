/*
 * Mutable holder of three strings, apppkg, appcls and appname, each with a plain getter and
 * setter; all of them stay null until set.
 */
package com.ch999.util;

public class AppData {
    private String apppkg;
    private String appcls;
    private String appname;

    public String getApppkg() {
        return apppkg;
    }

    public void setApppkg(String apppkg) {
        this.apppkg = apppkg;
    }

    public String getAppcls() {
        return appcls;
    }

    public void setAppcls(String appcls) {
        this.appcls = appcls;
    }

    public String getAppname() {
        return appname;
    }

    public void setAppname(String appname) {
        this.appname = appname;
    }
}
