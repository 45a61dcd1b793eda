/*
 * Plain Activity subclass with an empty body and no overrides.
 */
package com.ch999.topic.View.fragment;

import android.app.Activity;

public class AllCityActivity extends Activity {
}
