/*
 * Runs a query against the AdminOrganizationDao's database and maps every row to an
 * AdminOrganization, returned as a List of ModelDb. The cursor is closed at the end of each call.
 * The statement is released only in finalize, so it stays held for as long as the loader lives and
 * call can run it more than once.
 */
package app.sync2;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import lt.evtaro.datalib.models.other.adminlogin.AdminOrganization;
import lt.evtaro.datalib.models.dgs.ModelDb;

public class ModelDbListLoader implements Callable {
    public final RoomSQLiteQuery statement;
    public final AdminOrganizationDao database;

    public ModelDbListLoader(AdminOrganizationDao database, RoomSQLiteQuery statement) {
        this.database=database;
        this.statement=statement;
    }

    /**
     * Release happens only when the garbage collector finalizes the loader, which Java does not
     * schedule at any fixed time.
     */
    public void finalize() {
        statement.release();
    }

    public Object call() {
        final Cursor _cursor = DBUtil.query(database.database, statement, false, null);
        try {
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
            final int _cursorIndexOfDemo = CursorUtil.getColumnIndexOrThrow(_cursor, "demo");
            final int _cursorIndexOfInnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "innerId");
            // The list is sized from the row count, and an empty result returns an empty list,
            // never null.
            final List<ModelDb> _result = new ArrayList<ModelDb>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final ModelDb _item;
                final String _tmpName;
                _tmpName = _cursor.getString(_cursorIndexOfName);
                final String _tmpUrl;
                _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
                final int _tmpDemo;
                // demo is read as a raw int and passed to the constructor unchanged.
                _tmpDemo = _cursor.getInt(_cursorIndexOfDemo);
                _item = new AdminOrganization(_tmpName,_tmpUrl,_tmpDemo);
                final long _tmpInnerId;
                _tmpInnerId = _cursor.getLong(_cursorIndexOfInnerId);
                // innerId is set after construction because the constructor takes only name, url
                // and demo.
                _item.setInnerId(_tmpInnerId);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Only the cursor is closed here, and the statement stays acquired until finalize.
            _cursor.close();
        }
    }
}
