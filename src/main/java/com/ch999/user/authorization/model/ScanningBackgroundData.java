/*
 * Declares an empty model class with no fields or methods.
 */
package com.ch999.user.authorization.model;

public class ScanningBackgroundData {
}
