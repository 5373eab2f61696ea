/*
 * Room data access for the DiscountAgreementCatalogSync table, covering batch insert and update,
 * delete by inner ids, selecting all rows, looking one up by outerId, and a LiveData list of rows.
 * The two batch writes run through CoroutinesRoom.execute with inTransaction true and also wrap
 * their work in an explicit transaction, so a batch either fully applies or fully rolls back.
 * Reads hand an acquired statement and this DAO to separate Callable classes that turn the cursor
 * into entities. The two adapters share one column order: code, outerId, name, innerId.
 */
package app.sync2;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import lt.evtaro.datalib.models.dgs.customer.sync.DiscountAgreementCatalogSync;
import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.coroutines.Continuation;
import androidx.room.CoroutinesRoom;
import kotlin.Unit;

public final class DiscountAgreementCatalogDao extends DiscountAgreementCatalogSyncDao {
    /**
     * This database carries every write transaction and query of this DAO.
     */
    public final RoomDatabase database;
    /** The same database under the name the loaders use. */
    public final RoomDatabase __db;
    /**
     * This adapter fills the INSERT OR IGNORE statement from its createQuery, one entity at a
     * time.
     */
    public final EntityInsertionAdapter<DiscountAgreementCatalogSync> insertionAdapter;
    /**
     * This adapter fills the UPDATE statement whose WHERE clause picks the row by innerId.
     */
    public final EntityDeletionOrUpdateAdapter<DiscountAgreementCatalogSync> updateAdapter;

