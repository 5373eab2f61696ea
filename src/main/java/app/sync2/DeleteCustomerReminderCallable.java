/*
 * Background task that deletes one customer reminder inside a database transaction, using the
 * DAO's deletion adapter, and returns Unit when done.
 */
package app.sync2;

import java.util.concurrent.Callable;

import lt.evtaro.datalib.models.dgs.customer.CustomerReminder;
import kotlin.Unit;

public class DeleteCustomerReminderCallable implements Callable<Unit> {
    public final CustomerReminderDao dao;
    public final CustomerReminder reminder;

    public DeleteCustomerReminderCallable(CustomerReminderDao dao, CustomerReminder reminder) {
        this.dao = dao;
        this.reminder = reminder;
    }

    @Override
    public Unit call() {
        dao.database.beginTransaction();
        try {
            dao.__deletionAdapterOfCustomerReminder.handle(reminder);
            // The finally block's endTransaction commits only if this line was reached, so an
            // exception from the adapter rolls the delete back.
            dao.database.setTransactionSuccessful();
        } finally {
            dao.database.endTransaction();
        }
        return Unit.INSTANCE;
    }
}
