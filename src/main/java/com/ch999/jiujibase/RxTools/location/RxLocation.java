/*
 * Singleton that wraps the LocationManager's last known fix in an Observable. Nothing is read
 * until subscription; then the GPS provider is tried first and the network provider second, and a
 * found fix is emitted as a Gps value.
 */
package com.ch999.jiujibase.RxTools.location;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;

import com.scorpio.mylib.utils.Gps;

import rx.Observable;

/**
 * The device's last known location (GPS, then network) as an Observable.
 */
public class RxLocation {
    private static final RxLocation instance = new RxLocation();

    public static RxLocation get() {
        return instance;
    }

    /**
     * Only fine location is checked, and locate does no permission check of its own, only
     * suppressing the lint warning.
     */
    public static boolean checkPermission(Activity activity) {
        return activity.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED;
    }

    @SuppressLint("MissingPermission")
    public Observable<Gps> locate(Activity activity) {
        // fromCallable defers the lookup until subscription and runs it on whichever scheduler the
        // subscriber uses.
        return Observable.fromCallable(() -> {
            LocationManager lm = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
            Location location = lm.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            if (location == null) {
                location = lm.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            }
            // With no cached fix from either provider, the Observable errors, which a
            // LocationSubscriber routes to onLocatedFail.
            if (location == null) {
                throw new IllegalStateException("no location available");
            }
            return new Gps(location.getLatitude(), location.getLongitude());
        });
    }
}
