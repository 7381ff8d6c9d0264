// Stand-in for Realm's RealmModel interface, part of the in-memory replacement for the Realm database.
package io.realm;

/** Marks classes that can be stored; only RealmObject subclasses are stored by this stand-in. */
public interface RealmModel {
}
