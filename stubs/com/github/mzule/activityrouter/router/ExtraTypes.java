// Stand-in for mzule ActivityRouter's ExtraTypes (the library is not served here): which route
// parameters become int or boolean extras (the route tables rename none: setTransfer is always given null).
package com.github.mzule.activityrouter.router;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class ExtraTypes {
    private List<String> intExtra = Collections.emptyList();
    private List<String> booleanExtra = Collections.emptyList();

    public void setIntExtra(String[] names) {
        intExtra = Arrays.asList(names);
    }

    public void setBooleanExtra(String[] names) {
        booleanExtra = Arrays.asList(names);
    }

    public void setTransfer(Map<String, String> transfer) {
    }

    boolean isInt(String name) {
        return intExtra.contains(name);
    }

    boolean isBoolean(String name) {
        return booleanExtra.contains(name);
    }
}
