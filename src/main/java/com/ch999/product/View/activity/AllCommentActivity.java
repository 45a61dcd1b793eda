/*
 * Activity subclass with no overrides, so it behaves as plain Activity.
 */
package com.ch999.product.View.activity;

import android.app.Activity;

public class AllCommentActivity extends Activity {
}
