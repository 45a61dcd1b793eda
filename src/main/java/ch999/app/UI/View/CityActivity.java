/*
 * Activity subclass with no members or lifecycle code of its own.
 */
package ch999.app.UI.View;

import android.app.Activity;

public class CityActivity extends Activity {
}
