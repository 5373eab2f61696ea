package app.sync2;

import java.util.concurrent.atomic.AtomicBoolean;

import lt.evtaro.datalib.models.dgs.ModelDb;
import model.AdminUser;

/**
 * Inserts admin users; only the insert path is set up here.
 */
public final class AdminUserDao extends AdminUserSource {
   public final s1.i_2 database;
   public final s1.d_2<AdminUser> insertionAdapter;

   public AdminUserDao(s1.i_2 database) {
      this.database = database;
      // innerId 0 becomes NULL through nullif, so SQLite assigns the key, and conflicting rows are
      // dropped by OR IGNORE.
      this.insertionAdapter = new s1.d_2(database) {
         @Override
         public String b() {
            return "INSERT OR IGNORE INTO `AdminUser` (`organizationName`,`name`,`pw`,`note`,`innerId`) VALUES (?,?,?,?,nullif(?, 0))";
         }

         @Override
         public void d(w1.f_2 statement, Object item) {
            AdminUser admin = (AdminUser) item;
            if (admin.organizationName == null) {
               statement.f.bindNull(1);
            } else {
               statement.f.bindString(1, admin.organizationName);
            }

            if (admin.name == null) {
               statement.f.bindNull(2);
            } else {
               statement.f.bindString(2, admin.name);
            }

            if (admin.pw == null) {
               statement.f.bindNull(3);
            } else {
               statement.f.bindString(3, admin.pw);
            }

            if (admin.note == null) {
               statement.f.bindNull(4);
            } else {
               statement.f.bindString(4, admin.note);
            }

            // Position 5 is the innerId; 0 becomes NULL in the statement.
            statement.f.bindLong(5, admin.getInnerId());
         }
      };
      new AtomicBoolean(false);
      new AtomicBoolean(false);
   }

   public Object insert(ModelDb db, a6.d_2 continuation) {
      AdminUser admin = (AdminUser) db;
      // true asks for the insert to run in a transaction on the coroutine path.
      return b7.b_2.t(this.database, true, new AdminUserInsertTask(this, admin), continuation);
   }
}
