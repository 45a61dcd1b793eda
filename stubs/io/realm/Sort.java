// Stand-in for Realm's sort order (Realm's native library does not load on the JVM).
package io.realm;

public enum Sort {
    ASCENDING, DESCENDING
}
