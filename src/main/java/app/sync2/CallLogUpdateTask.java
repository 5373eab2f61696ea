/*
 * Updates one CallLog through its DAO's update adapter inside a database transaction and returns
 * Unit.INSTANCE, which is what Kotlin callers of a Unit function receive. An exception from the
 * update leaves the transaction unmarked, so endTransaction rolls it back.
 */
package app.sync2;

import java.util.concurrent.Callable;

import kotlin.Unit;
import lt.evtaro.datalib.models.dgs.customer.call.CallLog;

/**
 * A {@link Callable} that updates a {@link CallLog} in a transaction.
 *
 */
@SuppressWarnings("unchecked")
public class CallLogUpdateTask implements Callable {

    public final CallLog log;
    public final CallLogDao parent;

    public CallLogUpdateTask(CallLogDao parent, CallLog log) {
        this.parent = parent;
        this.log = log;
    }


    @Override
    public Object call() {
        parent.database.beginTransaction();
        try {
            parent.updateAdapter.handle(log);
            parent.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            parent.database.endTransaction();
        }
    }
}
