package app.sync2;

import java.util.concurrent.Callable;

import kotlin.Unit;
import lt.evtaro.datalib.models.dgs.customer.CustomerReminder;

/**
 * Passes the reminder to the dao's update adapter between beginTransaction() and endTransaction().
 * setTransactionSuccessful() runs only when the write did not throw, while endTransaction() runs on
 * every path.
 */
public class CustomerReminderInsertTask implements Callable<Unit> {
    public final CustomerReminderDao dao;
    public final CustomerReminder reminder;

    public CustomerReminderInsertTask(CustomerReminderDao customerReminderDao, CustomerReminder customerReminder) {
        this.dao = customerReminderDao;
        this.reminder = customerReminder;
    }

    @Override
    public Unit call() {
        this.dao.database.beginTransaction();
        try {
            this.dao.__updateAdapterOfCustomerReminder.handle(this.reminder);
            this.dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.dao.database.endTransaction();
        }
    }
}
