// Stand-in for mzule ActivityRouter's MethodInvoker (the library is not served here); the route tables map none.
package com.github.mzule.activityrouter.router;

public interface MethodInvoker {
}
