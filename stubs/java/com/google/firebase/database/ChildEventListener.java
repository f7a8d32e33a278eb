// Stand-in for Firebase Realtime Database (firebase-database is not served): the listener told of each child added, changed or removed under a location.
package com.google.firebase.database;

/**
 * previousChildName is the key of the child ordered just before this one (children are ordered by
 * key), or null for the first child.
 */
public interface ChildEventListener {
  void onChildAdded(DataSnapshot snapshot, String previousChildName);

  void onChildChanged(DataSnapshot snapshot, String previousChildName);

  void onChildRemoved(DataSnapshot snapshot);

  void onChildMoved(DataSnapshot snapshot, String previousChildName);

  void onCancelled(DatabaseError error);
}
