/*
 * Empty Activity subclass with no lifecycle overrides.
 */
package com.ch999.chatjiuji.activity;

import android.app.Activity;

public class ChatActivity extends Activity {
}
