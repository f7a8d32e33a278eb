// Stand-in for Firebase Realtime Database (firebase-database is not served): the error handed to onCancelled; the in-memory database never cancels a listener, so none is ever made.
package com.google.firebase.database;

/** Why a listener was cancelled: a code and a message. */
public class DatabaseError {
  private final int code;
  private final String message;

  DatabaseError(int code, String message) {
    this.code = code;
    this.message = message;
  }

  public int getCode() {
    return code;
  }

  public String getMessage() {
    return message;
  }

  @Override
  public String toString() {
    return "DatabaseError: " + message;
  }
}
