// Stand-in for the Tencent Bugly SDK (native crash reporting, not runnable here): init does nothing.
package com.tencent.bugly;

import android.content.Context;

public class Bugly {

    public static void init(Context context, String appId, boolean isDebug) {
    }
}
