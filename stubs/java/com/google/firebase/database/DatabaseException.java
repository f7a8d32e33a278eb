// Stand-in for Firebase Realtime Database (firebase-database is not served): the exception its calls throw for a bad path or a value it can't store.
package com.google.firebase.database;

/** Thrown for an invalid path or key, or a value that can't be written to the database. */
public class DatabaseException extends RuntimeException {
  public DatabaseException(String message) {
    super(message);
  }

  public DatabaseException(String message, Throwable cause) {
    super(message, cause);
  }
}
