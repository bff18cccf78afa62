// Stand-in for Realm Java (io.realm.RealmList): a list field of a Realm object, here a plain ArrayList.
package io.realm;

import java.util.ArrayList;

public class RealmList<E> extends ArrayList<E> {
}
