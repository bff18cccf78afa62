// Stand-in for Realm Java's storage engine: the objects of one configuration (path), kept in memory per class, by
// reference. One write transaction at a time; cancelling it (or a failed transaction) restores the state it began
// with, including the field values of the objects then stored.
package io.realm;

import io.realm.annotations.PrimaryKey;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.locks.ReentrantLock;

final class RealmStore {
    /**
     * Stores live only in this map for the life of the process and are never written to a file,
     * unlike Realm, which persists each store at its path.
     */
    private static final Map<String, RealmStore> STORES = new HashMap<>();

    /** Rows per class name (simple name, as Realm names its tables), in insertion order. */
    private Map<String, List<RealmObject>> tables = new LinkedHashMap<>();
    Map<String, RealmObjectSchema> schema = new LinkedHashMap<>();
    private long version;
    private final ReentrantLock writeLock = new ReentrantLock();
    private Map<String, List<RealmObject>> savedTables;
    private Map<String, RealmObjectSchema> savedSchema;
    private Map<RealmObject, Object[]> savedValues;

    /** The store of this configuration, created empty at its schema version, or migrated up to it. */
    static synchronized RealmStore open(RealmConfiguration configuration) {
        // Only version numbers are compared: a model that changed while the version stayed the
        // same opens without complaint, where Realm throws RealmMigrationNeededException.
        RealmStore store = STORES.get(configuration.path);
        if (store == null) {
            store = new RealmStore();
            store.version = configuration.schemaVersion;
            STORES.put(configuration.path, store);
        } else if (store.version > configuration.schemaVersion) {
            throw new IllegalArgumentException("Provided schema version " + configuration.schemaVersion
                    + " is less than last set version " + store.version + ".");
        } else if (store.version < configuration.schemaVersion) {
            if (configuration.migration == null) {
                // This throws IllegalStateException where Realm throws
                // RealmMigrationNeededException.
                throw new IllegalStateException("Migration is required due to schema version change: "
                        + store.version + " -> " + configuration.schemaVersion);
            }
            store.begin();
            try {
                configuration.migration.migrate(new DynamicRealm(store), store.version, configuration.schemaVersion);
            } catch (RuntimeException | Error e) {
                store.cancel();
                throw e;
            }
            store.version = configuration.schemaVersion;
            store.commit();
        }
        return store;
    }

    // Transactions

    boolean inTransaction() {
        return writeLock.isHeldByCurrentThread();
    }

    void checkInTransaction() {
        if (!inTransaction()) {
            throw new IllegalStateException("Cannot modify managed objects outside of a write transaction.");
        }
    }

    void begin() {
        if (inTransaction()) {
            throw new IllegalStateException("The Realm is already in a write transaction.");
        }
        writeLock.lock();
        synchronized (this) {
            savedTables = new LinkedHashMap<>();
            savedValues = new IdentityHashMap<>();
            savedSchema = new LinkedHashMap<>();
            schema.forEach((name, objectSchema) -> savedSchema.put(name, objectSchema.copy()));
            tables.forEach((name, rows) -> {
                savedTables.put(name, new ArrayList<>(rows));
                rows.forEach(row -> savedValues.put(row, read(row)));
            });
        }
    }

    void commit() {
        checkInTransaction();
        end();
    }

    void cancel() {
        checkInTransaction();
        synchronized (this) {
            tables = savedTables;
            schema = savedSchema;
            savedValues.forEach(RealmStore::write);
        }
        end();
    }

    private void end() {
        synchronized (this) {
            savedTables = null;
            savedSchema = null;
            savedValues = null;
        }
        writeLock.unlock();
    }

    // Rows

    @SuppressWarnings("unchecked")
    synchronized <E> List<E> rows(Class<E> clazz) {
        return (List<E>) table(clazz);
    }

    private List<RealmObject> table(Class<?> clazz) {
        String name = clazz.getSimpleName();
        schema.computeIfAbsent(name, RealmObjectSchema::new);
        return tables.computeIfAbsent(name, n -> new ArrayList<>());
    }

