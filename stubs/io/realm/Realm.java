// Stand-in for the Realm database, whose native library does not load on the JVM: an in-memory store per configuration name.
package io.realm;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Realm {
    private static final Map<String, Realm> REALMS = new HashMap<>();
    private final Map<Class<?>, List<RealmObject>> tables = new HashMap<>();

    /**
     * Empty in this stub. Real Realm needs init to run before any other use, and this stub does
     * not check that it ran.
     */
    public static void init(Context context) {
    }

    public static synchronized Realm getInstance(RealmConfiguration configuration) {
        Realm realm = REALMS.get(configuration.getRealmFileName());
        if (realm == null) {
            realm = new Realm();
            REALMS.put(configuration.getRealmFileName(), realm);
        }
        return realm;
    }

    private synchronized List<RealmObject> table(Class<?> clazz) {
        List<RealmObject> table = tables.get(clazz);
        if (table == null) {
            table = new ArrayList<>();
            tables.put(clazz, table);
        }
        return table;
    }

    /**
     * No write transaction is needed here, unlike Realm, which throws IllegalStateException for
     * writes made outside one.
     */
    public void insert(RealmObject object) {
        List<RealmObject> table = table(object.getClass());
        synchronized (table) {
            table.add(object);
        }
    }

    public void insert(Collection<? extends RealmObject> objects) {
        for (RealmObject object : objects) {
            insert(object);
        }
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(table(clazz));
    }

    public void delete(Class<? extends RealmObject> clazz) {
        List<RealmObject> table = table(clazz);
        synchronized (table) {
            table.clear();
        }
    }
}
