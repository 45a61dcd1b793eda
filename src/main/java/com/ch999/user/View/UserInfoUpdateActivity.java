/*
 * Declares an empty activity that adds nothing to Activity.
 */
package com.ch999.user.View;

import android.app.Activity;

public class UserInfoUpdateActivity extends Activity {
}
