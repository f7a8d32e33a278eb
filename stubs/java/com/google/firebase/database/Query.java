// Stand-in for Firebase Realtime Database (firebase-database is not served): a location that value and child listeners are added to and removed from.
package com.google.firebase.database;

import java.util.List;

/**
 * The listeners of one location. Adding one tells it the data as it is now, then on every change
 * (on the main looper); removing it stops the events for this location only.
 */
public class Query {
  final FirebaseDatabase database;
  final List<String> path;

  Query(FirebaseDatabase database, List<String> path) {
    this.database = database;
    this.path = path;
  }

  public ValueEventListener addValueEventListener(ValueEventListener listener) {
    database.tree.addRegistration(new MemoryTree.Registration(path, listener, null, false));
    return listener;
  }

  /** Told the current value once, then removed. */
  public void addListenerForSingleValueEvent(ValueEventListener listener) {
    database.tree.addRegistration(new MemoryTree.Registration(path, listener, null, true));
  }

  public ChildEventListener addChildEventListener(ChildEventListener listener) {
    database.tree.addRegistration(new MemoryTree.Registration(path, null, listener, false));
    return listener;
  }

  public void removeEventListener(ValueEventListener listener) {
    if (listener == null) {
      throw new NullPointerException("listener must not be null");
    }
    database.tree.removeRegistrations(path, listener);
  }

  public void removeEventListener(ChildEventListener listener) {
    if (listener == null) {
      throw new NullPointerException("listener must not be null");
    }
    database.tree.removeRegistrations(path, listener);
  }
}
