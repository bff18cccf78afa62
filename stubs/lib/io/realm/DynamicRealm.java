// Stand-in for Realm Java (io.realm.DynamicRealm): the store as a migration sees it, by class name.
package io.realm;

public class DynamicRealm {
    private final RealmStore store;

    DynamicRealm(RealmStore store) {
        this.store = store;
    }

    public RealmSchema getSchema() {
        return new RealmSchema(store);
    }

    /** Deletes every object of the named class. */
    public void delete(String className) {
        store.checkInTransaction();
        store.deleteAll(className);
    }
}
