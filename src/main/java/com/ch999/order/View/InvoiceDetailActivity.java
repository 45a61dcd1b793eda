/*
 * Activity subclass declaring no fields, methods or lifecycle overrides.
 */
package com.ch999.order.View;

import android.app.Activity;

public class InvoiceDetailActivity extends Activity {
}
