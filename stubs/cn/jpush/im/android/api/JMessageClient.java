// Stand-in for the JMessage (Jiguang IM) SDK, which is not served here: no IM service, no user is logged in.
package cn.jpush.im.android.api;

import android.content.Context;

public class JMessageClient {

    public static void init(Context context, boolean msgRoaming) {
    }

    public static void registerEventReceiver(Object receiver) {
    }

    public static Object getMyInfo() {
        return null;
    }
}
