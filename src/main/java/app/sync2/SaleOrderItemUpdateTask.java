/*
 * Updates one SaleOrderItemSync through its DAO's update adapter inside a transaction and returns
 * Unit.INSTANCE. endTransaction runs in the finally block and commits only when
 * setTransactionSuccessful was reached.
 */
package app.sync2;

import java.util.concurrent.Callable;

import kotlin.Unit;
import lt.evtaro.datalib.models.dgs.orders.SaleOrderItemSync;

@SuppressWarnings("unchecked")
public class SaleOrderItemUpdateTask implements Callable {

    public final SaleOrderItemSync sync;
    public final SaleOrderItemDao parent;

    public SaleOrderItemUpdateTask(SaleOrderItemDao parent, SaleOrderItemSync sync) {
        this.parent = parent;
        this.sync = sync;
    }

    @Override
    public Object call() {
        parent.database.beginTransaction();
        try {
            parent.updateAdapter.handle(sync);
            parent.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            parent.database.endTransaction();
        }
    }
}
