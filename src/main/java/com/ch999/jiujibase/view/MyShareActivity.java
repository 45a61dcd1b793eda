/*
 * Activity subclass that adds no fields, methods or overrides at all.
 */
package com.ch999.jiujibase.view;

import android.app.Activity;

public class MyShareActivity extends Activity {
}
