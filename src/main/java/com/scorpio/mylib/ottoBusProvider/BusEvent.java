/*
 * Event object for the bus that carries a single int action code.
 */
package com.scorpio.mylib.ottoBusProvider;

public class BusEvent {

    private int action;

    public int getAction() {
        return action;
    }

    public void setAction(int action) {
        this.action = action;
    }
}
