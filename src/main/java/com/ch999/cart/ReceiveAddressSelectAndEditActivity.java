/*
 * Empty Activity subclass adding nothing to Activity.
 */
package com.ch999.cart;

import android.app.Activity;

public class ReceiveAddressSelectAndEditActivity extends Activity {
}
