/*
 * Wraps Routers.open for a url and an optional Bundle. Builder resolves the url and collects the
 * bundle, create() ties them to a Context, and go() opens the route and returns the boolean that
 * Routers.open gives.
 */
package com.scorpio.mylib.Routers;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import com.github.mzule.activityrouter.router.RouterCallback;
import com.github.mzule.activityrouter.router.Routers;

/**
 * Opens a route through Routers: a bare name such as "main" gets the default scheme, and the
 * bound Bundle's extras go with the started activity.
 */
public class MDRouters {
    /**
     * Static and shared by every builder. It is read inside build(action), so setDefaultScheme
     * must be called before building; until it is set, a bare name is used unchanged.
     */
    private static String defaultScheme = "";

    private final Context context;
    private final String url;
    private final Bundle bundle;

    private MDRouters(Context context, String url, Bundle bundle) {
        this.context = context;
        this.url = url;
        this.bundle = bundle;
    }

    public static void setDefaultScheme(String scheme) {
        defaultScheme = scheme;
    }

    public boolean go() {
        return go(null);
    }

    public boolean go(RouterCallback callback) {
        return Routers.open(context, Uri.parse(url), bundle, callback);
    }

    public static class Builder {
        private String url;
        private Bundle bundle;

        public Builder build(String action) {
            url = action.contains("://") ? action : defaultScheme + action;
            return this;
        }

        public Builder bind(Bundle bundle) {
            this.bundle = bundle;
            return this;
        }

        /**
         * build() must be called first; otherwise url is null and Uri.parse fails inside go().
         */
        public MDRouters create(Context context) {
            return new MDRouters(context, url, bundle);
        }
    }
}
