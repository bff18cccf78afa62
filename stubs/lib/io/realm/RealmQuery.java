// Stand-in for Realm Java (io.realm.RealmQuery): conditions on a model class's fields (found by name, superclasses
// included), run over the store's objects of that class in insertion order.
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class RealmQuery<E extends RealmObject> {
    private final Realm realm;
    private final Class<E> clazz;
    private final List<Field> fields = new ArrayList<>();
    private final List<Object> values = new ArrayList<>();
    private Field distinct;

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return condition(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return condition(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        return condition(fieldName, value);
    }

    /**
     * A value whose type differs from the field's, such as a String for an int field, simply never
     * matches, where Realm throws an IllegalArgumentException.
     */
    private RealmQuery<E> condition(String fieldName, Object value) {
        fields.add(RealmStore.field(clazz, fieldName));
        values.add(value);
        return this;
    }

    /** Keeps the first object for each value of the field. */
    public RealmQuery<E> distinct(String fieldName) {
        distinct = RealmStore.field(clazz, fieldName);
        return this;
    }

    public E findFirst() {
        realm.checkQueriesAllowed();
        List<E> rows = run();
        return rows.isEmpty() ? null : rows.get(0);
    }

    public RealmResults<E> findAll() {
        realm.checkQueriesAllowed();
        return new RealmResults<>(run());
    }

    /**
     * Runs at once on this thread without the UI-thread check; Realm runs it in the background on
     * a Looper thread and loads the results later.
     */
    public RealmResults<E> findAllAsync() {
        return new RealmResults<>(run());
    }

    /** Largest value of a numeric field among the matches (Long or Double), or null when none has one. */
    public Number max(String fieldName) {
        realm.checkQueriesAllowed();
        Field field = RealmStore.field(clazz, fieldName);
        Class<?> type = field.getType();
        boolean decimal = type == double.class || type == float.class || type == Double.class || type == Float.class;
        if (!decimal && !(type.isPrimitive() && type != boolean.class && type != char.class)
                && !Number.class.isAssignableFrom(type)) {
            throw new IllegalArgumentException("Field '" + fieldName + "' is not a numeric field");
        }
        Number max = null;
        for (E object : run()) {
            Number value = (Number) RealmStore.get(field, object);
            if (value != null && (max == null || value.doubleValue() > max.doubleValue())) {
                max = value;
            }
        }
        if (max == null) {
            return null;
        }
        return decimal ? (Number) max.doubleValue() : (Number) max.longValue();
    }

    private List<E> run() {
        List<E> matches = new ArrayList<>();
        Set<Object> seen = new HashSet<>();
        synchronized (realm.store) {
            rows:
            for (E object : realm.store.rows(clazz)) {
                for (int i = 0; i < fields.size(); i++) {
                    if (!RealmStore.same(RealmStore.get(fields.get(i), object), values.get(i))) {
                        continue rows;
                    }
                }
                if (distinct == null || seen.add(RealmStore.get(distinct, object))) {
                    matches.add(object);
                }
            }
        }
        return matches;
    }
}
