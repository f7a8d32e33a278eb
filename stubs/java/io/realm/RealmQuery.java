// Stand-in for Realm Java (its native library can't run on this JVM): filters the stored objects of one class by their fields.
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.function.Predicate;

public class RealmQuery<E extends RealmObject> {
    final Realm realm;
    final Class<E> clazz;
    /** An object matches when it meets every condition of one group; or() starts the next group. */
    private final List<List<Predicate<Object>>> groups = new ArrayList<>();

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
        groups.add(new ArrayList<>());
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return add(fieldName, field -> Objects.equals(field, value));
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return add(fieldName, field -> Objects.equals(field, value));
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        return add(fieldName, field -> Objects.equals(field, value));
    }

    /**
     * Case has only INSENSITIVE here, so letter case is always ignored.
     */
    public RealmQuery<E> contains(String fieldName, String value, Case casing) {
        String part = value.toLowerCase(Locale.ROOT);
        return add(fieldName, field -> field != null && field.toString().toLowerCase(Locale.ROOT).contains(part));
    }

    public RealmQuery<E> lessThan(String fieldName, long value) {
        return add(fieldName, field -> field != null && ((Number) field).longValue() < value);
    }

    public RealmQuery<E> isNotNull(String fieldName) {
        return add(fieldName, Objects::nonNull);
    }

    public RealmQuery<E> and() {
        return this;
    }

    /**
     * Conditions bind tighter than or(). An or() before any condition does nothing.
     */
    public RealmQuery<E> or() {
        if (!groups.get(groups.size() - 1).isEmpty()) {
            groups.add(new ArrayList<>());
        }
        return this;
    }

    public RealmResults<E> findAll() {
        return new RealmResults<>(this, new ArrayList<>());
    }

    public E findFirst() {
        List<E> rows = rows();
        return rows.isEmpty() ? null : rows.get(0);
    }

    List<E> rows() {
        List<E> rows = new ArrayList<>();
        for (RealmObject object : realm.table(clazz)) {
            for (List<Predicate<Object>> group : groups) {
                if (group.stream().allMatch(condition -> condition.test(object))) {
                    rows.add(clazz.cast(object));
                    break;
                }
            }
        }
        return rows;
    }

    private RealmQuery<E> add(String fieldName, Predicate<Object> test) {
        groups.get(groups.size() - 1).add(object -> test.test(value(object, fieldName)));
        return this;
    }

    static Object value(Object object, String fieldName) {
        for (Class<?> c = object.getClass(); c != RealmObject.class; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(fieldName);
                field.setAccessible(true);
                return field.get(object);
            } catch (NoSuchFieldException e) {
                // declared further up
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        throw new IllegalArgumentException("Invalid field name: '" + fieldName + "'");
    }
}
