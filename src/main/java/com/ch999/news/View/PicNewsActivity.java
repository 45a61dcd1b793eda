/*
 * Activity subclass with an empty body and no overridden behaviour.
 */
package com.ch999.news.View;

import android.app.Activity;

public class PicNewsActivity extends Activity {
}
