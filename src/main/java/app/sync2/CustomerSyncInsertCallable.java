/*
 * Inserts one CustomerSync through the DAO's adapter field __insertionAdapterOfAdminOrganization
 * inside a transaction and returns the new row id.
 */
package app.sync2;

import java.util.concurrent.Callable;

import lt.evtaro.datalib.models.dgs.customer.sync.CustomerSync;

public class CustomerSyncInsertCallable implements Callable {

    public final CustomerSyncDao database;
    public final CustomerSync customer;
    public CustomerSyncInsertCallable(CustomerSyncDao database, CustomerSync customer) {
        this.database = database;
        this.customer = customer;
    }
    public Object call() {
        database.database.beginTransaction();
        try {
            // The id is returned only after setTransactionSuccessful, and a failing insert skips
            // that step, so endTransaction rolls it back.
            long _result = database.__insertionAdapterOfAdminOrganization.insertAndReturnId(customer);
            database.database.setTransactionSuccessful();
            return _result;
        } finally {
            database.database.endTransaction();
        }
    }
}
