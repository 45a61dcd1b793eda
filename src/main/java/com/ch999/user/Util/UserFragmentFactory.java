/*
 * Holds one int key constant, Feedback, with the value 1.
 */
package com.ch999.user.Util;

public class UserFragmentFactory {

    public static final int Feedback = 1;
}
