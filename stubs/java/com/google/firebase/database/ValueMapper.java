// Stand-in for Firebase Realtime Database (firebase-database is not served): turns the values the app writes (boxed primitives, Strings, Maps, Lists, plain objects) into tree nodes and back.
package com.google.firebase.database;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

/**
 * Writing: integral numbers become Long, other numbers Double (a whole Double is stored as Long, as
 * the database reads numbers back), Strings and Booleans stay, Maps and Lists become children
 * (a List's children are keyed "0", "1", ...), an enum its name, and any other object the children
 * named by its public fields and public getters. Nulls and empty containers write nothing.
 *
 * <p>Reading: a leaf is returned as stored, a node as a HashMap, or as a List when its keys are the
 * indexes of a list that is at least half full.
 */
final class ValueMapper {
  private ValueMapper() {}

  static Object toNode(Object value) {
    if (value == null) {
      return null;
    }
    if (value instanceof String || value instanceof Boolean) {
      return value;
    }
    if (value instanceof Long || value instanceof Integer || value instanceof Short || value instanceof Byte) {
      return ((Number) value).longValue();
    }
    if (value instanceof Double || value instanceof Float) {
      double d = ((Number) value).doubleValue();
      if (d == Math.rint(d) && !Double.isInfinite(d) && Math.abs(d) < 9.0E15) {
        return (long) d;
      }
      return d;
    }
    if (value instanceof Number) {
      return toNode(((Number) value).doubleValue());
    }
    if (value instanceof Character) {
      throw new DatabaseException("Characters are not supported, please use Strings");
    }
    if (value instanceof Enum) {
      return ((Enum<?>) value).name();
    }
    if (value.getClass().isArray()) {
      throw new DatabaseException("Serializing Arrays is not supported, please use Lists instead");
    }
    TreeMap<String, Object> children = new TreeMap<>(MemoryTree.KEY_ORDER);
    if (value instanceof Map) {
      for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
        if (!(entry.getKey() instanceof String)) {
          throw new DatabaseException("Maps with non-string keys are not supported");
        }
        String key = (String) entry.getKey();
        Paths.validateKey(key);
        putChild(children, key, toNode(entry.getValue()));
      }
    } else if (value instanceof Collection) {
      int index = 0;
      for (Object element : (Collection<?>) value) {
        putChild(children, String.valueOf(index++), toNode(element));
      }
    } else {
      for (Map.Entry<String, Object> property : properties(value).entrySet()) {
        putChild(children, property.getKey(), toNode(property.getValue()));
      }
    }
    return children.isEmpty() ? null : Collections.unmodifiableSortedMap(children);
  }

  private static void putChild(TreeMap<String, Object> children, String key, Object node) {
    if (node != null) {
      children.put(key, node);
    }
  }

  /** The public non-static fields and public getters (getX, isX) of a plain object, by name. */
  private static Map<String, Object> properties(Object bean) {
    Map<String, Object> result = new HashMap<>();
    Class<?> type = bean.getClass();
    try {
      for (Method method : type.getMethods()) {
        if (Modifier.isStatic(method.getModifiers()) || method.getParameterCount() != 0
            || method.getDeclaringClass() == Object.class) {
          continue;
        }
        String name = method.getName();
        String property = null;
        if (name.startsWith("get") && name.length() > 3) {
          property = name.substring(3);
        } else if (name.startsWith("is") && name.length() > 2
            && (method.getReturnType() == boolean.class || method.getReturnType() == Boolean.class)) {
          property = name.substring(2);
        }
        if (property != null) {
          result.put(Character.toLowerCase(property.charAt(0)) + property.substring(1), method.invoke(bean));
        }
      }
      for (Field field : type.getFields()) {
        int modifiers = field.getModifiers();
        if (!Modifier.isStatic(modifiers) && !Modifier.isTransient(modifiers)) {
          result.put(field.getName(), field.get(bean));
        }
      }
    } catch (ReflectiveOperationException e) {
      throw new DatabaseException("Could not serialize object of class " + type.getName(), e);
    }
    return result;
  }

  // ---- reading ----

  static Object toJava(Object node) {
    if (!(node instanceof SortedMap)) {
      return node;
    }
    SortedMap<?, ?> children = (SortedMap<?, ?>) node;
    int maxIndex = -1;
    boolean indexed = true;
    for (Object key : children.keySet()) {
      Integer index = MemoryTree.intKey((String) key);
      if (index == null || index < 0) {
        indexed = false;
        break;
      }
      maxIndex = Math.max(maxIndex, index);
    }
    if (indexed && maxIndex < 2 * children.size()) {
      List<Object> list = new ArrayList<>(Collections.nCopies(maxIndex + 1, null));
      for (Map.Entry<?, ?> entry : children.entrySet()) {
        list.set(Integer.parseInt((String) entry.getKey()), toJava(entry.getValue()));
      }
      return list;
    }
    Map<String, Object> map = new HashMap<>();
    for (Map.Entry<?, ?> entry : children.entrySet()) {
      map.put((String) entry.getKey(), toJava(entry.getValue()));
    }
    return map;
  }
}
