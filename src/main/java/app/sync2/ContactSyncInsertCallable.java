/*
 * Inserts one ContactSync through the DAO's insertion adapter inside a transaction and returns the
 * new row id.
 */
package app.sync2;

import java.util.concurrent.Callable;

import lt.evtaro.datalib.models.dgs.customer.sync.ContactSync;

public class ContactSyncInsertCallable implements Callable {

    public final ContactSyncDaoImpl database;
    public final ContactSync contact;
    public ContactSyncInsertCallable(ContactSyncDaoImpl database, ContactSync contact) {
        this.database = database;
        this.contact = contact;
    }
    public Object call() {
        database.__db.beginTransaction();
        try {
            // The transaction commits only if setTransactionSuccessful is reached, so an insert
            // that throws is rolled back by endTransaction.
            long _result = database.__insertionAdapterOfContactSync.insertAndReturnId(contact);
            database.__db.setTransactionSuccessful();
            return _result;
        } finally {
            database.__db.endTransaction();
        }
    }
}
