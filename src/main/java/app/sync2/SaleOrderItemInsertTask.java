/*
 * Inserts one SaleOrderItemSync through its DAO's insert adapter inside a transaction and returns
 * Unit.INSTANCE, not a row id. If the insert throws, setTransactionSuccessful is skipped and
 * endTransaction in the finally block rolls it back.
 */
package app.sync2;

import java.util.concurrent.Callable;

import kotlin.Unit;
import lt.evtaro.datalib.models.dgs.orders.SaleOrderItemSync;

/**
 * A {@link Callable} that inserts a {@link SaleOrderItemSync} in a transaction.
 *
 */
@SuppressWarnings("unchecked")
public class SaleOrderItemInsertTask implements Callable {

    public final SaleOrderItemSync sync;
    public final SaleOrderItemDao parent;

    public SaleOrderItemInsertTask(SaleOrderItemDao parent, SaleOrderItemSync sync) {
        this.parent = parent;
        this.sync = sync;
    }


    @Override
    public Object call() {
        parent.database.beginTransaction();
        try {
            parent.insertAdapter.insert(sync);
            parent.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            parent.database.endTransaction();
        }
    }
}
