// Stand-in for Firebase Realtime Database (firebase-database is not served): splits and checks the paths and keys given to child() and to the values written.
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

final class Paths {
  private Paths() {}

  /** "a/b//c/" gives [a, b, c]: empty segments from extra slashes are dropped, as the client does. */
  static List<String> parse(String path) {
    if (path == null) {
      throw new NullPointerException("Can't pass null for argument 'pathString' in child()");
    }
    List<String> segments = new ArrayList<>();
    for (String segment : path.split("/")) {
      if (!segment.isEmpty()) {
        validate(segment, path);
        segments.add(segment);
      }
    }
    return Collections.unmodifiableList(segments);
  }

  static List<String> join(List<String> base, List<String> relative) {
    List<String> joined = new ArrayList<>(base);
    joined.addAll(relative);
    return Collections.unmodifiableList(joined);
  }

  static void validateKey(String key) {
    if (key.isEmpty() || key.contains("/")) {
      throw new DatabaseException("Invalid key: " + key + ". Keys must not contain '/', '.', '#', '$', '[', or ']'");
    }
    validate(key, key);
  }

  private static void validate(String segment, String whole) {
    for (int i = 0; i < segment.length(); i++) {
      char c = segment.charAt(i);
      if (c == '.' || c == '#' || c == '$' || c == '[' || c == ']' || c < 32 || c == 127) {
        throw new DatabaseException("Invalid Firebase Database path: " + whole
            + ". Firebase Database paths must not contain '.', '#', '$', '[', or ']'");
      }
    }
  }

  static String toString(List<String> path) {
    return "/" + String.join("/", path);
  }
}
