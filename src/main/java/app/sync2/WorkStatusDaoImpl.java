/*
 * Room data-access implementation for the WorkStatus table, where rows are matched by workTag. The
 * entity fields startTime and endTime are stored in the columns lastSyncDate and
 * lastSuccessSyncDate, and each bind and read below keeps that pairing. getAll and observeAll run
 * the same select-all query, once as a suspend call and as LiveData that reruns on table changes;
 * insert ignores rows that clash with an existing one, update rewrites the row with the same tag,
 * and upsert runs the base class's upsert inside withTransaction.
 */
package app.sync2;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import app.work.WorkStatus;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class WorkStatusDaoImpl extends WorkStatusDao {
    public final RoomDatabase database;
    /**
     * Adapter whose INSERT OR IGNORE skips a row that breaks a uniqueness constraint and leaves
     * the existing row unchanged.
     */
    public final EntityInsertionAdapter<WorkStatus> insertionAdapter;
    /**
     * Adapter that rewrites all four columns of the row whose workTag equals the entity's own.
     */
    public final EntityDeletionOrUpdateAdapter<WorkStatus> updateAdapter;

    public WorkStatusDaoImpl(RoomDatabase __db) {
        this.database = __db;
        this.insertionAdapter = new EntityInsertionAdapter<WorkStatus>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR IGNORE INTO `WorkStatus` (`lastSyncDate`,`lastSuccessSyncDate`,`workTag`,`isSuccess`) VALUES (?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, WorkStatus entity) {
                // Parameters 1 to 4 follow the column list in createQuery; startTime goes to
                // lastSyncDate and endTime to lastSuccessSyncDate despite the different names.
                if (entity.startTime == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.startTime);
                }
                if (entity.endTime == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.endTime);
                }
                if (entity.workTag == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.workTag);
                }
                // isSuccess is stored as 1 or 0.
                statement.bindLong(4, entity.isSuccess ? 1 : 0);
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<WorkStatus>(__db) {
            @Override
            public String createQuery() {
                // OR REPLACE lets an update that would break a uniqueness constraint delete the
                // conflicting row instead of failing.
                return "UPDATE OR REPLACE `WorkStatus` SET `lastSyncDate` = ?,`lastSuccessSyncDate` = ?,`workTag` = ?,`isSuccess` = ? WHERE `workTag` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, WorkStatus entity) {
                if (entity.startTime == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.startTime);
                }
                if (entity.endTime == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.endTime);
                }
                if (entity.workTag == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.workTag);
                }
                statement.bindLong(4, entity.isSuccess ? 1 : 0);
                // Parameter 5 feeds the WHERE clause with the same workTag; a null tag binds NULL,
                // and workTag = NULL matches no row, so nothing is updated.
                if (entity.workTag == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.workTag);
                }
            }
        };
    }

    @Override
    public Object getAll(Continuation<? super List<WorkStatus>> continuation) {
        // Takes no arguments, hence the count of 0.
        final RoomSQLiteQuery _internalQuery = RoomSQLiteQuery.acquire("SELECT * FROM WorkStatus", 0);
        return CoroutinesRoom.execute(this.database, false, new Callable<List<WorkStatus>>() {
            @Override
            public List<WorkStatus> call() {
                Cursor _cursor = DBUtil.query(WorkStatusDaoImpl.this.database, _internalQuery, false, null);
                try {
                    int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastSyncDate");
                    int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastSuccessSyncDate");
                    int _cursorIndexOfWorkTag = CursorUtil.getColumnIndexOrThrow(_cursor, "workTag");
                    int _cursorIndexOfSuccess = CursorUtil.getColumnIndexOrThrow(_cursor, "isSuccess");
                    // Sized from the row count; an empty table gives an empty list.
                    List<WorkStatus> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        // The constructor takes only workTag and isSuccess, so the two date
                        // columns are copied into fields afterwards.
                        WorkStatus _item = new WorkStatus(_cursor.getString(_cursorIndexOfWorkTag), _cursor.getInt(_cursorIndexOfSuccess) != 0);
                        _item.startTime = _cursor.getString(_cursorIndexOfStartTime);
                        _item.endTime = _cursor.getString(_cursorIndexOfEndTime);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    // Released right after the single run because this query serves one call.
                    _internalQuery.release();
                }
            }
        }, continuation);
    }

    @Override
    public LiveData<List<WorkStatus>> observeAll() {
        final RoomSQLiteQuery _internalQuery = RoomSQLiteQuery.acquire("SELECT * FROM WorkStatus", 0);
        // false runs each refresh outside a transaction; the callable reruns whenever the
        // WorkStatus table is invalidated.
        return this.database.getInvalidationTracker().createLiveData(new String[]{"WorkStatus"}, false, new Callable<List<WorkStatus>>() {
            @Override
            public List<WorkStatus> call() {
                Cursor _cursor = DBUtil.query(WorkStatusDaoImpl.this.database, _internalQuery, false, null);
                try {
                    int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastSyncDate");
                    int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastSuccessSyncDate");
                    int _cursorIndexOfWorkTag = CursorUtil.getColumnIndexOrThrow(_cursor, "workTag");
                    int _cursorIndexOfSuccess = CursorUtil.getColumnIndexOrThrow(_cursor, "isSuccess");
                    List<WorkStatus> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        WorkStatus _item = new WorkStatus(_cursor.getString(_cursorIndexOfWorkTag), _cursor.getInt(_cursorIndexOfSuccess) != 0);
                        _item.startTime = _cursor.getString(_cursorIndexOfStartTime);
                        _item.endTime = _cursor.getString(_cursorIndexOfEndTime);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // the query is reused on every LiveData refresh, so it is released only with the callable
            @Override
            public void finalize() {
                _internalQuery.release();
            }
        });
    }

    @Override
    public Object insert(final WorkStatus workStatus, Continuation<? super Long> continuation) {
        // true runs the write as a transaction through CoroutinesRoom; the returned row id reaches
        // the caller through continuation.
        return CoroutinesRoom.execute(this.database, true, new Callable<Long>() {
            @Override
            public Long call() {
                WorkStatusDaoImpl.this.database.beginTransaction();
                try {
                    long _result = WorkStatusDaoImpl.this.insertionAdapter.insertAndReturnId(workStatus);
                    WorkStatusDaoImpl.this.database.setTransactionSuccessful();
                    return _result;
                } finally {
                    // endTransaction runs on every path, and the insert is committed only if
                    // setTransactionSuccessful was reached.
                    WorkStatusDaoImpl.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object update(final WorkStatus workStatus, Continuation<? super Unit> continuation) {
        // Same transaction pattern as insert, with the work returning Unit.
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                WorkStatusDaoImpl.this.database.beginTransaction();
                try {
                    // handle binds the entity and runs the UPDATE; its count of affected rows is
                    // not used here.
                    WorkStatusDaoImpl.this.updateAdapter.handle(workStatus);
                    WorkStatusDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    WorkStatusDaoImpl.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object upsert(final WorkStatus workStatus, Continuation<? super Unit> continuation) {
        // The inherited upsert runs inside one withTransaction block, so its reads and writes
        // happen together.
        return RoomDatabaseKt.withTransaction(this.database, new Function1() {
            @Override
            public Object invoke(Object obj) {
                // WorkStatusDaoImpl.super calls WorkStatusDao's own upsert rather than this
                // override, which would otherwise call itself again; the continuation passed in is
                // the one withTransaction supplies.
                return WorkStatusDaoImpl.super.upsert(workStatus, (Continuation) obj);
            }
        }, continuation);
    }
}
