// Stand-in for Realm Java (its native library can't run on this JVM): called with the results after each committed write.
package io.realm;

public interface RealmChangeListener<T> {
    void onChange(T t);
}
