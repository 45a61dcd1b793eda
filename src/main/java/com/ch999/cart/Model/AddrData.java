/*
 * Latitude and longitude pair, readable through getters, with no setters here.
 */
package com.ch999.cart.Model;

public class AddrData {
    private double latitude;
    private double longitude;

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