    synchronized <E extends RealmObject> E find(Class<E> clazz, Field key, Object value) {
        for (E row : rows(clazz)) {
            if (same(get(key, row), value)) {
                return row;
            }
        }
        return null;
    }

    synchronized void add(RealmObject object) {
        table(object.getClass()).add(object);
        object.realmStore = this;
    }

    synchronized boolean contains(RealmObject object) {
        List<RealmObject> rows = tables.get(object.getClass().getSimpleName());
        return rows != null && rows.stream().anyMatch(row -> row == object);
    }

    synchronized boolean remove(RealmObject object) {
        List<RealmObject> rows = tables.get(object.getClass().getSimpleName());
        return rows != null && rows.removeIf(row -> row == object);
    }

    synchronized void deleteAll(String className) {
        List<RealmObject> rows = tables.get(className);
        if (rows != null) {
            rows.clear();
        }
    }

    synchronized void deleteAll() {
        tables.values().forEach(List::clear);
    }

    // Reflection over a model class's stored fields (superclasses included, static and transient ones left out)

    static List<Field> fields(Class<?> clazz) {
        List<Field> fields = new ArrayList<>();
        // Superclass fields are gathered too, though Realm does not let model classes inherit from
        // one another.
        for (Class<?> c = clazz; c != null && c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (!Modifier.isStatic(field.getModifiers()) && !Modifier.isTransient(field.getModifiers())) {
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
        }
        return fields;
    }

    static Field field(Class<?> clazz, String name) {
        for (Field field : fields(clazz)) {
            if (field.getName().equals(name)) {
                return field;
            }
        }
        throw new IllegalArgumentException("Field '" + name + "' does not exist in '" + clazz.getSimpleName() + "'.");
    }

    static Field primaryKey(Class<?> clazz) {
        for (Field field : fields(clazz)) {
            if (field.isAnnotationPresent(PrimaryKey.class)) {
                return field;
            }
        }
        return null;
    }

    static Object get(Field field, Object object) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    static void set(Field field, Object object, Object value) {
        try {
            field.set(object, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The object's field values; a RealmList is copied. */
    static Object[] read(RealmObject object) {
        List<Field> fields = fields(object.getClass());
        Object[] values = new Object[fields.size()];
        for (int i = 0; i < values.length; i++) {
            Object value = get(fields.get(i), object);
            if (value instanceof RealmList) {
                RealmList<Object> list = new RealmList<>();
                list.addAll((RealmList<?>) value);
                value = list;
            }
            values[i] = value;
        }
        return values;
    }

    static void write(RealmObject object, Object[] values) {
        List<Field> fields = fields(object.getClass());
        for (int i = 0; i < values.length; i++) {
            set(fields.get(i), object, values[i]);
        }
    }

    /** An unmanaged copy made through the class's no-argument constructor. */
    static <E extends RealmObject> E copy(E object) {
        @SuppressWarnings("unchecked") E copy = newInstance((Class<E>) object.getClass());
        // The copy is shallow: fields pointing to other model objects keep the stored originals
        // and a RealmList gets the same elements, whereas Realm's copyFromRealm also copies linked
        // objects.
        write(copy, read(object));
        return copy;
    }

    static <E> E newInstance(Class<E> clazz) {
        try {
            Constructor<E> constructor = clazz.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Could not create an instance of " + clazz.getSimpleName(), e);
        }
    }

    /** Equality as a query sees it: numbers by value, whatever their boxed type. */
    static boolean same(Object a, Object b) {
        if (a instanceof Number && b instanceof Number) {
            boolean decimal = a instanceof Double || a instanceof Float || b instanceof Double || b instanceof Float;
            return decimal ? ((Number) a).doubleValue() == ((Number) b).doubleValue()
                    : ((Number) a).longValue() == ((Number) b).longValue();
        }
        return Objects.equals(a, b);
    }
}
