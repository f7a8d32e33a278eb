// Stand-in for Realm Java (its native library can't run on this JVM): transactions and the in-memory stores, one per Realm file path, kept for the whole process.
package io.realm;

import java.io.Closeable;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class BaseRealm implements Closeable {
    /** Stored objects by file path, then by model class, in insertion order. */
    static final Map<String, Map<Class<?>, List<RealmObject>>> files = new ConcurrentHashMap<>();
    /** Results with change listeners, by file path. */
    static final Map<String, List<RealmResults<?>>> watched = new ConcurrentHashMap<>();

    final RealmConfiguration configuration;
    boolean inTransaction;
    private boolean closed;

    BaseRealm(RealmConfiguration configuration) {
        this.configuration = configuration;
    }

    List<RealmObject> table(Class<?> clazz) {
        return files.computeIfAbsent(configuration.path, path -> new ConcurrentHashMap<>())
                .computeIfAbsent(clazz, c -> new CopyOnWriteArrayList<>());
    }

    public void beginTransaction() {
        inTransaction = true;
    }

    /**
     * Ends the transaction and calls the change listeners of this file at once, on this thread.
     */
    public void commitTransaction() {
        inTransaction = false;
        for (RealmResults<?> results : watched.getOrDefault(configuration.path, List.of())) {
            results.notifyListeners();
        }
    }

    /**
     * Ends the transaction without calling the listeners; its writes are not undone.
     */
    public void cancelTransaction() {
        inTransaction = false;
    }

    public boolean isInTransaction() {
        return inTransaction;
    }

    public String getPath() {
        return configuration.path;
    }

    /**
     * Nothing to release: the data stays for the process, and this instance stays usable.
     */
    @Override
    public void close() {
        closed = true;
    }

    public boolean isClosed() {
        return closed;
    }
}
