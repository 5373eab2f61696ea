/*
 * Exposes a function that turns a Bundle holding two date strings into a Room LiveData of
 * reminders dated between them, ordered by date ascending. Each call reads both dates, binds them
 * into a two-argument query and passes the query to the database's invalidation tracker, so the
 * LiveData reloads whenever either watched table changes.
 */
package app.sync2;

import android.os.Bundle;

import androidx.lifecycle.LiveData;

import java.util.List;
import java.util.Objects;

import lt.evtaro.datalib.models.dgs.customer.CustomerReminderForList;

public abstract class BaseCustomerReminderDao extends CustomerReminderCalls {

    /**
     * Built once in the constructor; every call on it builds a new query and a new LiveData.
     */
    public final kotlin.jvm.functions.Function1<Bundle, LiveData<List<CustomerReminderForList>>> reminderQuery;

    public BaseCustomerReminderDao() {
        final class ReminderQueryFunction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
            @Override
            public Object invoke(Object argument) {
                try {
                    Bundle bundle = (Bundle) argument;
                    if(bundle != null) {
                        String dateFrom = bundle.getString("args_date_from");
                        if(dateFrom != null) {
                            String dateTo = bundle.getString("args_date_to");
                            // A null Bundle or a missing from-date fails further down; a missing
                            // to-date fails here, so both keys are required.
                            if(dateTo == null) {
                                throw new Exception("args_date_to == null");
                            }

                            // The downcast works only when the running object is a
                            // CustomerReminderDao; any other subclass gets a ClassCastException
                            // here.
                            CustomerReminderDao dao = (CustomerReminderDao) BaseCustomerReminderDao.this;
                            Objects.requireNonNull(dao);
                            // Both dates are bound as text, so BETWEEN compares strings and
                            // includes both end dates.
                            androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM CustomerReminder where date BETWEEN ? and ? ORDER BY date ASC", 2);
                            query.bindString(1, dateFrom);
                            query.bindString(2, dateTo);
                            return dao.database.getInvalidationTracker().createLiveData(new String[]{"CustomerSync", "CustomerReminder"}, false,
                                    new CustomerReminderListQuery(dao, query));
                        }
                    }

                    throw new Exception("args_date_from == null");
                } catch (Throwable thrown) {
                    // Passing through rethrow lets the checked Exceptions built above leave invoke
                    // without being wrapped.
                    throw rethrow(thrown);
                }
            }

            public ReminderQueryFunction() {
                super(1);
            }

            // Rethrows any throwable, checked or not, without wrapping it.
            private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        }
        reminderQuery = (kotlin.jvm.functions.Function1<Bundle, LiveData<List<CustomerReminderForList>>>) (kotlin.jvm.functions.Function1) new ReminderQueryFunction();
    }
}
