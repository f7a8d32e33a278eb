// Stand-in for Realm Java (its native library can't run on this JVM): letter case handling for RealmQuery.contains.
package io.realm;

public enum Case {
    INSENSITIVE
}
