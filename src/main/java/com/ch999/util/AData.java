/*
 * Read-only holder of a user name, name and area; no code shown here assigns them, so they start
 * null.
 */
package com.ch999.util;

public class AData {
    private String userName;
    private String name;
    private String area;

    public String getUserName() {
        return userName;
    }

    public String getName() {
        return name;
    }

    public String getArea() {
        return area;
    }
}
