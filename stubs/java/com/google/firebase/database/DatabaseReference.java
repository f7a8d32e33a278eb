// Stand-in for Firebase Realtime Database (firebase-database is not served): a location in the in-memory tree, read, written and listened to.
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.security.SecureRandom;
import java.util.List;

/**
 * A path in the database. Writes change the data at once and then tell the listeners; the Task a
 * write returns is already complete (there is no server to wait for).
 */
public class DatabaseReference extends Query {
  private static final String PUSH_CHARS = "-0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ_abcdefghijklmnopqrstuvwxyz";
  private static final SecureRandom RANDOM = new SecureRandom();
  private static long lastPushTime;
  private static final int[] lastRandomChars = new int[12];

  DatabaseReference(FirebaseDatabase database, List<String> path) {
    super(database, path);
  }

  /** A location below this one; the path may have several segments ("user/42/events"). */
  public DatabaseReference child(String pathString) {
    return new DatabaseReference(database, Paths.join(path, Paths.parse(pathString)));
  }

  /**
   * A child with a new unique key: 8 characters of the time in milliseconds then 12 random ones,
   * so keys made later sort after the earlier ones, also within one millisecond.
   */
  public DatabaseReference push() {
    return child(nextPushId());
  }

  private static synchronized String nextPushId() {
    long now = System.currentTimeMillis();
    boolean sameTime = now == lastPushTime;
    lastPushTime = now;
    char[] id = new char[20];
    for (int i = 7; i >= 0; i--) {
      id[i] = PUSH_CHARS.charAt((int) (now % 64));
      now /= 64;
    }
    if (!sameTime) {
      for (int i = 0; i < 12; i++) {
        lastRandomChars[i] = RANDOM.nextInt(64);
      }
    } else {
      // Same millisecond: count up from the last random part, so the new key still sorts after it.
      int i = 11;
      while (i >= 0 && lastRandomChars[i] == 63) {
        lastRandomChars[i] = 0;
        i--;
      }
      if (i >= 0) {
        lastRandomChars[i]++;
      }
    }
    for (int i = 0; i < 12; i++) {
      id[8 + i] = PUSH_CHARS.charAt(lastRandomChars[i]);
    }
    return new String(id);
  }

  /** Replaces the data here with value (null removes it); see ValueMapper for what may be written. */
  public Task<Void> setValue(Object value) {
    database.tree.write(path, ValueMapper.toNode(value));
    return Tasks.forResult(null);
  }

  public Task<Void> removeValue() {
    database.tree.write(path, null);
    return Tasks.forResult(null);
  }

  /** Writes made here by the server when this client disconnects (goOffline). */
  public OnDisconnect onDisconnect() {
    return new OnDisconnect(database, path);
  }

  /** The last segment of the path, null at the root. */
  public String getKey() {
    return path.isEmpty() ? null : path.get(path.size() - 1);
  }

  /** The location above this one, null at the root. */
  public DatabaseReference getParent() {
    return path.isEmpty() ? null : new DatabaseReference(database, path.subList(0, path.size() - 1));
  }

  @Override
  public String toString() {
    return Paths.toString(path);
  }
}
