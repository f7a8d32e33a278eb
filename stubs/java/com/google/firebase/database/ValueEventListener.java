// Stand-in for Firebase Realtime Database (firebase-database is not served): the listener told the whole value at a location, once on registration and again on each change.
package com.google.firebase.database;

public interface ValueEventListener {
  void onDataChange(DataSnapshot snapshot);

  void onCancelled(DatabaseError error);
}
