/*
 * Activity subclass whose body is empty, adding no behaviour to Activity.
 */
package ch999.app.UI.View;

import android.app.Activity;

public class MainActivity extends Activity {
}
