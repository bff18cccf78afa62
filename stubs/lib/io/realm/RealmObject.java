// Stand-in for Realm Java (io.realm.RealmObject): base of the stored model classes. An object is managed once a
// store holds it (createObject, or a query result); changes to a managed object are changes to the stored row.
package io.realm;

public abstract class RealmObject {
    /** The store holding this object; null for an unmanaged object. Transient, so Gson and copies skip it. */
    transient RealmStore realmStore;

    public final void deleteFromRealm() {
        if (realmStore == null) {
            throw new IllegalStateException("Object malformed: missing object in Realm. Make sure to instantiate RealmObjects with Realm.createObject()");
        }
        realmStore.checkInTransaction();
        if (!realmStore.remove(this)) {
            throw new IllegalStateException("Object is no longer valid to operate on. Was it deleted?");
        }
    }
}
