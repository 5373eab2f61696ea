/*
 * Room data access object for PaymentTermsSync rows. It builds one insertion adapter and one
 * update adapter over the given database and runs each suspend operation through
 * CoroutinesRoom.execute with a Callable. Writes open explicit transactions. Reads pass a prepared
 * statement to a loader class that maps the cursor. selectLiveList wraps its query in LiveData
 * that reruns when the PaymentTermsSync table changes. The database and adapters are public
 * fields, which PaymentTermsLoader reads through the dao.
 */
package app.sync2;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import lt.evtaro.datalib.models.dgs.customer.sync.PaymentTermsSync;

public final class PaymentTermsDao extends PaymentTermsSyncDao {
    public final RoomDatabase database;
    /** The same database under the name the loaders use. */
    public final RoomDatabase __db;
    public final EntityInsertionAdapter<PaymentTermsSync> insertAdapter;

    public final EntityDeletionOrUpdateAdapter<PaymentTermsSync> updateAdapter;

    public PaymentTermsDao(final RoomDatabase database) {
        this.database = database;
        this.__db = database;
        this.insertAdapter = new EntityInsertionAdapter(database) {
            @Override
            public void bind(final SupportSQLiteStatement stmt, final Object objValue) {
                final PaymentTermsSync value = (PaymentTermsSync)objValue;
                // Null strings are bound explicitly as SQL NULL instead of being passed to
                // bindString.
                if (value.getCode() == null) 
                    stmt.bindNull(1);
                 else {
                    final String code = value.getCode();
                    stmt.bindString(1, code);
                }
                if (value.getOuterId() == null) 
                    stmt.bindNull(2);
                  else {
                    final String outerId = value.getOuterId();
                    stmt.bindString(2, outerId);
                }
                if (value.getName() == null) 
                    stmt.bindNull(3);
                 else {
                    final String name = value.getName();
                    stmt.bindString(3, name);
                }
                final long innerId = value.getInnerId();
                stmt.bindLong(4, innerId);
            };
            
            @Override
            public String createQuery() {
                // nullif(?, 0) stores NULL in place of an innerId of 0: an entity with innerId 0
                // inserts NULL, while one with 12 inserts 12. OR IGNORE skips a row that would
                // break a constraint instead of failing.
                return "INSERT OR IGNORE INTO `PaymentTermsSync` (`code`,`outerId`,`name`,`innerId`) VALUES (?,?,?,nullif(?, 0))";
            }
        }
        ;
        new AtomicBoolean(false);
        this.updateAdapter = new EntityDeletionOrUpdateAdapter(database) {
            
            @Override
            public void bind(final SupportSQLiteStatement stmt, final Object objValue) {
                final PaymentTermsSync value = (PaymentTermsSync)objValue;
                if (value.getCode() == null) 
                    stmt.bindNull(1);
                 else {
                    final String code = value.getCode();
                    stmt.bindString(1, code);
                }
                if (value.getOuterId() == null) 
                    stmt.bindNull(2);
                  else {
                    final String outerId = value.getOuterId();
                    stmt.bindString(2, outerId);
                }
                if (value.getName() == null) 
                    stmt.bindNull(3);
                 else {
                    final String name = value.getName();
                    stmt.bindString(3, name);
                }
                // innerId is bound twice. Index 4 sets the column and index 5 selects the row, so
                // the row is matched by the entity's own innerId.
                final long innerId = value.getInnerId();
                stmt.bindLong(4, innerId);
                final long innerId2 = value.getInnerId();
                stmt.bindLong(5, innerId2);
            }
            
            @Override
            public String createQuery() {
                // An innerId that matches no row changes nothing and raises no error. OR ABORT
                // makes a constraint conflict throw.
                return "UPDATE OR ABORT `PaymentTermsSync` SET `code` = ?,`outerId` = ?,`name` = ?,`innerId` = ? WHERE `innerId` = ?";
            }
        };
    }


    /**
     * All entities are updated in one transaction, so a throw from any single update also rolls
     * back the updates before it.
     */
    @Override
    public Object updateAll(final List<? extends PaymentTermsSync> entities, final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true, new Callable() {
            @Override
            public Object call() {
                PaymentTermsDao.this.database.beginTransaction();
                try {
                    PaymentTermsDao.this.updateAdapter.handleMultiple(entities);
                    PaymentTermsDao.this.database.setTransactionSuccessful();
                    Unit obj;
                    obj = Unit.INSTANCE;
                    return obj;
                } finally {
                    PaymentTermsDao.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Returns one row id per entity, in input order. An entity skipped by OR IGNORE gets -1 in its
     * place.
     */
    @Override
    public Object insertAll(final List<? extends PaymentTermsSync> entities, final Continuation<? super List<Long>> continuation) {
        return CoroutinesRoom.execute(database, true, new Callable<List<Long>>() {
            @Override
            public List<Long> call() {
                database.beginTransaction();
                final List<Long> value;
                try {
                    value = insertAdapter.insertAndReturnIdsList(entities);
                    PaymentTermsDao.this.database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                // This line is reached only after a successful insert. An exception skips
                // setTransactionSuccessful and propagates after endTransaction rolls the inserts
                // back.
                return value;
            }
        }, continuation);
    }

    @Override
    public Object selectAll(final Continuation<? super List<? extends PaymentTermsSync>> continuation) {
        // PaymentTermsLoader closes its cursor and releases this statement when it finishes.
        final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM PaymentTermsSync", 0);
        return CoroutinesRoom.execute(this.database, false, new PaymentTermsLoader(this, _statement), continuation);
    }

    @Override
    public Object deleteByInnerIds(final List<Long> delList, final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new PaymentTermsDeleteQuery(this, delList), continuation);
    }

    @Override
    public Object selectByOuterId(final String cCode, final Continuation<? super PaymentTermsSync> continuation) {
        final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire("SELECT * from PaymentTermsSync where outerId = ?", 1);
        // A null cCode is bound as NULL. Because outerId = NULL is never true in SQL, such a call
        // finds no row.
        if (cCode == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, cCode);
        }
        return CoroutinesRoom.execute(this.database, false, new PaymentTermsSingleQuery(this, _statement), continuation);
    }

    @Override
    public androidx.lifecycle.LiveData<List<PaymentTermsSync>> selectLiveList() {
        // Only innerId, outerId and name are selected, so these rows have no code column.
        final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire("SELECT innerId, outerId, name FROM PaymentTermsSync", 0);
        // The LiveData watches the PaymentTermsSync table and reruns the query after it changes.
        // Passing false runs the query outside a transaction.
        return this.database.getInvalidationTracker().createLiveData(new String[]{"PaymentTermsSync"}, false, new PaymentTermsListQuery(this, _statement));
    }
}
