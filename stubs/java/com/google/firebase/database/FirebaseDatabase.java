// Stand-in for Firebase Realtime Database (firebase-database is not served): the database of the process, an in-memory tree with listeners, reached through getInstance().
package com.google.firebase.database;

import java.util.Collections;

/**
 * One database for the process. There is no server: the data lives in memory for as long as the
 * process, and every reference of the process sees the same data. goOffline() stands for the
 * client's disconnect, on which the server makes the writes queued with onDisconnect().
 */
public class FirebaseDatabase {
  private static FirebaseDatabase instance;

  final MemoryTree tree = new MemoryTree(this);

  private FirebaseDatabase() {}

  public static synchronized FirebaseDatabase getInstance() {
    if (instance == null) {
      instance = new FirebaseDatabase();
    }
    return instance;
  }

  /** The root of the database. */
  public DatabaseReference getReference() {
    return new DatabaseReference(this, Collections.<String>emptyList());
  }

  /** Makes the writes queued with onDisconnect(), as the server does when the client disconnects. */
  public void goOffline() {
    tree.goOffline();
  }

  public void goOnline() {
    tree.goOnline();
  }
}
