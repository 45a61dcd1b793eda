/*
 * Reads the stored login, device and location values out of SharedPreferences once, in the
 * constructor, so later changes to the preferences don't reach an existing instance. Every string
 * field falls back to an empty string when its key is absent, so the getters give empty text
 * rather than null for missing keys.
 */
package com.ch999.util;

import android.content.SharedPreferences;

/**
 * A snapshot of the stored login, device and location info.
 */
public class BaseData {
    private String userId;
    private String signTicket;
    private String authorization;
    private String nikeName;
    private String userLevel;
    private int cityId;
    private String UUID;
    private String lat;
    private String lng;

    public BaseData(SharedPreferences sp) {
        userId = sp.getString("userId", "");
        signTicket = sp.getString("signTicket", "");
        authorization = sp.getString("authorization", "");
        nikeName = sp.getString("nikeName", "");
        userLevel = sp.getString("userLevel", "");
        UUID = sp.getString("UUID", "");
        lat = sp.getString("lat", "");
        lng = sp.getString("lng", "");
        // cityId is stored as text and parsed here. A missing key gives 0, but an empty or
        // non-numeric stored value makes the constructor throw NumberFormatException.
        cityId = Integer.parseInt(sp.getString("cityId", "0"));
    }

    public String getUserId() {
        return userId;
    }

    public String getSignTicket() {
        return signTicket;
    }

    public String getAuthorization() {
        return authorization;
    }

    public String getNikeName() {
        return nikeName;
    }

    public String getUserLevel() {
        return userLevel;
    }

    public int getCityId() {
        return cityId;
    }

    public String getUUID() {
        return UUID;
    }

    public String getLatStr() {
        return lat;
    }

    public String getLngStr() {
        return lng;
    }

    /**
     * Joins latitude first: lat "22.5" and lng "114.1" give "22.5,114.1". Only lat is tested, so
     * an empty lat yields an empty string whatever lng holds.
     */
    public String getLatLngStr() {
        return lat.isEmpty() ? "" : lat + "," + lng;
    }

    /**
     * Gives the same pair with longitude first, so the values above give "114.1,22.5"; here too an
     * empty lat yields an empty string.
     */
    public String getLngLatStr() {
        return lat.isEmpty() ? "" : lng + "," + lat;
    }
}