    @Override
    public Object updateAll(final List<? extends DiscountAgreementCatalogSync> list, final Continuation<? super Unit> continuation) {
        // The Callable runs for the suspend caller, and the Object returned is either its result
        // or a suspension marker.
        return CoroutinesRoom.execute(this.database, true, new Callable() {
            @Override
            public Unit call() {
                // If handleMultiple throws, setTransactionSuccessful is skipped, and
                // endTransaction in finally rolls back every row already updated in this batch.
                database.beginTransaction();
                final Unit instance;
                try {
                    updateAdapter.handleMultiple(list);
                    database.setTransactionSuccessful();
                    // Unit is what a write with no result gives back to the Kotlin suspend caller.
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
    public Object insertAll(final List<? extends DiscountAgreementCatalogSync> list, final Continuation<? super List<Long>> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable() {
            @Override
            public List<Long> call() {
                database.beginTransaction();
                final List<Long> insert;
                try {
                    // The returned ids follow the input list's order, and the transaction makes
                    // the inserts all-or-nothing if the adapter throws.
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
     * The two adapters are built once per DAO and reused by every batch call.
     */
    public DiscountAgreementCatalogDao(final RoomDatabase database) {
        this.database = database;
        this.__db = database;
        this.insertionAdapter = new EntityInsertionAdapter<DiscountAgreementCatalogSync>(database) {
            @Override
            public void bind(final SupportSQLiteStatement supportSQLiteStatement, final DiscountAgreementCatalogSync discountAgreementCatalogSync) {
                // bindString cannot take null, so a missing code is bound as SQL NULL instead.
                // outerId and name follow the same rule.
                if (discountAgreementCatalogSync.getCode() == null) {
                    supportSQLiteStatement.bindNull(1);
                }
                else {
                    supportSQLiteStatement.bindString(1, discountAgreementCatalogSync.getCode());
                }
                if (discountAgreementCatalogSync.getOuterId() == null) {
                    supportSQLiteStatement.bindNull(2);
                }
                else {
                    supportSQLiteStatement.bindString(2, discountAgreementCatalogSync.getOuterId());
                }
                if (discountAgreementCatalogSync.getName() == null) {
                    supportSQLiteStatement.bindNull(3);
                }
                else {
                    supportSQLiteStatement.bindString(3, discountAgreementCatalogSync.getName());
                }
                // This parameter sits inside nullif(?, 0) in the SQL, so an innerId of 0 is stored
                // as NULL, while a value such as 12 is stored as 12.
                supportSQLiteStatement.bindLong(4, discountAgreementCatalogSync.getInnerId());
            }
            
            @Override
            public String createQuery() {
                // OR IGNORE skips any row that violates a constraint, and the rest of the batch is
                // still inserted.
                return "INSERT OR IGNORE INTO `DiscountAgreementCatalogSync` (`code`,`outerId`,`name`,`innerId`) VALUES (?,?,?,nullif(?, 0))";
            }
        };
        new AtomicBoolean(false);
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<DiscountAgreementCatalogSync>(database) {
            @Override
            public void bind(final SupportSQLiteStatement supportSQLiteStatement, final DiscountAgreementCatalogSync discountAgreementCatalogSync) {
                if (discountAgreementCatalogSync.getCode() == null) {
                    supportSQLiteStatement.bindNull(1);
                }
                else {
                    supportSQLiteStatement.bindString(1, discountAgreementCatalogSync.getCode());
                }
                if (discountAgreementCatalogSync.getOuterId() == null) {
                    supportSQLiteStatement.bindNull(2);
                }
                else {
                    supportSQLiteStatement.bindString(2, discountAgreementCatalogSync.getOuterId());
                }
                if (discountAgreementCatalogSync.getName() == null) {
                    supportSQLiteStatement.bindNull(3);
                }
                else {
                    supportSQLiteStatement.bindString(3, discountAgreementCatalogSync.getName());
                }
                // Parameter 4 sets innerId, and parameter 5 is the WHERE key. Both use the same
                // value, so the key is not changed. An innerId with no matching row updates
                // nothing.
                supportSQLiteStatement.bindLong(4, discountAgreementCatalogSync.getInnerId());
                supportSQLiteStatement.bindLong(5, discountAgreementCatalogSync.getInnerId());
            }
            
            @Override
            public String createQuery() {
                // OR ABORT turns a constraint violation into an exception, which in updateAll
                // rolls back the whole batch.
                return "UPDATE OR ABORT `DiscountAgreementCatalogSync` SET `code` = ?,`outerId` = ?,`name` = ?,`innerId` = ? WHERE `innerId` = ?";
            }
        };
    }

    @Override
    public Object selectAll(final Continuation<? super List<? extends DiscountAgreementCatalogSync>> continuation) {
        // This query takes no parameters, hence the count of 0 given to acquire.
        final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM DiscountAgreementCatalogSync", 0);
        // false means this read runs outside a transaction, and DiscountAgreementCatalogLoader
        // builds the result list.
        return CoroutinesRoom.execute(this.database, false, new DiscountAgreementCatalogLoader(this, _statement), continuation);
    }

    @Override
    public Object deleteByInnerIds(final List<Long> delList, final Continuation<? super Unit> continuation) {
        // The delete runs in a transaction through DiscountAgreementCatalogDeleteQuery, which gets
        // this DAO and the id list.
        return CoroutinesRoom.execute(this.database, true, new DiscountAgreementCatalogDeleteQuery(this, delList), continuation);
    }

    @Override
    public Object selectByOuterId(final String cCode, final Continuation<? super DiscountAgreementCatalogSync> continuation) {
        final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire("SELECT * from DiscountAgreementCatalogSync where outerId = ?", 1);
        // A null code becomes a NULL parameter. Because `outerId = NULL` is never true in SQL,
        // such a lookup finds no row.
        if (cCode == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, cCode);
        }
        return CoroutinesRoom.execute(this.database, false, new DiscountCatalogByCodeQuery(this, _statement), continuation);
    }

    @Override
    public androidx.lifecycle.LiveData<List<DiscountAgreementCatalogSync>> selectLiveList() {
        // Only innerId, outerId and name are selected for the live list, so code is not read from
        // this query.
        final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire("SELECT innerId, outerId, name FROM DiscountAgreementCatalogSync", 0);
        // Any change to DiscountAgreementCatalogSync while the LiveData is active makes the
        // invalidation tracker run DiscountCatalogListQuery again. false means the query does not
        // run in a transaction.
        return this.database.getInvalidationTracker().createLiveData(new String[]{"DiscountAgreementCatalogSync"}, false, new DiscountCatalogListQuery(this, _statement));
    }
}
