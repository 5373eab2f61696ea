/*
 * Stores and reads WorkLogMessage rows through Room. The constructor prepares an insert that skips
 * conflicting rows and a reusable statement that empties the table. getWorkLogMessages returns
 * LiveData that reruns its query whenever the invalidation tracker reports a change to
 * WorkLogMessage. insertMessage hands an InsertIdCallable to CoroutinesRoom.execute, and deleteAll
 * runs the clear statement in a transaction.
 */
package app.sync2;

import androidx.room.util.CursorUtil;
import android.database.Cursor;

import androidx.lifecycle.LiveData;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import dao.DbLogMessageDao;
import app.work.WorkLogMessage;

public final class WorkLogMessageDao extends DbLogMessageDao {
  public final androidx.room.RoomDatabase __db;

  public final androidx.room.EntityInsertionAdapter<WorkLogMessage> __insertionAdapterOfWorkLogMessage;

  public final androidx.room.SharedSQLiteStatement clearStatement;

  public WorkLogMessageDao(androidx.room.RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfWorkLogMessage = new androidx.room.EntityInsertionAdapter(__db) {
      @Override
      public String createQuery() {
        // nullif turns an innerId of 0 into NULL, so a message without a key is never written with
        // key 0; OR IGNORE skips a row that breaks a constraint without raising an error.
        return "INSERT OR IGNORE INTO `WorkLogMessage` (`innerId`,`timeStamp`,`message`,`isError`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(androidx.sqlite.db.SupportSQLiteStatement stmt, Object o) {
        WorkLogMessage value = (WorkLogMessage) o;
        stmt.bindLong(1, value.innerId);
        if (value.timestamp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.timestamp);
        }
        if (value.message == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.message);
        }
        // isError is stored as 1 or 0.
        final int _tmp = value.isError ? 1 : 0;
        stmt.bindLong(4, _tmp);
      }
    };
    new AtomicBoolean(false);
    new AtomicBoolean(false);
    // The DELETE is compiled once and lent out through acquire and release, so every statement
    // deleteAll acquires has to be released.
    this.clearStatement = new androidx.room.SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM WorkLogMessage";
        return _query;
      }
    };
  }

  @Override
  public LiveData<List<WorkLogMessage>> getWorkLogMessages() {
    final String _sql = "SELECT * FROM WorkLogMessage";
    // The query object is kept for the life of the callable and released in finalize, not after
    // each run, because the callable reruns it on every change.
    final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"WorkLogMessage"}, false, new Callable<List<WorkLogMessage>>() {
      @Override
      public List<WorkLogMessage> call() throws Exception {
        final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
        try {
          // The OrThrow lookups fail with an exception when a column is missing, rather than
          // skipping it.
          final int _cursorIndexOfInnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "innerId");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStamp");
          final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
          final int _cursorIndexOfIsError = CursorUtil.getColumnIndexOrThrow(_cursor, "isError");
          // Sized to the row count so the list does not regrow as rows are added.
          final List<WorkLogMessage> _result = new ArrayList<WorkLogMessage>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final String _tmpMessage;
            _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
            final boolean _tmpIsError;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsError);
            _tmpIsError = _tmp != 0;
            // The constructor takes only message and isError; innerId and timestamp are assigned
            // after construction.
            final WorkLogMessage _item = new WorkLogMessage(_tmpMessage,_tmpIsError);
            _item.innerId = _cursor.getLong(_cursorIndexOfInnerId);
            final String _tmpTimestamp;
            _tmpTimestamp = _cursor.getString(_cursorIndexOfTimestamp);
            // Throws if timeStamp is NULL in a row, because the property does not accept null; one
            // such row makes the whole query fail.
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(_tmpTimestamp, "<set-?>");
            _item.timestamp = _tmpTimestamp;
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  public Object insertMessage(WorkLogMessage o, kotlin.coroutines.Continuation arg1) {
    WorkLogMessage message = (WorkLogMessage) o;
    return androidx.room.CoroutinesRoom.execute(__db, true, new InsertIdCallable(this, message), arg1);
  }

  @Override
  public Object deleteAll(kotlin.coroutines.Continuation<? super kotlin.Unit> arg0) {
    return androidx.room.CoroutinesRoom.execute(__db, true, new Callable<kotlin.Unit>() {
      @Override
      public kotlin.Unit call() throws Exception {
        final androidx.sqlite.db.SupportSQLiteStatement _stmt = clearStatement.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return kotlin.Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // Releasing in finally returns the statement for reuse even when the delete throws.
          clearStatement.release(_stmt);
        }
      }
    }, arg0);
  }
}
