/*
 * Runs a prepared Room query on the database of the given FileInfoDaoImpl and turns each result
 * row into a FileReference, returning them as a list. call() looks up columns by name, so the
 * query must select innerId, parentObjectInnerId, uriString, extension and synced. The query is
 * released when call() finishes, so one instance serves a single run.
 */
package app.sync2;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import files.FileReference;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class AttachmentSyncLoader implements Callable {
    /**
     * Query whose rows are mapped; it is released in the finally block of call().
     */
    public final RoomSQLiteQuery statement;
    public final FileInfoDaoImpl dao;

    @Override
    public Object call() throws Exception {
        // Runs the query with no cancellation signal; the finally block closes the cursor and
        // releases the query even when a column lookup or row read throws.
        final Cursor _cursor = DBUtil.query(dao.database, statement, false, null);
        try {
            // Column positions are resolved once by name before the loop; a missing column throws
            // here before any row is read.
            final int _cursorIndexOfInnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "innerId");
            final int _cursorIndexOfParentObjectInnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentObjectInnerId");
            final int _cursorIndexOfUriString = CursorUtil.getColumnIndexOrThrow(_cursor, "uriString");
            final int _cursorIndexOfExtension = CursorUtil.getColumnIndexOrThrow(_cursor, "extension");
            final int _cursorIndexOfIsSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "synced");
            // Presized to the row count; a query with no rows returns an empty list rather than
            // null.
            final List<FileReference> _result = new ArrayList<FileReference>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final FileReference _item;
                _item = new FileReference();
                final long _tmpInnerId;
                _tmpInnerId = _cursor.getLong(_cursorIndexOfInnerId);
                _item.innerId = _tmpInnerId;
                final Long _tmpParentObjectInnerId;
                // parentObjectInnerId is a nullable Long, so SQL NULL is tested explicitly and
                // kept as null instead of being read through getLong.
                if (_cursor.isNull(_cursorIndexOfParentObjectInnerId)) {
                    _tmpParentObjectInnerId = null;
                } else {
                    _tmpParentObjectInnerId = _cursor.getLong(_cursorIndexOfParentObjectInnerId);
                }
                _item.parentObjectInnerId = _tmpParentObjectInnerId;
                final String _tmpUriString;
                _tmpUriString = _cursor.getString(_cursorIndexOfUriString);
                _item.uriString = _tmpUriString;
                final String _tmpExtension;
                _tmpExtension = _cursor.getString(_cursorIndexOfExtension);
                _item.extension = _tmpExtension;
                final boolean _tmpSynced;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsSynced);
                // synced is stored as an integer: any non-zero value, such as 1, becomes true, and
                // 0 becomes false.
                _tmpSynced = _tmp != 0;
                _item.synced = _tmpSynced;
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            statement.release();
        }
    }

    public AttachmentSyncLoader(FileInfoDaoImpl dao, RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }
}
