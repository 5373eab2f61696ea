package app.sync2;

import java.util.concurrent.Callable;

import lt.evtaro.datalib.models.dgs.customer.sync.ContactSync;

/**
 * Inserts one contact inside its own transaction and returns the new row id.
 */
public class ContactSyncInsertCallable implements Callable {

    public final ContactSyncDaoImpl database;
    public final ContactSync contact;
    public ContactSyncInsertCallable(ContactSyncDaoImpl database, ContactSync contact) {
        this.database = database;
        this.contact = contact;
    }
    public Object call() {
        database.database.beginTransaction();
        try {
            long _result = database.insertionAdapter.insertAndReturnId(contact);
            // Without this mark, endTransaction rolls the insert back.
            database.database.setTransactionSuccessful();
            return _result;
        } finally {
            database.database.endTransaction();
        }
    }
}
