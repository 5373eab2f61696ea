package app.sync2;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import app.dao.BaseDao;
import app.work.WorkLogMessage;

/**
 * DAO for WorkLogMessage rows: insert, observe all, and delete all.
 */
public final class WorkLogMessageDao extends BaseDao {
  public final s1.i_2 __db;

  public final s1.d_2<WorkLogMessage> __insertionAdapterOfWorkLogMessage;

  public final s1.q_2 clearStatement;

  public WorkLogMessageDao(s1.i_2 __db) {
    this.__db = __db;
    this.__insertionAdapterOfWorkLogMessage = new s1.d_2(__db) {
      @Override
      public String b() {
        // innerId of 0 becomes NULL, letting the table assign a new id; an existing key is skipped
        // by OR IGNORE.
        return "INSERT OR IGNORE INTO `WorkLogMessage` (`innerId`,`timeStamp`,`message`,`isError`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void d(w1.f_2 stmt, Object o) {
        WorkLogMessage value = (WorkLogMessage) o;
        stmt.f.bindLong(1, value.innerId);
        if (value.timestamp == null) {
          stmt.f.bindNull(2);
        } else {
          stmt.f.bindString(2, value.timestamp);
        }
        if (value.message == null) {
          stmt.f.bindNull(3);
        } else {
          stmt.f.bindString(3, value.message);
        }
        // isError is stored as 1 or 0.
        final int _tmp = value.isError ? 1 : 0;
        stmt.f.bindLong(4, _tmp);
      }
    };
    new AtomicBoolean(false);
    new AtomicBoolean(false);
    this.clearStatement = new s1.q_2(__db) {
      @Override
      public String b() {
        final String _query = "DELETE FROM WorkLogMessage";
        return _query;
      }
    };
  }

  @Override
  public LiveData<List<WorkLogMessage>> getWorkLogMessages() {
    final String _sql = "SELECT * FROM WorkLogMessage";
    final s1.n_2 _statement = s1.n_2.x(_sql, 0);
    return __db.e_3.b(new String[]{"WorkLogMessage"}, false, new Callable<List<WorkLogMessage>>() {
      @Override
      public List<WorkLogMessage> call() throws Exception {
        final Cursor _cursor = u1.b_2.b(__db, _statement, false, null);
        try {
          final int _cursorIndexOfInnerId = a.f_2.t(_cursor, "innerId");
          final int _cursorIndexOfTimestamp = a.f_2.t(_cursor, "timeStamp");
          final int _cursorIndexOfMessage = a.f_2.t(_cursor, "message");
          final int _cursorIndexOfIsError = a.f_2.t(_cursor, "isError");
          final List<WorkLogMessage> _result = new ArrayList<WorkLogMessage>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final String _tmpMessage;
            _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
            final boolean _tmpIsError;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsError);
            // Any non-zero stored value reads back as true.
            _tmpIsError = _tmp != 0;
            final WorkLogMessage _item = new WorkLogMessage(_tmpMessage,_tmpIsError);
            _item.innerId = _cursor.getLong(_cursorIndexOfInnerId);
            final String _tmpTimestamp;
            _tmpTimestamp = _cursor.getString(_cursorIndexOfTimestamp);
            // Fails fast if timestamp is null, because the field does not accept null.
            i6.h_2.e(_tmpTimestamp, "<set-?>");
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
        // Releases the shared query statement once the callable is garbage collected.
        _statement.M0();
      }
    });
  }

  public Object insertMessage(Object o, a6.d_2 arg1) {
    WorkLogMessage message = (WorkLogMessage) o;
    return b7.b_2.t(__db, true, new InsertWorkLogMessageCallable(this, message), arg1);
  }

  @Override
  public Object deleteAll(a6.d_2<? super x5.n_2> arg0) {
    return b7.b_2.t(__db, true, new Callable<x5.n_2>() {
      @Override
      public x5.n_2 call() throws Exception {
        final w1.f_2 _stmt = clearStatement.a();
        __db.c();
        try {
          _stmt.b();
          __db.l();
          return x5.n_2.a;
        } finally {
          __db.g();
          // Returns the statement for reuse even when execution throws.
          clearStatement.c(_stmt);
        }
      }
    }, arg0);
  }
}
