/*
 * Gives access to the FileInfo table for FileReference objects: an insert, an update matched by
 * innerId, and a query for one parent's unsynced files. Each public method wraps its work in a
 * Callable and passes it to CoroutinesRoom.execute, which runs it as a suspending call and
 * delivers the result through the continuation. The constructor builds both adapters once.
 * FileInfoInsertCallable and FileInfoUpdateCallable then reuse them through the public fields, and
 * those callables use the database field to open their transactions.
 */
package app.sync2;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import files.FileReference;

@SuppressWarnings({"unchecked", "deprecation"})
public final class FileInfoDaoImpl extends FileInfoLiveQueries {
  public final RoomDatabase database;
  /** The same database under the name the loaders use. */
  public final RoomDatabase __db;

  // This adapter is shared by every FileInfoInsertCallable made by this DAO, and its compiled
  // statement is reused across inserts.
  public final EntityInsertionAdapter<FileReference> insertAdapter;

  public final EntityDeletionOrUpdateAdapter<FileReference> updateAdapter;

  public FileInfoDaoImpl(final RoomDatabase database) {
    this.database = database;
    this.__db = database;
    this.insertAdapter = new EntityInsertionAdapter<FileReference>(database) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an innerId of 0 into NULL, so an unset id does not reach the table as
        // 0. A nonzero innerId such as 7 is inserted as 7, and OR ABORT makes a conflicting insert
        // fail.
        return "INSERT OR ABORT INTO `FileInfo` (`innerId`,`parentObjectInnerId`,`uriString`,`extension`,`synced`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FileReference value) {
        stmt.bindLong(1, value.innerId);
        // Nullable fields bind NULL explicitly, because unboxing a null parentObjectInnerId for
        // bindLong would throw.
        if (value.parentObjectInnerId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.parentObjectInnerId);
        }
        if (value.uriString == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.uriString);
        }
        if (value.extension == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.extension);
        }
        // synced is stored as an integer, with 1 for true and 0 for false, and getUnsyncedFiles
        // filters on that 0.
        final int _tmp = value.synced ? 1 : 0;
        stmt.bindLong(5, _tmp);
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<FileReference>(database) {
      @Override
      public String createQuery() {
        // SET writes innerId back to the same value that WHERE matches, so the row keeps its key,
        // and a FileReference with no matching row changes nothing.
        return "UPDATE OR ABORT `FileInfo` SET `innerId` = ?,`parentObjectInnerId` = ?,`uriString` = ?,`extension` = ?,`synced` = ? WHERE `innerId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FileReference value) {
        stmt.bindLong(1, value.innerId);
        if (value.parentObjectInnerId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.parentObjectInnerId);
        }
        if (value.uriString == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.uriString);
        }
        if (value.extension == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.extension);
        }
        final int _tmp = value.synced ? 1 : 0;
        stmt.bindLong(5, _tmp);
        // The sixth parameter fills the WHERE clause, so the bind order must follow the
        // placeholder order in createQuery.
        stmt.bindLong(6, value.innerId);
      }
    };
  }

  @Override
  public Object insertFile(final FileReference file, final kotlin.coroutines.Continuation<? super Long> continuation) {
    // The true flag makes CoroutinesRoom run the insert in a transaction context, and the
    // continuation receives the id returned by the callable.
    return androidx.room.CoroutinesRoom.execute(database, true, new FileInfoInsertCallable(this, file), (kotlin.coroutines.Continuation) continuation);
  }

  @Override
  public Object updateFile(final FileReference file, final kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
    return androidx.room.CoroutinesRoom.execute(database, true, new FileInfoUpdateCallable(this, file), (kotlin.coroutines.Continuation) continuation);
  }

  @Override
  public Object getUnsyncedFiles(final long parentObjectInnerId, final kotlin.coroutines.Continuation<? super java.util.List<? extends FileReference>> continuation) {
    // The statement has one argument slot, and synced == 0 matches only files that the adapters
    // stored with synced false.
    final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM FileInfo where parentObjectInnerId == ? and synced == 0", 1);
    _statement.bindLong(1, parentObjectInnerId);
    // The false flag runs the read outside a transaction, and AttachmentSyncLoader receives the
    // bound statement.
    return androidx.room.CoroutinesRoom.execute(database, false, new AttachmentSyncLoader(this, _statement), (kotlin.coroutines.Continuation) continuation);
  }
}
