/*
 * Activity subclass declaring no fields or methods of its own.
 */
package com.ch999.cart;

import android.app.Activity;

public class CommitOrderSuccessActivity extends Activity {
}
