/*
 * Inserts one CustomerReminder with the DAO's insertion adapter inside a transaction and returns
 * the new row id as a boxed long; CustomerReminderDao.insertReminder hands it to
 * CoroutinesRoom.execute.
 */
package app.sync2;

import java.util.concurrent.Callable;

import lt.evtaro.datalib.models.dgs.customer.CustomerReminder;

public class CustomerReminderInsertCallable implements Callable {

    public final CustomerReminderDao dao;

    public final CustomerReminder reminder;

    public CustomerReminderInsertCallable(CustomerReminderDao customerReminderDao, CustomerReminder reminder) {
        this.dao = customerReminderDao;
        this.reminder = reminder;
    }

    @Override
    public Object call() {
        dao.__db.beginTransaction();

        try {
            long _result = dao.__insertionAdapterOfCustomerReminder.insertAndReturnId(reminder);
            // Reached only if the insert did not throw; otherwise endTransaction rolls the insert
            // back.
            dao.__db.setTransactionSuccessful();
            return _result;
        } finally {
            dao.__db.endTransaction();
        }
    }
}
