// Stand-in for mzule ActivityRouter's MethodInvoker (the library is not served here).
package com.github.mzule.activityrouter.router;

import android.content.Context;
import android.os.Bundle;

public interface MethodInvoker {
    void invoke(Context context, Bundle bundle);
}
