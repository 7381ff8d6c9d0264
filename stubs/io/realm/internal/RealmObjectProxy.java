// Stand-in for Realm's RealmObjectProxy interface, part of the in-memory replacement for the Realm database.
package io.realm.internal;

/** Implemented by Realm's generated proxies; this stand-in stores plain model objects and has none. */
public interface RealmObjectProxy {

    void realm$injectObjectContext();
}
