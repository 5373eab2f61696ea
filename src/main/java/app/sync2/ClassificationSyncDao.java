/*
 * Room data access for ClassificationSync rows: batched inserts and updates, reads of all rows or
 * of one row by outerId, an observable list, and deletion by innerId. Each batch write runs
 * through CoroutinesRoom.execute inside an explicit transaction that commits only after the whole
 * list succeeds, so a failure on any element rolls back the earlier ones. Reads and the delete
 * hand a prepared statement or id list to separate Callable classes that are given this DAO.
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
import lt.evtaro.datalib.models.dgs.customer.sync.ClassificationSync;

public final class ClassificationSyncDao extends ClassificationSyncDaoBase {
    /**
     * Shared by every query and transaction below, and read directly by ClassificationSyncDelete.
     */
    public final RoomDatabase database;
    public final EntityInsertionAdapter<ClassificationSync> insertAdapter;
    public final EntityDeletionOrUpdateAdapter<ClassificationSync> updateAdapter;

    public ClassificationSyncDao(RoomDatabase appDatabase) {
        this.database = appDatabase;
        this.insertAdapter = new EntityInsertionAdapter<ClassificationSync>(appDatabase) {

            @Override
            public String createQuery() {
                // nullif writes an innerId of 0 as NULL rather than 0. INSERT OR IGNORE skips any
                // row that would violate a constraint instead of aborting the batch, and such a
                // row yields -1 in the returned id list.
                return "INSERT OR IGNORE INTO `ClassificationSync` (`code`,`outerId`,`name`,`innerId`) VALUES (?,?,?,nullif(?, 0))";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, ClassificationSync classificationSync) {
                if (classificationSync.getCode() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, classificationSync.getCode());
                }
                if (classificationSync.getOuterId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, classificationSync.getOuterId());
                }
                if (classificationSync.getName() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, classificationSync.getName());
                }
                // innerId is a primitive long, so it has no null branch; a value of 0 reaches
                // nullif above.
                statement.bindLong(4, classificationSync.getInnerId());
            }
        };
        new AtomicBoolean(false);
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<ClassificationSync>(appDatabase) {

            @Override
            public String createQuery() {
                // Rows are matched by innerId, and the fifth parameter repeats the fourth, so an
                // update never moves a row to a new key; OR ABORT makes a constraint violation
                // throw, which rolls back updateAll.
                return "UPDATE OR ABORT `ClassificationSync` SET `code` = ?,`outerId` = ?,`name` = ?,`innerId` = ? WHERE `innerId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, ClassificationSync classificationSync) {
                if (classificationSync.getCode() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, classificationSync.getCode());
                }
                if (classificationSync.getOuterId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, classificationSync.getOuterId());
                }
                if (classificationSync.getName() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, classificationSync.getName());
                }
                statement.bindLong(4, classificationSync.getInnerId());
                statement.bindLong(5, classificationSync.getInnerId());
            }
        };
    }

    /**
     * Applies the list statement by statement; the changed-row count from handleMultiple is
     * discarded, and an element whose innerId matches no row changes nothing without error.
     */
    @Override
    public Object updateAll(final List<? extends ClassificationSync> list, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {

            @Override
            public Unit call() {
                ClassificationSyncDao.this.database.beginTransaction();
                try {
                    ClassificationSyncDao.this.updateAdapter.handleMultiple(list);
                    // Without this mark endTransaction rolls back, so an exception from any
                    // element undoes the whole list.
                    ClassificationSyncDao.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    ClassificationSyncDao.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Returns row ids in list order, e.g. three entities where the second is ignored give [id1,
     * -1, id3].
     */
    @Override
    public Object insertAll(final List<? extends ClassificationSync> list, Continuation<? super List<Long>> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<List<Long>>() {

            @Override
            public List<Long> call() {
                ClassificationSyncDao.this.database.beginTransaction();
                try {
                    List<Long> insertAndReturnIdsList = ClassificationSyncDao.this.insertAdapter.insertAndReturnIdsList(list);
                    ClassificationSyncDao.this.database.setTransactionSuccessful();
                    return insertAndReturnIdsList;
                } finally {
                    ClassificationSyncDao.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Reads all columns of every row outside a transaction; the zero-argument statement is handed
     * to ClassificationSyncLoader to run.
     */
    @Override
    public Object _listSelector(Continuation<? super List<? extends ClassificationSync>> continuation) {
        final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM ClassificationSync", 0);
        return CoroutinesRoom.execute(this.database, false, new ClassificationSyncLoader(this, _statement), continuation);
    }

    /**
     * Passes the id list unchanged to ClassificationSyncDelete, which builds and runs the
     * statement inside its own transaction.
     */
    @Override
    public Object _deleteByIds(final List<Long> ids, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new ClassificationSyncDelete(this, ids), continuation);
    }

    @Override
    public androidx.lifecycle.LiveData<List<ClassificationSync>> _observeAll() {
        // Only innerId, outerId and name are selected; the code column is not part of this result.
        final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire("SELECT innerId, outerId, name FROM ClassificationSync", 0);
        // The LiveData re-runs the query whenever the ClassificationSync table is reported
        // changed.
        return this.database.getInvalidationTracker().createLiveData(new String[]{"ClassificationSync"}, false, new ClassificationSyncListQuery(this, _statement));
    }

    @Override
    public Object _selectByOuterId(final String outerId, Continuation<? super ClassificationSync> continuation) {
        final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire("SELECT * from ClassificationSync where outerId = ?", 1);
        // A null outerId binds NULL, and because outerId = NULL is never true in SQL, no row
        // matches.
        if (outerId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, outerId);
        }
        return CoroutinesRoom.execute(this.database, false, new ClassificationSyncQuery(this, _statement), continuation);
    }
}
