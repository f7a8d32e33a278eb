// Stand-in for Firebase Realtime Database (firebase-database is not served): the data at a location as it was when an event was raised.
package com.google.firebase.database;

import java.util.List;

/** Immutable: it keeps the node of the tree it was made from, whatever is written later. */
public class DataSnapshot {
  private final DatabaseReference ref;
  private final Object node;

  DataSnapshot(DatabaseReference ref, Object node) {
    this.ref = ref;
    this.node = node;
  }

  /**
   * A String, Long, Double or Boolean for a leaf, a Map (or a List, for index keys) for a node
   * with children, null where there is no data.
   */
  public Object getValue() {
    return ValueMapper.toJava(node);
  }

  /** The snapshot of a location below this one; it has no data where the path has none. */
  public DataSnapshot child(String path) {
    List<String> relative = Paths.parse(path);
    return new DataSnapshot(ref.child(path), MemoryTree.nodeAt(node, relative));
  }

  public String getKey() {
    return ref.getKey();
  }

  public DatabaseReference getRef() {
    return ref;
  }

  @Override
  public String toString() {
    return "DataSnapshot { key = " + getKey() + ", value = " + getValue() + " }";
  }
}
