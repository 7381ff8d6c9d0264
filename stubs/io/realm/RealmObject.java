// Stand-in for Realm's RealmObject class, part of the in-memory replacement for the Realm database.
package io.realm;

/**
 * Base class of the stored models. Its bookkeeping fields are transient, so Gson neither writes
 * nor reads them. An object that was never stored, or is a copy from copyFromRealm, stays valid.
 */
public abstract class RealmObject implements RealmModel {

    // The store holding this object and the key of its row there; null store while unmanaged.
    transient Realm.Store store;
    transient Object rowKey;
    transient volatile boolean deleted;

    public RealmObject() {
    }

    public final void deleteFromRealm() {
        if (store == null) {
            throw new IllegalStateException("Object not managed by Realm, so it cannot be removed.");
        }
        if (!store.delete(this)) {
            throw new IllegalStateException("Object is no longer valid to operate on. Was it deleted?");
        }
    }

    public final boolean isValid() {
        return !deleted;
    }
}
