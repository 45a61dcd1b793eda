/*
 * Activity subclass with no members of its own.
 */
package com.ch999.finance.view;

import android.app.Activity;

public class CapitalManageActivity extends Activity {
}
