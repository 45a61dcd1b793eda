// Stand-in for mzule ActivityRouter's Routers (the library is not served here): a table of link
// formats mapped to activities, filled once by RouterInit, that resolves and opens links.
package com.github.mzule.activityrouter.router;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public class Routers {
    public static final String KEY_RAW_URL = "com.github.mzule.activityrouter.router.KeyRawUrl";

    private static final List<Mapping> mappings = new ArrayList<>();
    private static boolean initialized;

    static void map(String format, Class<? extends Activity> activity, MethodInvoker method, ExtraTypes extraTypes) {
        mappings.add(new Mapping(format, activity, extraTypes));
    }

    private static synchronized void initIfNeed() {
        if (!initialized) {
            initialized = true;
            RouterInit.init();
        }
    }

    /**
     * Opens uri with the route's extras plus the given ones (which win). Without a callback the
     * Application's RouterCallbackProvider is asked.
     */
    public static boolean open(Context context, Uri uri, Bundle extras, RouterCallback callback) {
        if (callback == null && context.getApplicationContext() instanceof RouterCallbackProvider) {
            callback = ((RouterCallbackProvider) context.getApplicationContext()).provideRouterCallback();
        }
        if (callback != null && callback.beforeOpen(context, uri)) {
            return true;
        }
        Intent intent;
        try {
            intent = find(context, uri);
            if (intent != null) {
                if (extras != null) {
                    intent.putExtras(extras);
                }
                if (!(context instanceof Activity)) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                context.startActivity(intent);
            }
        } catch (RuntimeException e) {
            if (callback != null) {
                callback.error(context, uri, e);
            }
            return false;
        }
        if (callback != null) {
            if (intent == null) {
                callback.notFound(context, uri);
            } else {
                callback.afterOpen(context, uri);
            }
        }
        return intent != null;
    }

    /** The intent that url opens, or null when no route matches (or its typed extras don't parse). */
    public static Intent resolve(Context context, String url) {
        Uri uri = Uri.parse(url);
        try {
            return find(context, uri);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** The intent of the first route that uri matches, or null. */
    private static Intent find(Context context, Uri uri) {
        initIfNeed();
        for (Mapping mapping : mappings) {
            Bundle extras = mapping.extras(uri);
            if (extras != null) {
                return mapping.intent(context, uri, extras);
            }
        }
        return null;
    }

    private static class Mapping {
        final Class<? extends Activity> activity;
        final ExtraTypes extraTypes;
        // A format without "://" names a route under any scheme.
        final boolean anyScheme;
        final Uri format;

        Mapping(String format, Class<? extends Activity> activity, ExtraTypes extraTypes) {
            this.activity = activity;
            this.extraTypes = extraTypes;
            anyScheme = !format.contains("://");
            this.format = Uri.parse(anyScheme ? "any://" + format : format);
        }

        Intent intent(Context context, Uri uri, Bundle extras) {
            Intent intent = new Intent(context, activity);
            intent.putExtras(extras);
            intent.putExtra(KEY_RAW_URL, uri.toString());
            return intent;
        }

        /** The extras uri carries under this format, or null when it doesn't match. */
        Bundle extras(Uri uri) {
            List<String> want = format.getPathSegments();
            List<String> have = uri.getPathSegments();
            if (!anyScheme && !format.getScheme().equals(uri.getScheme())
                    || !format.getHost().equals(uri.getHost()) || want.size() != have.size()
                    || format.getFragment() != null && !format.getFragment().equals(uri.getFragment())) {
                return null;
            }
            for (int i = 0; i < want.size(); i++) {
                if (!want.get(i).startsWith(":") && !want.get(i).equals(have.get(i))) {
                    return null;
                }
            }
            Bundle bundle = new Bundle();
            for (int i = 0; i < want.size(); i++) {
                if (want.get(i).startsWith(":")) {
                    put(bundle, want.get(i).substring(1), have.get(i));
                }
            }
            String query = uri.getQuery();
            String capture = format.getQuery();
            // "rush.aspx?:qid" takes a bare query such as "rush.aspx?123" as qid.
            if (capture != null && capture.startsWith(":") && query != null && !query.contains("=")) {
                put(bundle, capture.substring(1), query);
            } else if (query != null) {
                for (String name : uri.getQueryParameterNames()) {
                    put(bundle, name, uri.getQueryParameter(name));
                }
            }
            return bundle;
        }

        private void put(Bundle bundle, String name, String value) {
            if (extraTypes.isInt(name)) {
                bundle.putInt(name, Integer.parseInt(value));
            } else if (extraTypes.isBoolean(name)) {
                bundle.putBoolean(name, Boolean.parseBoolean(value));
            } else {
                bundle.putString(name, value);
            }
        }
    }
}
