// Stand-in for Realm Java (io.realm.RealmResults): the objects a query matched, in store order. Queries run at
// once (also the async ones), so results are always loaded.
package io.realm;

import java.util.AbstractList;
import java.util.List;

public class RealmResults<E> extends AbstractList<E> {
    private final List<E> rows;

    RealmResults(List<E> rows) {
        this.rows = rows;
    }

    @Override public E get(int index) {
        return rows.get(index);
    }

    @Override public int size() {
        return rows.size();
    }

    public boolean isLoaded() {
        return true;
    }

    public boolean load() {
        return true;
    }
}
