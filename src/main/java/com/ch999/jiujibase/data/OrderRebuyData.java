/*
 * Declares an empty class; its instances carry no fields or behavior.
 */
package com.ch999.jiujibase.data;

public class OrderRebuyData {
}
