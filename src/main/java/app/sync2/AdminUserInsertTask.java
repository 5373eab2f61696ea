package app.sync2;

import java.util.concurrent.Callable;

import model.AdminUser;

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
        dao.database.c();
        try {
            long lse = dao.insertionAdapter.f(item);
            // The transaction must be marked successful before the finally block ends it,
            // otherwise the insert is rolled back.
            dao.database.l();
            return lse;
        } finally {
            // Always ends the transaction, so a failed insert rolls back instead of leaving the
            // transaction open.
            dao.database.g();
        }
    }
}
