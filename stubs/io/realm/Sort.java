// Stand-in for Realm's Sort enum, part of the in-memory replacement for the Realm database.
package io.realm;

public enum Sort {
    ASCENDING,
    DESCENDING
}
