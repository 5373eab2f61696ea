/*
 * Inserts one CallLog through its DAO's insert adapter inside a database transaction and returns
 * the new row id as a Long. If the insert throws, setTransactionSuccessful is skipped and
 * endTransaction in the finally block rolls the write back.
 */
package app.sync2;

import java.util.concurrent.Callable;

import lt.evtaro.datalib.models.dgs.customer.call.CallLog;

/**
 * A {@link Callable} that returns the inserted entity's ID.
 *
 */
@SuppressWarnings("unchecked")
public class CallLogInsertTask implements Callable {

    public final CallLog log;
    public final CallLogDao parent;

    public CallLogInsertTask(CallLogDao parent, CallLog log) {
        this.parent = parent;
        this.log = log;
    }


    @Override
    public Object call() {
        parent.database.beginTransaction();
        try {
            final Long _result = parent.insertAdapter.insertAndReturnId(log);
            parent.database.setTransactionSuccessful();
            return _result;
        } finally {
            parent.database.endTransaction();
        }
    }
}
