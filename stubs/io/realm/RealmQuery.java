// Stand-in for Realm's RealmQuery class, part of the in-memory replacement for the Realm database.
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.function.Predicate;

/**
 * Conditions on the stored objects of one class, all of which must hold. The store is read when
 * findAll, findFirst or count runs; distinct then keeps the first match for each value.
 */
public class RealmQuery<E> {

    private final Realm.Store store;
    private final Class<E> clazz;
    private final List<Predicate<Object>> conditions = new ArrayList<>();
    private final List<Field> distinctFields = new ArrayList<>();

    RealmQuery(Realm.Store store, Class<E> clazz) {
        this.store = store;
        this.clazz = clazz;
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return where(fieldName, fieldValue -> Objects.equals(fieldValue, value));
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        return where(fieldName, fieldValue -> Objects.equals(fieldValue, value));
    }

    /** Null or no values match nothing. */
    public RealmQuery<E> in(String fieldName, String[] values) {
        List<String> accepted = Arrays.asList(values == null ? new String[0] : values);
        return where(fieldName, accepted::contains);
    }

    /** A null string counts as empty too. */
    public RealmQuery<E> isEmpty(String fieldName) {
        // Realm's isEmpty matches only zero-length strings and leaves null to isNull, but here a
        // null field matches as well.
        return where(fieldName, fieldValue -> fieldValue == null || "".equals(fieldValue));
    }

    public RealmQuery<E> distinct(String firstFieldName, String... remainingFieldNames) {
        distinctFields.clear();
        distinctFields.add(Realm.Store.field(clazz, firstFieldName));
        for (String fieldName : remainingFieldNames) {
            distinctFields.add(Realm.Store.field(clazz, fieldName));
        }
        return this;
    }

    public long count() {
        return findAll().size();
    }

    /**
     * Unlike Realm, whose findAll gives live results that update after later writes, this stub
     * copies the matching objects once into a fixed list that never changes.
     */
    public RealmResults<E> findAll() {
        // This stub locks on the store and accepts calls from any thread, while Realm throws
        // IllegalStateException when a query runs on a thread other than its Realm's.
        synchronized (store) {
            List<E> matches = new ArrayList<>();
            Set<List<Object>> seen = new HashSet<>();
            for (E row : store.rows(clazz)) {
                if (matches(row) && (distinctFields.isEmpty() || seen.add(values(distinctFields, row)))) {
                    matches.add(row);
                }
            }
            return new RealmResults<>(matches);
        }
    }

    public E findFirst() {
        RealmResults<E> results = findAll();
        return results.isEmpty() ? null : results.get(0);
    }

    private RealmQuery<E> where(String fieldName, Predicate<Object> test) {
        Field field = Realm.Store.field(clazz, fieldName);
        conditions.add(row -> test.test(Realm.Store.read(field, row)));
        return this;
    }

    private boolean matches(Object row) {
        for (Predicate<Object> condition : conditions) {
            if (!condition.test(row)) {
                return false;
            }
        }
        return true;
    }

    private static List<Object> values(List<Field> fields, Object row) {
        List<Object> values = new ArrayList<>();
        for (Field field : fields) {
            values.add(Realm.Store.read(field, row));
        }
        return values;
    }
}
