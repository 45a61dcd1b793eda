/*
 * Declares an empty activity that adds nothing to Activity.
 */
package com.ch999.user.authorization;

import android.app.Activity;

public class AuthorizationLoginActivity extends Activity {
}
