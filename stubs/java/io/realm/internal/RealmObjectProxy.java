// Stand-in for Realm Java (its native library can't run on this JVM): the interface of Realm's generated proxies; no object here is one.
package io.realm.internal;

public interface RealmObjectProxy {
    void realm$injectObjectContext();
}
