// Stand-in for Firebase Realtime Database (firebase-database is not served): writes queued at a location, made when the client disconnects (FirebaseDatabase.goOffline()).
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.List;

public class OnDisconnect {
  private final FirebaseDatabase database;
  private final List<String> path;

  OnDisconnect(FirebaseDatabase database, List<String> path) {
    this.database = database;
    this.path = path;
  }

  /** The Task completes when the write is queued, as the server's acknowledgement would. */
  public Task<Void> setValue(Object value) {
    database.tree.queueOnDisconnect(path, ValueMapper.toNode(value));
    return Tasks.forResult(null);
  }

  public Task<Void> removeValue() {
    database.tree.queueOnDisconnect(path, null);
    return Tasks.forResult(null);
  }

  /** Drops the writes queued here and below. */
  public Task<Void> cancel() {
    database.tree.cancelOnDisconnect(path);
    return Tasks.forResult(null);
  }
}
