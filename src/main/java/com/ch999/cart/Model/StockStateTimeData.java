/*
 * Empty class; it declares no state and no behaviour.
 */
package com.ch999.cart.Model;

public class StockStateTimeData {
}
