/*
 * Wraps one private SharedPreferences file in static readers and a writer; init must run first,
 * because every other method reads the static field and throws NullPointerException while it is
 * still null.
 */
package config;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's one preferences file, opened once by the application.
 */
public class PreferencesProcess {
    private static SharedPreferences sp;

    public static void init(Context context, String name) {
        sp = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static int getInt(String key, int def) {
        return sp.getInt(key, def);
    }

    public static long getLong(String key, long def) {
        return sp.getLong(key, def);
    }

    public static void putString(String key, String value) {
        sp.edit().putString(key, value).apply();
    }
}
