// Stand-in for Realm Java (its native library can't run on this JVM): sort order for RealmResults.sort.
package io.realm;

public enum Sort {
    ASCENDING
}
