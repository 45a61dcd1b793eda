/*
 * Activity subclass that declares nothing beyond what Activity provides.
 */
package ch999.app.UI.View;

import android.app.Activity;

public class LoadFragment extends Activity {
}
