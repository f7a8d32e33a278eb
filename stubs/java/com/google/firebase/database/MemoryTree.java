// Stand-in for Firebase Realtime Database (firebase-database is not served): the in-memory tree behind FirebaseDatabase, holding the data of the process, its listeners and the onDisconnect writes.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.SortedMap;
import java.util.TreeMap;

/**
 * The data is one immutable tree: a node is null (no data), a leaf (String, Long, Double or
 * Boolean) or a non-empty SortedMap of child nodes. A write builds a new root sharing the untouched
 * branches, so a snapshot keeps the node it was given however the data changes later.
 *
 * <p>Listeners are told on the main looper, as the real client does (inline where there is no main
 * looper). Every write compares the old and new node at each listener's location and tells only the
 * listeners whose data changed: child events first, then value events.
 */
final class MemoryTree {
  /** Children come ordered by key: keys that are 32-bit integers first, by number, then the rest. */
  static final Comparator<String> KEY_ORDER = (a, b) -> {
    Integer ia = intKey(a);
    Integer ib = intKey(b);
    if (ia != null && ib != null) {
      return Integer.compare(ia, ib);
    }
    if (ia != null) {
      return -1;
    }
    if (ib != null) {
      return 1;
    }
    return a.compareTo(b);
  };

  private final FirebaseDatabase database;
  private Object root;
  private boolean online = true;
  private final List<Registration> registrations = new ArrayList<>();
  /** Writes queued by OnDisconnect, run in order when the client goes offline. */
  private final List<PendingWrite> onDisconnectWrites = new ArrayList<>();

  MemoryTree(FirebaseDatabase database) {
    this.database = database;
  }

  static Integer intKey(String key) {
    if (key.isEmpty() || key.length() > 11 || (key.length() > 1 && key.charAt(0) == '0')
        || key.equals("-0") || key.startsWith("-0")) {
      return null;
    }
    try {
      return Integer.parseInt(key);
    } catch (NumberFormatException e) {
      return null;
    }
  }

  static final class Registration {
    final List<String> path;
    final ValueEventListener valueListener;
    final ChildEventListener childListener;
    final boolean once;
    volatile boolean active = true;

    Registration(List<String> path, ValueEventListener valueListener, ChildEventListener childListener, boolean once) {
      this.path = path;
      this.valueListener = valueListener;
      this.childListener = childListener;
      this.once = once;
    }

    Object listener() {
      return valueListener != null ? valueListener : childListener;
    }
  }

  private static final class PendingWrite {
    final List<String> path;
    final Object node;

    PendingWrite(List<String> path, Object node) {
      this.path = path;
      this.node = node;
    }
  }

  // ---- reading ----

  synchronized Object read(List<String> path) {
    return nodeAt(root, path);
  }

  static Object nodeAt(Object node, List<String> path) {
    for (String key : path) {
      if (!(node instanceof Map)) {
        return null;
      }
      node = ((Map<?, ?>) node).get(key);
    }
    return node;
  }

  // ---- writing ----

  /** Replaces the node at path (null removes it) and tells the listeners whose data changed. */
  void write(List<String> path, Object node) {
    List<Runnable> events = new ArrayList<>();
    synchronized (this) {
      Object oldRoot = root;
      root = replace(root, path, 0, node);
      collectEvents(oldRoot, root, events);
    }
    deliver(events);
  }

  /** Writes each (relative path → node) of the map at base, as one change. */
  void update(List<String> base, Map<List<String>, Object> nodes) {
    List<Runnable> events = new ArrayList<>();
    synchronized (this) {
      Object oldRoot = root;
      Object newRoot = root;
      for (Map.Entry<List<String>, Object> entry : nodes.entrySet()) {
        List<String> path = new ArrayList<>(base);
        path.addAll(entry.getKey());
        newRoot = replace(newRoot, path, 0, entry.getValue());
      }
      root = newRoot;
      collectEvents(oldRoot, root, events);
    }
    deliver(events);
  }

  private static Object replace(Object node, List<String> path, int index, Object value) {
    if (index == path.size()) {
      return value;
    }
    TreeMap<String, Object> copy = new TreeMap<>(KEY_ORDER);
    if (node instanceof Map) {
      for (Map.Entry<?, ?> entry : ((Map<?, ?>) node).entrySet()) {
        copy.put((String) entry.getKey(), entry.getValue());
      }
    }
    String key = path.get(index);
    Object child = replace(copy.get(key), path, index + 1, value);
    if (child == null) {
      copy.remove(key);
    } else {
      copy.put(key, child);
    }
    return copy.isEmpty() ? null : Collections.unmodifiableSortedMap(copy);
  }

  // ---- listeners ----

