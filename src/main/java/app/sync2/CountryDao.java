/*
 * Room data access for the CountrySync table. It batch-inserts and batch-updates entities, deletes
 * them by inner id, looks one up by outerId, loads them all, and exposes a live list. Every write
 * goes through CoroutinesRoom.execute with inTransaction true and also opens its own transaction,
 * so a failure partway through a batch rolls back the whole batch. Each read acquires a
 * RoomSQLiteQuery and passes it, together with this DAO, to a separate Callable that maps the
 * rows. Both adapters bind the columns in the order code, outerId, name, innerId.
 */
package app.sync2;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import lt.evtaro.datalib.models.dgs.customer.sync.CountrySync;
import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.coroutines.Continuation;
import androidx.room.CoroutinesRoom;
import kotlin.Unit;

public final class CountryDao extends CountrySyncDao {
    /**
     * This is the database used by all writes and queries in this DAO.
     */
    public final RoomDatabase database;
    /** The same database under the name the loaders use. */
    public final RoomDatabase __db;
    /**
     * This adapter binds each entity into the INSERT OR IGNORE statement given by its createQuery.
     */
    public final EntityInsertionAdapter<CountrySync> insertionAdapter;
    /**
     * This adapter binds each entity into the UPDATE statement, matched by innerId.
     */
    public final EntityDeletionOrUpdateAdapter<CountrySync> updateAdapter;

    @Override
    public Object updateAll(final List<? extends CountrySync> list, final Continuation<? super Unit> continuation) {
        // CoroutinesRoom.execute runs the Callable for the suspend caller. It returns either the
        // result or a suspension marker, which is why the declared return type is Object.
        return CoroutinesRoom.execute(this.database, true, new Callable() {
            @Override
            public Unit call() {
                // setTransactionSuccessful is reached only if handleMultiple did not throw.
                // endTransaction in finally then commits on success or rolls back every row of the
                // batch on failure.
                database.beginTransaction();
                final Unit instance;
                try {
                    updateAdapter.handleMultiple(list);
                    database.setTransactionSuccessful();
                    // Unit is the value returned to the Kotlin suspend caller of a write that has
                    // no result.
                    instance = Unit.INSTANCE;
                }
                finally {
                    database.endTransaction();
                }
                return instance;
            }
        }, continuation);
    }

