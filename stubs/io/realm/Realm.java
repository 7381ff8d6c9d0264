// Stand-in for Realm's Realm class, part of the in-memory replacement for the Realm database.
package io.realm;

import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmModule;
import io.realm.exceptions.RealmException;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * A handle on an in-memory store. Every handle opened with the same configuration name shares one
 * store. As in Realm, getInstance hands one thread the same open handle, counting the calls, and
 * close releases one of them; once all are released the handle is closed and a query on it throws.
 * The objects read through a closed handle stay usable. Each change is
 * applied at once under the store's lock: the transaction calls only mark where callers group
 * their writes, so cancelTransaction undoes nothing.
 */
public class Realm {

    private static final Map<String, Store> STORES = new HashMap<>();
    private static final Object DEFAULT_MODULE = new DefaultModule();
    private static final ThreadLocal<Map<String, Realm>> OPEN = ThreadLocal.withInitial(HashMap::new);

    final Store store;
    private final String name;
    private final Thread thread = Thread.currentThread();
    private int references;
    private volatile boolean closed;

    private Realm(Store store, String name) {
        this.store = store;
        this.name = name;
    }

    /** Any RealmObject subclass can be stored, so this module stands for all of them. */
    public static Object getDefaultModule() {
        return DEFAULT_MODULE;
    }

    public static Realm getInstance(RealmConfiguration configuration) {
        Realm realm = OPEN.get().get(configuration.name);
        if (realm == null) {
            synchronized (STORES) {
                realm = new Realm(STORES.computeIfAbsent(configuration.name, name -> new Store()), configuration.name);
            }
            OPEN.get().put(configuration.name, realm);
        }
        realm.references++;
        return realm;
    }

    /** Empties the store of this configuration; handles already open then see it empty. */
    public static boolean deleteRealm(RealmConfiguration configuration) {
        Store existing;
        synchronized (STORES) {
            existing = STORES.get(configuration.name);
        }
        if (existing != null) {
            existing.deleteAll();
        }
        return true;
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        if (closed) {
            throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
        }
        return new RealmQuery<>(store, clazz);
    }

    public void beginTransaction() {
    }

    public void commitTransaction() {
    }

    public void cancelTransaction() {
    }

    public void deleteAll() {
        store.deleteAll();
    }

    /** Stores a copy of the object, replacing the row with the same primary key; returns the stored object. */
    @SuppressWarnings("unchecked")
    public <E extends RealmModel> E copyToRealmOrUpdate(E object) {
        if (Store.primaryKey(object.getClass()) == null) {
            throw new IllegalArgumentException(
                    "A RealmObject with no @PrimaryKey cannot be updated: " + object.getClass().getName());
        }
        return (E) store.upsert(object);
    }

    public void insertOrUpdate(RealmModel object) {
        store.upsert(object);
    }

    public void insertOrUpdate(Collection<? extends RealmModel> objects) {
        synchronized (store) {
            for (RealmModel object : objects) {
                store.upsert(object);
            }
        }
    }

    /** Returns a new object, not stored, holding the persisted field values of the given one. */
    public <E extends RealmModel> E copyFromRealm(E realmObject) {
        synchronized (store) {
            return Store.copyFields(realmObject, Store.newInstance(realmObject.getClass()));
        }
    }

    public <E extends RealmModel> List<E> copyFromRealm(Iterable<E> realmObjects) {
        List<E> copies = new ArrayList<>();
        for (E realmObject : realmObjects) {
            copies.add(copyFromRealm(realmObject));
        }
        return copies;
    }

    public void close() {
        if (thread != Thread.currentThread()) {
            throw new IllegalStateException("Realm access from incorrect thread. Realm instance can only be closed on the thread it was created.");
        }
        if (references > 0 && --references == 0) {
            closed = true;
            OPEN.get().remove(name, this);
        }
    }

    public boolean isClosed() {
        return closed;
    }

    @RealmModule(allClasses = true)
    private static final class DefaultModule {
    }

