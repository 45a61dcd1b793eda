package com.scorpio.mylib.utils;

/**
 * A location fix; state -1 means there is none.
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
        return state == -1 ? "" : wgLat + "," + wgLon;
    }
}
