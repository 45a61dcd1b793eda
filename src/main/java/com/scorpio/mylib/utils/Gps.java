package com.scorpio.mylib.utils;

/**
 * A location fix. RxLocation emits only real fixes, so state stays 0 (the app skips -1).
 */
public class Gps {
    private int state;
    private double wgLat;
    private double wgLon;

    public Gps(double wgLat, double wgLon) {
        this.wgLat = wgLat;
        this.wgLon = wgLon;
    }

    public int getState() {
        return state;
    }

    public double getWgLat() {
        return wgLat;
    }

    public double getWgLon() {
        return wgLon;
    }

    @Override
    public String toString() {
        return wgLat + "," + wgLon;
    }
}
