// Stand-in for Realm's base class of stored objects (Realm's native library does not load on the JVM).
package io.realm;

public abstract class RealmObject {
}
