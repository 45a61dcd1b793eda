/*
 * Activity subclass with no members, so Activity defaults apply throughout.
 */
package com.ch999.order.View;

import android.app.Activity;

public class MyInvoicesActivity extends Activity {
}
