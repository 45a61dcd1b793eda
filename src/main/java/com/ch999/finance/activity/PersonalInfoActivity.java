/*
 * Activity subclass whose body contains no code.
 */
package com.ch999.finance.activity;

import android.app.Activity;

public class PersonalInfoActivity extends Activity {
}
