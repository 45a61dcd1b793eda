// Stand-in for the Tencent Bugly upgrade SDK (not runnable here): holds its two switches.
package com.tencent.bugly.beta;

public class Beta {
    public static boolean autoCheckUpgrade = true;
    public static boolean enableNotification = true;
}
