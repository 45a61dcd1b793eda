/*
 * Empty Activity subclass; nothing in it changes Activity behaviour.
 */
package com.ch999.order.View;

import android.app.Activity;

public class InvoiceEditActivity extends Activity {
}
