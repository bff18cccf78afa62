// Stand-in for Realm Java (io.realm.Realm): an instance opened on the in-memory store of the default configuration.
// All instances of one configuration share one store; the store is named by the files directory of the context
// given to init, so a fresh app data directory starts empty. Async transactions run at once on the calling thread
// and then call back there.
package io.realm;

import android.content.Context;
import android.os.Looper;

import java.io.Closeable;
import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Realm implements Closeable {
    private static Context context;
    private static RealmConfiguration defaultConfiguration;

    final RealmStore store;
    private final RealmConfiguration configuration;
    /** True for the instance an async transaction runs on: it stands for a background thread. */
    private final boolean background;
    private boolean closed;

    private Realm(RealmConfiguration configuration, RealmStore store, boolean background) {
        this.configuration = configuration;
        this.store = store;
        this.background = background;
    }

    public interface Transaction {
        void execute(Realm realm);

        interface OnSuccess {
            void onSuccess();
        }

        interface OnError {
            void onError(Throwable error);
        }
    }

    public static synchronized void init(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("Non-null context required.");
        }
        Realm.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        defaultConfiguration = new RealmConfiguration.Builder().build();
    }

    static synchronized File filesDir() {
        if (context == null) {
            throw new IllegalStateException("Call `Realm.init(Context)` before creating a RealmConfiguration");
        }
        return context.getFilesDir();
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        defaultConfiguration = configuration;
    }

    public static Realm getDefaultInstance() {
        RealmConfiguration configuration;
        synchronized (Realm.class) {
            configuration = defaultConfiguration;
        }
        if (configuration == null) {
            throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
        }
        return new Realm(configuration, RealmStore.open(configuration), false);
    }

    @Override
    public void close() {
        closed = true;
    }

    private void checkOpen() {
        if (closed) {
            throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
        }
    }

    private boolean onUiThread() {
        Looper main = Looper.getMainLooper();
        return !background && main != null && main.getThread() == Thread.currentThread();
    }

    void checkQueriesAllowed() {
        checkOpen();
        if (!configuration.allowQueriesOnUiThread && onUiThread()) {
            throw new IllegalStateException("Running queries on the UI thread has been disabled. "
                    + "Use RealmConfiguration.Builder.allowQueriesOnUiThread(true) to allow it.");
        }
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        checkOpen();
        return new RealmQuery<>(this, clazz);
    }

    public void beginTransaction() {
        checkOpen();
        if (!configuration.allowWritesOnUiThread && onUiThread()) {
            throw new IllegalStateException("Running transactions on the UI thread has been disabled. "
                    + "Use RealmConfiguration.Builder.allowWritesOnUiThread(true) to allow it.");
        }
        store.begin();
    }

    public void commitTransaction() {
        checkOpen();
        store.commit();
    }

    /** Commits what the transaction did, or, when it throws, discards it all and rethrows. */
    public void executeTransaction(Transaction transaction) {
        if (transaction == null) {
            throw new IllegalArgumentException("Transaction should not be null");
        }
        beginTransaction();
        try {
            transaction.execute(this);
        } catch (RuntimeException | Error e) {
            if (store.inTransaction()) {
                store.cancel();
            }
            throw e;
        }
        if (store.inTransaction()) {
            store.commit();
        }
    }

    /** Runs the transaction now, then calls onSuccess, or onError with what made it fail (it is then discarded). */
    public void executeTransactionAsync(Transaction transaction, Transaction.OnSuccess onSuccess,
                                        Transaction.OnError onError) {
        checkOpen();
        Realm backgroundRealm = new Realm(configuration, store, true);
        try {
            backgroundRealm.executeTransaction(transaction);
        } catch (RuntimeException | Error e) {
            if (onError == null) {
                throw e;
            }
            onError.onError(e);
            return;
        } finally {
            backgroundRealm.close();
        }
        if (onSuccess != null) {
            onSuccess.onSuccess();
        }
    }

    /** A new object of a class with a primary key; a key already stored fails. */
    public <E extends RealmObject> E createObject(Class<E> clazz, Object primaryKeyValue) {
        checkOpen();
        store.checkInTransaction();
        Field key = RealmStore.primaryKey(clazz);
        if (key == null) {
            throw new IllegalStateException(clazz.getSimpleName() + " has no primary key defined");
        }
        synchronized (store) {
            if (store.find(clazz, key, primaryKeyValue) != null) {
                throw new IllegalArgumentException("Primary key value already exists: " + primaryKeyValue + " .");
            }
            E object = RealmStore.newInstance(clazz);
            RealmStore.set(key, object, primaryKeyValue);
            store.add(object);
            return object;
        }
    }

    /** Stores a copy of the object, or, when its primary key is stored, writes its fields into that object. */
    public void insertOrUpdate(RealmObject object) {
        checkOpen();
        store.checkInTransaction();
        Field key = RealmStore.primaryKey(object.getClass());
        synchronized (store) {
            if (store.contains(object)) {
                return;
            }
            RealmObject stored = key == null ? null : store.find(object.getClass(), key, RealmStore.get(key, object));
            if (stored == null) {
                store.add(RealmStore.copy(object));
            } else {
                RealmStore.write(stored, RealmStore.read(object));
            }
        }
    }

    /** Unmanaged copies of stored objects. */
    public <E extends RealmObject> List<E> copyFromRealm(Iterable<E> objects) {
        checkOpen();
        List<E> copies = new ArrayList<>();
        synchronized (store) {
            for (E object : objects) {
                if (object.realmStore == null || !object.realmStore.contains(object)) {
                    throw new IllegalArgumentException("Only valid managed objects can be copied from Realm.");
                }
                copies.add(RealmStore.copy(object));
            }
        }
        return copies;
    }

    /** An unmanaged copy of one stored object. */
    public <E extends RealmObject> E copyFromRealm(E object) {
        return copyFromRealm(Collections.singletonList(object)).get(0);
    }

    public void deleteAll() {
        checkOpen();
        store.checkInTransaction();
        store.deleteAll();
    }
}
