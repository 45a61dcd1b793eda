/*
 * Declares an empty activity that adds nothing to Activity.
 */
package com.ch999.user;

import android.app.Activity;

public class UserCenterActivity extends Activity {
}