  void addRegistration(Registration registration) {
    List<Runnable> events = new ArrayList<>();
    synchronized (this) {
      registrations.add(registration);
      Object node = nodeAt(root, registration.path);
      // A new listener is first told the data as it is now.
      if (registration.valueListener != null) {
        events.add(valueEvent(registration, node));
      } else {
        String previous = null;
        for (Map.Entry<String, Object> child : children(node).entrySet()) {
          events.add(childEvent(registration, ChildChange.ADDED, child.getKey(), child.getValue(), previous));
          previous = child.getKey();
        }
      }
    }
    deliver(events);
  }

  synchronized void removeRegistrations(List<String> path, Object listener) {
    Iterator<Registration> it = registrations.iterator();
    while (it.hasNext()) {
      Registration registration = it.next();
      if (registration.listener() == listener && registration.path.equals(path)) {
        registration.active = false;
        it.remove();
      }
    }
  }

  private void collectEvents(Object oldRoot, Object newRoot, List<Runnable> events) {
    List<Runnable> valueEvents = new ArrayList<>();
    for (Registration registration : new ArrayList<>(registrations)) {
      Object before = nodeAt(oldRoot, registration.path);
      Object after = nodeAt(newRoot, registration.path);
      if (Objects.equals(before, after)) {
        continue;
      }
      if (registration.valueListener != null) {
        valueEvents.add(valueEvent(registration, after));
        continue;
      }
      SortedMap<String, Object> oldChildren = children(before);
      SortedMap<String, Object> newChildren = children(after);
      for (Map.Entry<String, Object> child : oldChildren.entrySet()) {
        if (!newChildren.containsKey(child.getKey())) {
          events.add(childEvent(registration, ChildChange.REMOVED, child.getKey(), child.getValue(), null));
        }
      }
      String previous = null;
      for (Map.Entry<String, Object> child : newChildren.entrySet()) {
        Object old = oldChildren.get(child.getKey());
        if (old == null) {
          events.add(childEvent(registration, ChildChange.ADDED, child.getKey(), child.getValue(), previous));
        } else if (!old.equals(child.getValue())) {
          events.add(childEvent(registration, ChildChange.CHANGED, child.getKey(), child.getValue(), previous));
        }
        previous = child.getKey();
      }
    }
    events.addAll(valueEvents);
  }

  @SuppressWarnings("unchecked")
  private static SortedMap<String, Object> children(Object node) {
    if (node instanceof SortedMap) {
      return (SortedMap<String, Object>) node;
    }
    return Collections.emptySortedMap();
  }

  private enum ChildChange { ADDED, CHANGED, REMOVED }

  private Runnable valueEvent(Registration registration, Object node) {
    DataSnapshot snapshot = new DataSnapshot(new DatabaseReference(database, registration.path), node);
    return () -> {
      if (!registration.active) {
        return;
      }
      if (registration.once) {
        removeRegistrations(registration.path, registration.valueListener);
      }
      registration.valueListener.onDataChange(snapshot);
    };
  }

  private Runnable childEvent(Registration registration, ChildChange change,
      String key, Object node, String previous) {
    List<String> childPath = new ArrayList<>(registration.path);
    childPath.add(key);
    DataSnapshot snapshot = new DataSnapshot(new DatabaseReference(database, childPath), node);
    return () -> {
      if (!registration.active) {
        return;
      }
      switch (change) {
        case ADDED:
          registration.childListener.onChildAdded(snapshot, previous);
          break;
        case CHANGED:
          registration.childListener.onChildChanged(snapshot, previous);
          break;
        default:
          registration.childListener.onChildRemoved(snapshot);
          break;
      }
    };
  }

  private static void deliver(List<Runnable> events) {
    if (events.isEmpty()) {
      return;
    }
    Looper main = Looper.getMainLooper();
    if (main == null) {
      for (Runnable event : events) {
        event.run();
      }
      return;
    }
    Handler handler = new Handler(main);
    for (Runnable event : events) {
      handler.post(event);
    }
  }

  // ---- connection ----

  synchronized void queueOnDisconnect(List<String> path, Object node) {
    onDisconnectWrites.add(new PendingWrite(path, node));
  }

  /** Drops the queued onDisconnect writes at path and below it. */
  synchronized void cancelOnDisconnect(List<String> path) {
    onDisconnectWrites.removeIf(write -> write.path.size() >= path.size()
        && write.path.subList(0, path.size()).equals(path));
  }

  /**
   * Going offline is the disconnect the server acts on: the queued onDisconnect writes are made,
   * in the order they were queued, and are then forgotten.
   */
  void goOffline() {
    List<PendingWrite> writes;
    synchronized (this) {
      if (!online) {
        return;
      }
      online = false;
      writes = new ArrayList<>(onDisconnectWrites);
      onDisconnectWrites.clear();
    }
    for (PendingWrite write : writes) {
      write(write.path, write.node);
    }
  }

  synchronized void goOnline() {
    online = true;
  }

  synchronized boolean isOnline() {
    return online;
  }
}
