/*
 * Activity subclass with no members; it overrides no lifecycle method.
 */
package com.ch999.payment;

import android.app.Activity;

public class PayMentActivity extends Activity {
}
