/*
 * Room data-access implementation for the ActiveTaskInfo table, where rows are looked up by their
 * type column. An ActivityType is turned into its stored string by activityTypeConverter before
 * binding, and read back through the same converter. observeActiveTask returns LiveData that
 * reruns one query whenever the table changes, getActiveTask runs the same query once as a suspend
 * call, and insertActiveTask writes a row inside a transaction through the adapter built in the
 * constructor. Both reads build an ActiveTaskInfo from the first matching row, or return null when
 * none matches.
 */
package app.sync2;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

import app.calls.ActivityType;
import app.converter.ActivityTypeConverter;
import dao.ActiveTaskInfoDao;
import app.task.ActiveTaskInfo;
import kotlin.coroutines.Continuation;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class ActiveTaskDao extends ActiveTaskInfoDao {
    public final ActivityTypeConverter activityTypeConverter = new ActivityTypeConverter();
    public final RoomDatabase database;
    public final EntityInsertionAdapter<ActiveTaskInfo> insertionAdapter;

    @Override
    public LiveData<ActiveTaskInfo> observeActiveTask(ActivityType type) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM ActiveTaskInfo where type == ?", 1);
        String _tmpType = this.activityTypeConverter.fromActivityType(type);
        // A null string from the converter binds SQL NULL, and type == NULL matches no row, so the
        // result is then null.
        if (_tmpType == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, _tmpType);
        }
        // false makes the query run outside a transaction; the callable reruns each time the
        // ActiveTaskInfo table is invalidated.
        return this.database.getInvalidationTracker().createLiveData(new String[]{"ActiveTaskInfo"}, false, new Callable<ActiveTaskInfo>() {
            @Override
            public ActiveTaskInfo call() {
                ActiveTaskInfo _result = null;
                Cursor _cursor = DBUtil.query(ActiveTaskDao.this.database, _statement, false, null);
                try {
                    int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    int _cursorIndexOfTaskInnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "taskInnerId");
                    int _cursorIndexOfIsBlocking = CursorUtil.getColumnIndexOrThrow(_cursor, "isBlocking");
                    // Only the first row is mapped; further rows with the same type are ignored
                    // and an empty result gives null.
                    if (_cursor.moveToFirst()) {
                        ActivityType _type = ActiveTaskDao.this.activityTypeConverter.toActivityType(_cursor.getString(_cursorIndexOfType));
                        Long _taskInnerId = null;
                        // taskInnerId is nullable, so SQL NULL stays null instead of becoming 0.
                        if (!_cursor.isNull(_cursorIndexOfTaskInnerId)) {
                            _taskInnerId = _cursor.getLong(_cursorIndexOfTaskInnerId);
                        }
                        // isBlocking is stored as an integer; any non-zero value reads as true.
                        boolean _isBlocking = _cursor.getInt(_cursorIndexOfIsBlocking) != 0;
                        _result = new ActiveTaskInfo(_type, _taskInnerId, _isBlocking);
                    }
                } finally {
                    _cursor.close();
                }
                return _result;
            }

            // the query is reused on every LiveData refresh, so it is released only with the callable
            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    public ActiveTaskDao(RoomDatabase __db) {
        this.database = __db;
        this.insertionAdapter = new EntityInsertionAdapter<ActiveTaskInfo>(__db) {
            @Override
            public void bind(SupportSQLiteStatement statement, ActiveTaskInfo entity) {
                // Binding order follows the column list in createQuery: type, taskInnerId,
                // isBlocking at positions 1 to 3.
                String _tmpType = ActiveTaskDao.this.activityTypeConverter.fromActivityType(entity.type);
                if (_tmpType == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, _tmpType);
                }
                if (entity.taskInnerId == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindLong(2, entity.taskInnerId);
                }
                // Booleans are stored as 1 or 0, matching how the reads decode them.
                statement.bindLong(3, entity.isBlocking ? 1 : 0);
            }

            @Override
            public String createQuery() {
                // OR REPLACE makes a row that breaks a uniqueness constraint replace the existing
                // one instead of failing the insert.
                return "INSERT OR REPLACE INTO `ActiveTaskInfo` (`type`,`taskInnerId`,`isBlocking`) VALUES (?,?,?)";
            }
        };
    }

    @Override
    public Object insertActiveTask(final ActiveTaskInfo activeTaskInfo, Continuation<? super Long> continuation) {
        // true marks the work as a transaction; the callable runs through CoroutinesRoom and the
        // result reaches the caller via continuation.
        return CoroutinesRoom.execute(this.database, true, new Callable<Long>() {
            @Override
            public Long call() {
                ActiveTaskDao.this.database.beginTransaction();
                try {
                    // Returns the SQLite row id of the written row.
                    long _result = ActiveTaskDao.this.insertionAdapter.insertAndReturnId(activeTaskInfo);
                    ActiveTaskDao.this.database.setTransactionSuccessful();
                    return _result;
                } finally {
                    // endTransaction runs on every path; the write is committed only when
                    // setTransactionSuccessful was reached, so an exception rolls it back.
                    ActiveTaskDao.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object getActiveTask(ActivityType type, Continuation<? super ActiveTaskInfo> continuation) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM ActiveTaskInfo where type == ?", 1);
        String _tmpType = this.activityTypeConverter.fromActivityType(type);
        if (_tmpType == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, _tmpType);
        }
        return CoroutinesRoom.execute(this.database, false, new Callable<ActiveTaskInfo>() {
            @Override
            public ActiveTaskInfo call() {
                ActiveTaskInfo _result = null;
                Cursor _cursor = DBUtil.query(ActiveTaskDao.this.database, _statement, false, null);
                try {
                    int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    int _cursorIndexOfTaskInnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "taskInnerId");
                    int _cursorIndexOfIsBlocking = CursorUtil.getColumnIndexOrThrow(_cursor, "isBlocking");
                    if (_cursor.moveToFirst()) {
                        ActivityType _type = ActiveTaskDao.this.activityTypeConverter.toActivityType(_cursor.getString(_cursorIndexOfType));
                        Long _taskInnerId = null;
                        if (!_cursor.isNull(_cursorIndexOfTaskInnerId)) {
                            _taskInnerId = _cursor.getLong(_cursorIndexOfTaskInnerId);
                        }
                        boolean _isBlocking = _cursor.getInt(_cursorIndexOfIsBlocking) != 0;
                        _result = new ActiveTaskInfo(_type, _taskInnerId, _isBlocking);
                    }
                } finally {
                    _cursor.close();
                    // Unlike the LiveData version, this statement serves one run, so it is
                    // released as soon as the cursor is closed.
                    _statement.release();
                }
                return _result;
            }
        }, continuation);
    }
}
