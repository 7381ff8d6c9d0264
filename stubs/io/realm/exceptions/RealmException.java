// Stand-in for Realm's RealmException class, part of the in-memory replacement for the Realm database.
package io.realm.exceptions;

public class RealmException extends RuntimeException {

    public RealmException(String detailMessage, Throwable exception) {
        super(detailMessage, exception);
    }
}
