/*
 * Holds one app-wide Otto bus that accepts posts and registrations from any thread.
 */
package com.scorpio.mylib.ottoBusProvider;

import com.squareup.otto.Bus;
import com.squareup.otto.ThreadEnforcer;

public class BusProvider {

    private static final Bus BUS = new Bus(ThreadEnforcer.ANY);

    public static Bus getInstance() {
        return BUS;
    }
}
