/*
 * Runs the DAO's update adapter for one ContactSync inside a transaction and returns Unit, so
 * callers receive no value.
 */
package app.sync2;

import java.util.concurrent.Callable;

import kotlin.Unit;

import lt.evtaro.datalib.models.dgs.customer.sync.ContactSync;

public class ContactSyncUpsertCallable implements Callable {

    public final ContactSyncDaoImpl database;
    public final ContactSync contact;
    public ContactSyncUpsertCallable(ContactSyncDaoImpl database, ContactSync contact) {
        this.database = database;
        this.contact = contact;
    }
    public Object call() {
        database.__db.beginTransaction();
        try {
            // If handle throws, setTransactionSuccessful is skipped and endTransaction in finally
            // rolls the change back.
            database.__updateAdapterOfContactSync.handle(contact);
            database.__db.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            database.__db.endTransaction();
        }
    }
}
