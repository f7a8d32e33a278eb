// Stand-in for Realm Java (its native library can't run on this JVM): an in-memory Realm that keeps the app's objects themselves, per configuration, for the process.
package io.realm;

import android.content.Context;

import io.realm.annotations.PrimaryKey;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class Realm extends BaseRealm {
    static Context applicationContext;
    private static RealmConfiguration defaultConfiguration;

    Realm(RealmConfiguration configuration) {
        super(configuration);
    }

    /**
     * The first call keeps the context and makes "default.realm" the default configuration.
     */
    public static synchronized void init(Context context) {
        if (applicationContext == null) {
            applicationContext = context.getApplicationContext();
            defaultConfiguration = new RealmConfiguration.Builder().build();
        }
    }

    public static void setDefaultConfiguration(RealmConfiguration configuration) {
        defaultConfiguration = configuration;
    }

    public static Realm getDefaultInstance() {
        if (defaultConfiguration == null) {
            throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
        }
        return new Realm(defaultConfiguration);
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(this, clazz);
    }

    public <E extends RealmObject> E createObject(Class<E> clazz) {
        E object = newObject(clazz);
        table(clazz).add(object);
        return object;
    }

    /**
     * Stores the object itself. A stored object with the same primary key takes its values
     * instead, and an object already stored is left as it is.
     */
    public void insertOrUpdate(RealmObject object) {
        List<RealmObject> table = table(object.getClass());
        String key = primaryKey(object.getClass());
        for (RealmObject stored : table) {
            if (stored == object) {
                return;
            }
            if (key != null && Objects.equals(RealmQuery.value(stored, key), RealmQuery.value(object, key))) {
                copyFields(object, stored);
                return;
            }
        }
        table.add(object);
    }

    /**
     * Stores the object itself, as insertOrUpdate does, and returns it.
     */
    public <E extends RealmObject> E copyToRealm(E object) {
        insertOrUpdate(object);
        return object;
    }

    public void insertOrUpdate(Collection<? extends RealmObject> objects) {
        for (RealmObject object : objects) {
            insertOrUpdate(object);
        }
    }

    /**
     * Returns detached copies: changing them leaves the stored objects alone.
     */
    @SuppressWarnings("unchecked")
    public <E extends RealmObject> List<E> copyFromRealm(Iterable<E> realmObjects) {
        List<E> copies = new ArrayList<>();
        for (E object : realmObjects) {
            E copy = (E) newObject(object.getClass());
            copyFields(object, copy);
            copies.add(copy);
        }
        return copies;
    }

    /**
     * A failing transaction is ended and its exception rethrown; writes made before the failure
     * stay.
     */
    public void executeTransaction(Transaction transaction) {
        beginTransaction();
        try {
            transaction.execute(this);
        } catch (RuntimeException | Error e) {
            inTransaction = false;
            throw e;
        }
        commitTransaction();
    }

    /**
     * Runs the transaction at once, on this thread, on an instance of its own.
     */
    public void executeTransactionAsync(Transaction transaction) {
        new Realm(configuration).executeTransaction(transaction);
    }

    /**
     * Runs the transaction at once, on this thread, on an instance of its own, then calls
     * onSuccess, or onError with what it threw.
     */
    public void executeTransactionAsync(Transaction transaction, Transaction.OnSuccess onSuccess, Transaction.OnError onError) {
        try {
            executeTransactionAsync(transaction);
        } catch (RuntimeException | Error e) {
            onError.onError(e);
            return;
        }
        onSuccess.onSuccess();
    }

    public void deleteAll() {
        for (List<RealmObject> table : files.getOrDefault(configuration.path, Map.of()).values()) {
            table.clear();
        }
    }

    public interface Transaction {
        void execute(Realm realm);

        interface OnSuccess {
            void onSuccess();
        }

        interface OnError {
            void onError(Throwable error);
        }
    }

    private static <E> E newObject(Class<E> clazz) {
        try {
            return clazz.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Could not create an instance of " + clazz.getName(), e);
        }
    }

    private static void copyFields(Object from, Object to) {
        for (Class<?> c = from.getClass(); c != RealmObject.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers())) {
                    continue;
                }
                try {
                    field.setAccessible(true);
                    field.set(to, field.get(from));
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
    }

    private static String primaryKey(Class<?> clazz) {
        for (Class<?> c = clazz; c != RealmObject.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (field.isAnnotationPresent(PrimaryKey.class)) {
                    return field.getName();
                }
            }
        }
        return null;
    }
}
