/*
 * Runs a prepared Room query and maps only its first row to a FileReference, returning null when
 * nothing matches. The statement stays acquired across calls and is released in finalize.
 */
package app.sync2;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

import files.FileReference;

public class FileReferenceFirstQuery implements Callable<FileReference> {
    public final FileInfoDaoImpl dao;
    public final RoomSQLiteQuery statement;

    @Override
    public FileReference call() {
        RoomDatabase db = dao.__db;
        RoomSQLiteQuery query = this.statement;
        FileReference reference = null;
        Cursor cursor = DBUtil.query(db, query, false, null);
        try {
            // All five columns must be present, or getColumnIndexOrThrow throws before the cursor
            // moves.
            int innerIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "innerId");
            int parentObjectInnerIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "parentObjectInnerId");
            int uriStringIndex = CursorUtil.getColumnIndexOrThrow(cursor, "uriString");
            int extensionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "extension");
            int syncedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "synced");
            if (cursor.moveToFirst()) {
                reference = new FileReference();
                reference.innerId = cursor.getLong(innerIdIndex);
                // parentObjectInnerId is nullable, so checking isNull first keeps a missing parent
                // as null rather than turning it into a number.
                reference.parentObjectInnerId = cursor.isNull(parentObjectInnerIdIndex) ? null : Long.valueOf(cursor.getLong(parentObjectInnerIdIndex));
                reference.uriString = cursor.getString(uriStringIndex);
                reference.extension = cursor.getString(extensionIndex);
                // synced is stored as an integer: any non-zero value reads as true and 0 reads as
                // false.
                reference.synced = cursor.getInt(syncedIndex) != 0;
            }
        } finally {
            // Only the cursor is closed. Leaving the statement acquired lets this instance run
            // again.
            cursor.close();
        }
        return reference;
    }

    public FileReferenceFirstQuery(FileInfoDaoImpl dao, RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public void finalize() {
        // Returns the statement to Room's pool when the object is collected.
        statement.release();
    }
}