    @Override
    public Object insertAll(final List<? extends CountrySync> list, final Continuation<? super List<Long>> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable() {
            @Override
            public List<Long> call() {
                database.beginTransaction();
                final List<Long> insert;
                try {
                    // The ids list comes back in the same order as the input list. The transaction
                    // makes the batch all-or-nothing if the adapter throws.
                    insert = insertionAdapter.insertAndReturnIdsList(list);
                    database.setTransactionSuccessful();
                }
                finally {
                    database.endTransaction();
                }
                return insert;
            }
        }, continuation);
    }

    /**
     * Both adapters are created once here and reused for every insertAll and updateAll call.
     */
    public CountryDao(final RoomDatabase database) {
        this.database = database;
        this.__db = database;
        this.insertionAdapter = new EntityInsertionAdapter<CountrySync>(database) {
            @Override
            public void bind(final SupportSQLiteStatement supportSQLiteStatement, final CountrySync countrySync) {
                // A null field is bound as SQL NULL because bindString does not accept null. The
                // same pattern applies to outerId and name.
                if (countrySync.getCode() == null) {
                    supportSQLiteStatement.bindNull(1);
                }
                else {
                    supportSQLiteStatement.bindString(1, countrySync.getCode());
                }
                if (countrySync.getOuterId() == null) {
                    supportSQLiteStatement.bindNull(2);
                }
                else {
                    supportSQLiteStatement.bindString(2, countrySync.getOuterId());
                }
                if (countrySync.getName() == null) {
                    supportSQLiteStatement.bindNull(3);
                }
                else {
                    supportSQLiteStatement.bindString(3, countrySync.getName());
                }
                // The SQL wraps this parameter in nullif(?, 0). An innerId of 0 is therefore
                // inserted as NULL, while any other value, such as 7, is inserted as 7.
                supportSQLiteStatement.bindLong(4, countrySync.getInnerId());
            }
            
            @Override
            public String createQuery() {
                // OR IGNORE makes SQLite skip a row that breaks a constraint instead of failing
                // the whole batch.
                return "INSERT OR IGNORE INTO `CountrySync` (`code`,`outerId`,`name`,`innerId`) VALUES (?,?,?,nullif(?, 0))";
            }
        };
        new AtomicBoolean(false);
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<CountrySync>(database) {
            @Override
            public void bind(final SupportSQLiteStatement supportSQLiteStatement, final CountrySync countrySync) {
                if (countrySync.getCode() == null) {
                    supportSQLiteStatement.bindNull(1);
                }
                else {
                    supportSQLiteStatement.bindString(1, countrySync.getCode());
                }
                if (countrySync.getOuterId() == null) {
                    supportSQLiteStatement.bindNull(2);
                }
                else {
                    supportSQLiteStatement.bindString(2, countrySync.getOuterId());
                }
                if (countrySync.getName() == null) {
                    supportSQLiteStatement.bindNull(3);
                }
                else {
                    supportSQLiteStatement.bindString(3, countrySync.getName());
                }
                supportSQLiteStatement.bindLong(4, countrySync.getInnerId());
                // Parameter 5 is the WHERE key, and it uses the same innerId as the SET clause, so
                // the key is written back unchanged. An entity whose innerId matches no row
                // changes nothing.
                supportSQLiteStatement.bindLong(5, countrySync.getInnerId());
            }
            
            @Override
            public String createQuery() {
                // OR ABORT makes a constraint violation throw. Inside updateAll, that throw skips
                // setTransactionSuccessful, so the earlier updates in the batch roll back as well.
                return "UPDATE OR ABORT `CountrySync` SET `code` = ?,`outerId` = ?,`name` = ?,`innerId` = ? WHERE `innerId` = ?";
            }
        };
    }

    @Override
    public Object selectAll(final Continuation<? super List<? extends CountrySync>> continuation) {
        // The query has no parameters, so the argument count passed to acquire is 0.
        final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM CountrySync", 0);
        // false means this read does not run in a transaction. AllCountriesQuery maps the rows.
        return CoroutinesRoom.execute(this.database, false, new AllCountriesQuery(this, _statement), continuation);
    }

    @Override
    public Object deleteByInnerIds(final List<Long> delList, final Continuation<? super Unit> continuation) {
        // The delete runs in a transaction through CountryDeleteByIdsCall, which gets this DAO and
        // the id list.
        return CoroutinesRoom.execute(this.database, true, new CountryDeleteByIdsCall(this, delList), continuation);
    }

    @Override
    public Object selectByOuterId(final String cCode, final Continuation<? super CountrySync> continuation) {
        final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire("SELECT * from CountrySync where outerId = ?", 1);
        // A null code is bound as NULL. In SQL, `outerId = NULL` never matches, so a null argument
        // finds no row.
        if (cCode == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, cCode);
        }
        return CoroutinesRoom.execute(this.database, false, new CountryByCodeQuery(this, _statement), continuation);
    }

    @Override
    public androidx.lifecycle.LiveData<List<CountrySync>> selectLiveList() {
        // The live list selects only innerId, outerId and name. Columns it does not select, such
        // as code, are not read from this query.
        final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire("SELECT innerId, outerId, name FROM CountrySync", 0);
        // The invalidation tracker reruns CountryListQuery whenever the CountrySync table changes
        // while the LiveData is active. false means the query does not run in a transaction.
        return this.database.getInvalidationTracker().createLiveData(new String[]{"CountrySync"}, false, new CountryListQuery(this, _statement));
    }
}
