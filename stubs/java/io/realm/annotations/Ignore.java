// Stand-in for Realm Java (its native library can't run on this JVM): marks a field Realm does not store.
package io.realm.annotations;

public @interface Ignore {
}
