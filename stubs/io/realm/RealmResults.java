// Stand-in for Realm's query results (Realm's native library does not load on the JVM): a list of the matched rows.
package io.realm;

import java.util.AbstractList;
import java.util.List;

public class RealmResults<E extends RealmObject> extends AbstractList<E> {
    private final List<RealmObject> table;
    private final List<E> rows;

    RealmResults(List<RealmObject> table, List<E> rows) {
        this.table = table;
        this.rows = rows;
    }

    @Override
    public E get(int index) {
        return rows.get(index);
    }

    @Override
    public int size() {
        return rows.size();
    }

    public void deleteAllFromRealm() {
        synchronized (table) {
            table.removeAll(rows);
        }
        rows.clear();
    }
}
