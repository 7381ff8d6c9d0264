// Stand-in for Realm's RealmResults class, part of the in-memory replacement for the Realm database.
package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * A read-only snapshot of query matches: it does not follow later changes to the store, so
 * deleting objects while iterating over it is safe.
 */
public class RealmResults<E> extends AbstractList<E> {

    private final List<E> rows;

    RealmResults(List<E> rows) {
        this.rows = rows;
    }

    @Override
    public E get(int location) {
        return rows.get(location);
    }

    @Override
    public int size() {
        return rows.size();
    }

    /** A new result sorted by the field's value, nulls first when ascending. */
    @SuppressWarnings("unchecked")
    public RealmResults<E> sort(String fieldName, Sort sortOrder) {
        Comparator<E> byField = Comparator.comparing(
                row -> (Comparable<Object>) Realm.Store.read(Realm.Store.field(row.getClass(), fieldName), row),
                Comparator.nullsFirst(Comparator.<Comparable<Object>>naturalOrder()));
        List<E> sorted = new ArrayList<>(rows);
        sorted.sort(sortOrder == Sort.DESCENDING ? byField.reversed() : byField);
        return new RealmResults<>(sorted);
    }

    /** Deletes every object still stored and empties this result; true if any was deleted. */
    public boolean deleteAllFromRealm() {
        boolean deleted = false;
        for (E row : rows) {
            RealmObject object = (RealmObject) row;
            deleted |= object.store.delete(object);
        }
        rows.clear();
        return deleted;
    }
}
