/*
 * Plain Activity subclass with an empty body and no overrides.
 */
package com.ch999.order.page;

import android.app.Activity;

public class MyOrderActivity extends Activity {
}
