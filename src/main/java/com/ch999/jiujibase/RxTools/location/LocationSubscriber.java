/*
 * Rx Subscriber adapter for Gps values: each onNext is passed to onLocatedSucc and onError to
 * onLocatedFail, while completion does nothing.
 */
package com.ch999.jiujibase.RxTools.location;

import com.scorpio.mylib.utils.Gps;

import rx.Subscriber;

public abstract class LocationSubscriber extends Subscriber<Gps> {

    public abstract void onLocatedSucc(Gps gps);

    public abstract void onLocatedFail(Throwable e);

    @Override
    public void onNext(Gps gps) {
        onLocatedSucc(gps);
    }

    @Override
    public void onError(Throwable e) {
        onLocatedFail(e);
    }

    @Override
    public void onCompleted() {
    }
}
