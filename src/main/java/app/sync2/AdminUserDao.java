/*
 * Writes and reads AdminUser rows in a Room database. The insertion adapter binds the four text
 * fields and the inner id into an INSERT OR IGNORE. insert runs that adapter through an
 * AdminUserInsertTask as a write. getSingleAdminUser binds an organization and user name into a
 * SELECT and hands it to an AdminUserLoader, which CoroutinesRoom runs against the same database.
 */
package app.sync2;

import java.util.concurrent.atomic.AtomicBoolean;

import lt.evtaro.datalib.models.dgs.ModelDb;
import lt.evtaro.datalib.models.other.adminlogin.AdminUser;

public final class AdminUserDao extends AdminUserSource {
   public final androidx.room.RoomDatabase database;
   /** The same database under the name the loaders use. */
   public final androidx.room.RoomDatabase __db;
   public final androidx.room.EntityInsertionAdapter<AdminUser> insertionAdapter;

   public AdminUserDao(androidx.room.RoomDatabase database) {
      this.database = database;
      this.__db = database;
      this.insertionAdapter = new androidx.room.EntityInsertionAdapter(database) {
         @Override
         public String createQuery() {
            // OR IGNORE skips a row that would break a table constraint instead of failing the
            // insert; nullif turns a bound inner id of 0 into NULL, so an id of 0 is never written
            // as 0.
            return "INSERT OR IGNORE INTO `AdminUser` (`organizationName`,`name`,`pw`,`note`,`innerId`) VALUES (?,?,?,?,nullif(?, 0))";
         }

         @Override
         public void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object item) {
            AdminUser admin = (AdminUser) item;
            // Each text field binds as NULL when absent because bindString does not take null; the
            // one-based parameter numbers follow the column order in createQuery.
            if (admin.organizationName == null) {
               statement.bindNull(1);
            } else {
               statement.bindString(1, admin.organizationName);
            }

            if (admin.name == null) {
               statement.bindNull(2);
            } else {
               statement.bindString(2, admin.name);
            }

            if (admin.pw == null) {
               statement.bindNull(3);
            } else {
               statement.bindString(3, admin.pw);
            }

            if (admin.note == null) {
               statement.bindNull(4);
            } else {
               statement.bindString(4, admin.note);
            }

            statement.bindLong(5, admin.getInnerId());
         }
      };
      new AtomicBoolean(false);
      new AtomicBoolean(false);
   }

   /**
    * The argument must be an AdminUser or the cast throws ClassCastException; the task runs with
    * the transaction flag set, and the result arrives through the continuation.
    */
   public Object insert(ModelDb db, kotlin.coroutines.Continuation continuation) {
      AdminUser admin = (AdminUser) db;
      return androidx.room.CoroutinesRoom.execute(this.database, true, new AdminUserInsertTask(this, admin), continuation);
   }

   @Override
   public Object getSingleAdminUser(final String organizationName, final String name, final kotlin.coroutines.Continuation<? super AdminUser> continuation) {
      final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM AdminUser where organizationName == ? and name == ?", 2);
      // A null organization or name binds as NULL, and since == against NULL is never true in SQL,
      // such a lookup matches no row.
      if (organizationName == null) {
         _statement.bindNull(1);
      } else {
         _statement.bindString(1, organizationName);
      }
      if (name == null) {
         _statement.bindNull(2);
      } else {
         _statement.bindString(2, name);
      }
      // The read runs without the transaction flag; AdminUserLoader receives this DAO and the
      // bound statement.
      return androidx.room.CoroutinesRoom.execute(database, false, new AdminUserLoader(this, _statement), (kotlin.coroutines.Continuation) continuation);
   }
}
