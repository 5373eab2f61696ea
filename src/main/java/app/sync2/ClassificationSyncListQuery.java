/*
 * Callable that runs a prepared Room query on dao.database and maps each row into a
 * ClassificationSync holding innerId, outerId and name, in cursor order; it can be called
 * repeatedly because it keeps the statement until finalize.
 */
package app.sync2;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import lt.evtaro.datalib.models.dgs.customer.sync.ClassificationSync;

public class ClassificationSyncListQuery implements Callable<List<ClassificationSync>> {
    public final ClassificationSyncDao dao;
    public final RoomSQLiteQuery statement;

    public ClassificationSyncListQuery(ClassificationSyncDao classificationSyncDao, RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = classificationSyncDao;
        this.statement = roomSQLiteQuery;
    }

    @Override
    public List<ClassificationSync> call() {
        Cursor _cursor = DBUtil.query(this.dao.database, this.statement, false, null);
        try {
            // Column lookups throw if the query's result lacks innerId, outerId or name.
            int _cursorIndexOfInnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "innerId");
            int _cursorIndexOfOuterId = CursorUtil.getColumnIndexOrThrow(_cursor, "outerId");
            int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            // The list is sized from the row count up front; an empty result gives an empty list,
            // not null.
            List<ClassificationSync> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                ClassificationSync item = new ClassificationSync();
                item.setInnerId(_cursor.getLong(_cursorIndexOfInnerId));
                item.setOuterId(_cursor.getString(_cursorIndexOfOuterId));
                item.setName(_cursor.getString(_cursorIndexOfName));
                _result.add(item);
            }
            return _result;
        } finally {
            // Closing the cursor does not release the statement, so the next call can run it
            // again.
            _cursor.close();
        }
    }

    // the query is reused on every LiveData refresh, so it is released only with the callable
    @Override
    public void finalize() {
        this.statement.release();
    }
}
