package app.sync2;

import java.util.concurrent.Callable;

import lt.evtaro.datalib.models.other.adminlogin.AdminUser;

/**
 * One-shot task that holds the dao and item for a single insert.
 */
public class AdminUserInsertTask implements Callable<Object> {
    public final AdminUserDao dao;
    public final AdminUser item;

    public AdminUserInsertTask(AdminUserDao dao, AdminUser item) {
        this.dao = dao;
        this.item = item;
    }

    // Inserts the admin user inside a database transaction and returns the id from the insertion adapter
    @Override
    public Object call() {
        dao.database.beginTransaction();
        try {
            long lse = dao.insertionAdapter.insertAndReturnId(item);
            // The transaction must be marked successful before the finally block ends it,
            // otherwise the insert is rolled back.
            dao.database.setTransactionSuccessful();
            return lse;
        } finally {
            // Always ends the transaction, so a failed insert rolls back instead of leaving the
            // transaction open.
            dao.database.endTransaction();
        }
    }
}
