/*
 * Activity subclass declaring no fields, methods or lifecycle overrides.
 */
package com.ch999.topic;

import android.app.Activity;

public class ShopPositionIntroduceActivity extends Activity {
}
