/*
 * Activity subclass with an empty class body here.
 */
package com.ch999.chatjiuji.activity;

import android.app.Activity;

public class MyKefuActivity extends Activity {
}
