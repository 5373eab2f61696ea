/*
 * Writes one sale order through the DAO's update adapter, not its deletion adapter, inside a
 * transaction, and returns Unit.
 */
package app.sync2;

import java.util.concurrent.Callable;

import kotlin.Unit;
import lt.evtaro.datalib.models.dgs.orders.SaleOrderSync;

public class SaleOrderRemoveCall implements Callable<Unit> {
    public final OrderSyncDao dao;
    public final SaleOrderSync saleOrder;

    @Override
    public Unit call() {
        dao.database.beginTransaction();
        try {
            // An exception from handle skips setTransactionSuccessful, so endTransaction rolls the
            // update back.
            dao.updateAdapter.handle(saleOrder);
            dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            dao.database.endTransaction();
        }
    }

    public SaleOrderRemoveCall(OrderSyncDao dao, SaleOrderSync saleOrder) {
        this.dao = dao;
        this.saleOrder = saleOrder;
    }
}
