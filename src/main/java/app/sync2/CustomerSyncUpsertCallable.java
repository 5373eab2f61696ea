/*
 * Runs the DAO's adapter field __updateAdapterOfAdminOrganization for one CustomerSync inside a
 * transaction and returns Unit.
 */
package app.sync2;

import java.util.concurrent.Callable;

import kotlin.Unit;

import lt.evtaro.datalib.models.dgs.customer.sync.CustomerSync;

public class CustomerSyncUpsertCallable implements Callable {

    public final CustomerSyncDao database;
    public final CustomerSync customer;
    public CustomerSyncUpsertCallable(CustomerSyncDao database, CustomerSync customer) {
        this.database = database;
        this.customer = customer;
    }
    public Object call() {
        database.database.beginTransaction();
        try {
            // If handle throws, setTransactionSuccessful is skipped and endTransaction in finally
            // rolls the change back.
            database.__updateAdapterOfAdminOrganization.handle(customer);
            database.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            database.database.endTransaction();
        }
    }
}
