// Stand-in for Realm Java (io.realm.RealmSchema): the classes a store knows (those it has held or created).
package io.realm;

public class RealmSchema {
    private final RealmStore store;

    RealmSchema(RealmStore store) {
        this.store = store;
    }

    /** Returns null when the store has no such class. */
    public RealmObjectSchema get(String className) {
        synchronized (store) {
            return store.schema.get(className);
        }
    }

    public RealmObjectSchema create(String className) {
        store.checkInTransaction();
        synchronized (store) {
            if (store.schema.containsKey(className)) {
                throw new IllegalArgumentException("Class already exists: " + className);
            }
            RealmObjectSchema objectSchema = new RealmObjectSchema(className);
            store.schema.put(className, objectSchema);
            return objectSchema;
        }
    }
}
