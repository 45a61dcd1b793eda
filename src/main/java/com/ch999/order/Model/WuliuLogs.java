/*
 * Declares no fields or methods; only its type name exists.
 */
package com.ch999.order.Model;

public class WuliuLogs {
}
