// Stand-in for mzule ActivityRouter's RouterCallbackProvider (the library is not served here).
package com.github.mzule.activityrouter.router;

public interface RouterCallbackProvider {
    RouterCallback provideRouterCallback();
}
