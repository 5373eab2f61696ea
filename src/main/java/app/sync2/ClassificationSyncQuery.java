/*
 * Callable that runs a prepared Room query and turns the first row into a ClassificationSync with
 * code, outerId, name and innerId, or returns null when no row comes back.
 */
package app.sync2;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

import lt.evtaro.datalib.models.dgs.customer.sync.ClassificationSync;

public class ClassificationSyncQuery implements Callable<ClassificationSync> {
    public final ClassificationSyncDao dao;
    public final RoomSQLiteQuery statement;

    public ClassificationSyncQuery(ClassificationSyncDao classificationSyncDao, RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = classificationSyncDao;
        this.statement = roomSQLiteQuery;
    }

    @Override
    public ClassificationSync call() {
        ClassificationSync classificationSync;
        Cursor _cursor = DBUtil.query(this.dao.database, this.statement, false, null);
        try {
            // Each column lookup throws if the result lacks that column, before any row is read.
            int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
            int _cursorIndexOfOuterId = CursorUtil.getColumnIndexOrThrow(_cursor, "outerId");
            int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            int _cursorIndexOfInnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "innerId");
            // Only the first row is read; any further rows are ignored.
            if (_cursor.moveToFirst()) {
                ClassificationSync classificationSync2 = new ClassificationSync();
                classificationSync2.setCode(_cursor.getString(_cursorIndexOfCode));
                classificationSync2.setOuterId(_cursor.getString(_cursorIndexOfOuterId));
                classificationSync2.setName(_cursor.getString(_cursorIndexOfName));
                classificationSync2.setInnerId(_cursor.getLong(_cursorIndexOfInnerId));
                classificationSync = classificationSync2;
            } else {
                classificationSync = null;
            }
            return classificationSync;
        } finally {
            _cursor.close();
            // The statement goes back to Room's pool after the first call, so unlike
            // ClassificationSyncListQuery this instance must not be called a second time.
            this.statement.release();
        }
    }
}
