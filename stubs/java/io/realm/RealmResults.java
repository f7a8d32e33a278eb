// Stand-in for Realm Java (its native library can't run on this JVM): the objects a query found, read again for change listeners after each commit.
package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class RealmResults<E extends RealmObject> extends AbstractList<E> {
    private final RealmQuery<E> query;
    /** Applied in turn with a stable sort, so the last one decides first. */
    private final List<Comparator<E>> orders;
    private final List<RealmChangeListener<RealmResults<E>>> listeners = new CopyOnWriteArrayList<>();
    private List<E> rows;

    RealmResults(RealmQuery<E> query, List<Comparator<E>> orders) {
        this.query = query;
        this.orders = orders;
        load();
    }

    private void load() {
        List<E> found = query.rows();
        for (Comparator<E> order : orders) {
            found.sort(order);
        }
        rows = found;
    }

    @Override
    public E get(int location) {
        return rows.get(location);
    }

    @Override
    public int size() {
        return rows.size();
    }

    /**
     * Nulls come first. Sort has only ASCENDING here.
     */
    @SuppressWarnings("unchecked")
    public RealmResults<E> sort(String fieldName, Sort sortOrder) {
        Comparator<Object> natural = Comparator.nullsFirst((a, b) -> ((Comparable<Object>) a).compareTo(b));
        List<Comparator<E>> sorted = new ArrayList<>(orders);
        sorted.add((a, b) -> natural.compare(RealmQuery.value(a, fieldName), RealmQuery.value(b, fieldName)));
        return new RealmResults<>(query, sorted);
    }

    public boolean deleteAllFromRealm() {
        List<E> deleted = rows;
        for (E object : deleted) {
            object.deleteFromRealm();
        }
        rows = new ArrayList<>();
        return !deleted.isEmpty();
    }

    public void addChangeListener(RealmChangeListener<RealmResults<E>> listener) {
        if (listeners.isEmpty()) {
            BaseRealm.watched.computeIfAbsent(query.realm.getPath(), path -> new CopyOnWriteArrayList<>()).add(this);
        }
        listeners.add(listener);
    }

    public void removeAllChangeListeners() {
        listeners.clear();
        List<RealmResults<?>> results = BaseRealm.watched.get(query.realm.getPath());
        if (results != null) {
            results.remove(this);
        }
    }

    void notifyListeners() {
        load();
        for (RealmChangeListener<RealmResults<E>> listener : listeners) {
            listener.onChange(this);
        }
    }
}