    /**
     * The rows of one configuration: per model class, its stored objects in insertion order, keyed
     * by primary key value (or by a fresh key for classes without one). All access locks the store.
     */
    static final class Store {

        private static final Map<Class<?>, List<Field>> FIELDS = new ConcurrentHashMap<>();

        private final Map<Class<?>, Map<Object, RealmObject>> tables = new HashMap<>();

        synchronized RealmObject upsert(RealmModel model) {
            if (!(model instanceof RealmObject)) {
                throw new IllegalArgumentException("Only RealmObject subclasses can be stored: " + model);
            }
            Class<? extends RealmObject> type = ((RealmObject) model).getClass();
            Field key = primaryKey(type);
            Object rowKey = key == null ? new Object() : read(key, model);
            Map<Object, RealmObject> rows = tables.computeIfAbsent(type, t -> new LinkedHashMap<>());
            RealmObject stored = rows.get(rowKey);
            if (stored == null) {
                stored = newInstance(type);
                stored.store = this;
                stored.rowKey = rowKey;
                rows.put(rowKey, stored);
            }
            return copyFields(model, stored);
        }

        /** Removes the object's row; false if the object is no longer stored. */
        synchronized boolean delete(RealmObject object) {
            Map<Object, RealmObject> rows = tables.get(object.getClass());
            if (rows == null || rows.get(object.rowKey) != object) {
                return false;
            }
            rows.remove(object.rowKey);
            object.deleted = true;
            return true;
        }

        synchronized void deleteAll() {
            for (Map<Object, RealmObject> rows : tables.values()) {
                for (RealmObject object : rows.values()) {
                    object.deleted = true;
                }
            }
            tables.clear();
        }

        /** A snapshot of the stored objects of one class, in insertion order. */
        @SuppressWarnings("unchecked")
        synchronized <E> List<E> rows(Class<E> type) {
            Map<Object, RealmObject> rows = tables.get(type);
            return rows == null ? new ArrayList<>() : new ArrayList<>((Collection<E>) rows.values());
        }

        /** Non-static, non-transient fields not marked @Ignore, declared below RealmObject. */
        static List<Field> persistedFields(Class<?> type) {
            return FIELDS.computeIfAbsent(type, t -> {
                List<Field> fields = new ArrayList<>();
                for (Class<?> c = t; c != null && c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
                    for (Field field : c.getDeclaredFields()) {
                        int modifiers = field.getModifiers();
                        if (!Modifier.isStatic(modifiers) && !Modifier.isTransient(modifiers)
                                && !field.isSynthetic() && !field.isAnnotationPresent(Ignore.class)) {
                            field.setAccessible(true);
                            fields.add(field);
                        }
                    }
                }
                return fields;
            });
        }

        static Field primaryKey(Class<?> type) {
            for (Field field : persistedFields(type)) {
                if (field.isAnnotationPresent(PrimaryKey.class)) {
                    return field;
                }
            }
            return null;
        }

        static Field field(Class<?> type, String name) {
            for (Field field : persistedFields(type)) {
                if (field.getName().equals(name)) {
                    return field;
                }
            }
            throw new IllegalArgumentException("Field '" + name + "' not found in class '" + type.getSimpleName() + "'.");
        }

        static Object read(Field field, Object object) {
            try {
                return field.get(object);
            } catch (IllegalAccessException e) {
                throw new RealmException("Cannot read field " + field.getName(), e);
            }
        }

        static <E> E copyFields(Object source, E target) {
            try {
                for (Field field : persistedFields(source.getClass())) {
                    field.set(target, field.get(source));
                }
                return target;
            } catch (IllegalAccessException e) {
                throw new RealmException("Cannot copy " + source.getClass().getName(), e);
            }
        }

        @SuppressWarnings("unchecked")
        static <E> E newInstance(Class<?> type) {
            try {
                Constructor<?> constructor = type.getDeclaredConstructor();
                constructor.setAccessible(true);
                return (E) constructor.newInstance();
            } catch (ReflectiveOperationException e) {
                throw new RealmException("Cannot create an instance of " + type.getName(), e);
            }
        }
    }
}
