/*
 * Runs a prepared Room query and maps every result row to a FileReference, filling its public
 * fields directly. The statement is kept across calls and released in finalize.
 */
package app.sync2;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import files.FileReference;

public class FileReferenceListQuery implements Callable<List<FileReference>> {
    public final FileInfoDaoImpl dao;
    public final RoomSQLiteQuery statement;

    @Override
    public List<FileReference> call() {
        Cursor cursor = DBUtil.query(dao.__db, statement, false, null);
        ArrayList<FileReference> list;
        try {
            // Each of the five columns must be present, or getColumnIndexOrThrow throws before any
            // row is mapped.
            int innerIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "innerId");
            int parentObjectInnerIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "parentObjectInnerId");
            int uriStringIndex = CursorUtil.getColumnIndexOrThrow(cursor, "uriString");
            int extensionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "extension");
            int syncedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "synced");
            list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                FileReference reference = new FileReference();
                reference.innerId = cursor.getLong(innerIdIndex);
                // isNull is tested first, so a row without a parent gets a null
                // parentObjectInnerId rather than a number.
                reference.parentObjectInnerId = cursor.isNull(parentObjectInnerIdIndex) ? null : Long.valueOf(cursor.getLong(parentObjectInnerIdIndex));
                reference.uriString = cursor.getString(uriStringIndex);
                reference.extension = cursor.getString(extensionIndex);
                // synced is an integer flag: 1 or any other non-zero value gives true, and 0 gives
                // false.
                reference.synced = cursor.getInt(syncedIndex) != 0;
                list.add(reference);
            }
        } finally {
            // Only the cursor is closed, whether or not mapping throws.
            cursor.close();
        }
        return list;
    }

    public FileReferenceListQuery(FileInfoDaoImpl dao, RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public void finalize() {
        // Returns the statement to Room's pool once the garbage collector finalizes this object.
        statement.release();
    }
}
