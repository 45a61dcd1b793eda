/*
 * Declares an empty class with no fields or methods.
 */
package com.ch999.util;

public class WXData {
}
