/*
 * Reads the first row of a Room query into an AdminUser and returns null when the query has no
 * rows. Each column position is looked up by name before any row is read. The four string columns
 * go to the constructor, and innerId is set afterwards. The cursor is closed and the statement
 * released when call ends, whether it returns or throws, so each acquired statement supports a
 * single call.
 */
package app.sync2;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

import lt.evtaro.datalib.models.other.adminlogin.AdminUser;

public class AdminUserLoader implements Callable {
    public final RoomSQLiteQuery statement;
    public final AdminUserDao database;

    public AdminUserLoader(AdminUserDao database, RoomSQLiteQuery statement) {
        this.database=database;
        this.statement=statement;
    }

    public Object call() {
        // The false flag asks DBUtil not to copy the cursor, and the null passes no cancellation
        // signal.
        final Cursor _cursor = DBUtil.query(database.database, statement, false, null);
        try {
            // getColumnIndexOrThrow throws if the result lacks any of these five columns, before
            // any value is read.
            final int _cursorIndexOfOrganizationName = CursorUtil.getColumnIndexOrThrow(_cursor, "organizationName");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfPw = CursorUtil.getColumnIndexOrThrow(_cursor, "pw");
            final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
            final int _cursorIndexOfInnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "innerId");
            final AdminUser _result;
            // Only the first row is turned into a result, and any further rows are ignored.
            if (_cursor.moveToFirst()) {
                final String _tmpOrganizationName;
                _tmpOrganizationName = _cursor.getString(_cursorIndexOfOrganizationName);
                final String _tmpName;
                _tmpName = _cursor.getString(_cursorIndexOfName);
                final String _tmpPw;
                _tmpPw = _cursor.getString(_cursorIndexOfPw);
                final String _tmpNote;
                _tmpNote = _cursor.getString(_cursorIndexOfNote);
                _result = new AdminUser(_tmpOrganizationName,_tmpName,_tmpPw,_tmpNote);
                final long _tmpInnerId;
                _tmpInnerId = _cursor.getLong(_cursorIndexOfInnerId);
                // innerId is not a constructor argument, so it is copied onto the object after
                // construction.
                _result.setInnerId(_tmpInnerId);
            } else {
                _result=null;
            }
            return _result;
        } finally {
            // Closing comes before releasing, and both run in finally, so a failed read still
            // returns the statement.
            _cursor.close();
            statement.release();
        }
    }
}
