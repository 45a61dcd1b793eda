/*
 * Activity subclass whose body declares no fields or methods.
 */
package com.ch999.cart.View;

import android.app.Activity;

public class ProductOnSaleNotifyActivity extends Activity {
}
