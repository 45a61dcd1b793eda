// Stand-in for mzule ActivityRouter's SimpleRouterCallback (the library is not served here).
package com.github.mzule.activityrouter.router;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

public class SimpleRouterCallback implements RouterCallback {
    @Override
    public void notFound(Context context, Uri uri) {
    }

    @Override
    public boolean beforeOpen(Context context, Uri uri) {
        return false;
    }

    @Override
    public void afterOpen(Context context, Uri uri) {
    }

    @Override
    public void error(Context context, Uri uri, Throwable e) {
        Log.e("Routers", "can't open " + uri, e);
    }
}
