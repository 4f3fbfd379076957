// Stand-in for Realm's io.realm.RealmQuery (not served here): filters the stored objects of one class
// by field values.
package io.realm;

import java.util.ArrayList;
import java.util.List;

public class RealmQuery<E> {

    private final List<E> rows;

    RealmQuery(List<E> rows) {
        this.rows = rows;
    }

    /** Keeps the objects whose field equals the value. */
    public RealmQuery<E> equalTo(String fieldName, String value) {
        List<E> kept = new ArrayList<>();
        for (E row : rows) {
            Object v = Realm.fieldValue(row, fieldName);
            if (value == null ? v == null : value.equals(v)) {
                kept.add(row);
            }
        }
        return new RealmQuery<>(kept);
    }

    /** The first matching object (a copy), or null. */
    public E findFirst() {
        return rows.isEmpty() ? null : rows.get(0);
    }
}
