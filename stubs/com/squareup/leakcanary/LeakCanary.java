// Stand-in for LeakCanary (needs the unserved support libraries): no analyzer process, install watches nothing.
package com.squareup.leakcanary;

import android.app.Application;
import android.content.Context;

public class LeakCanary {

    public static boolean isInAnalyzerProcess(Context context) {
        return false;
    }

    public static void install(Application application) {
    }
}
