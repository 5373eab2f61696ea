/*
 * Deletes one sale order through the DAO's deletion adapter inside a transaction and returns Unit
 * for Kotlin callers.
 */
package app.sync2;

import java.util.concurrent.Callable;

import kotlin.Unit;
import lt.evtaro.datalib.models.dgs.orders.SaleOrderSync;

public class SaleOrderDeleteCall implements Callable<Unit> {
    public final OrderSyncDao dao;
    public final SaleOrderSync saleOrder;

    @Override
    public Unit call() {
        dao.database.beginTransaction();
        try {
            // If handle throws, setTransactionSuccessful is skipped and endTransaction rolls the
            // delete back.
            dao.deletionAdapter.handle(saleOrder);
            dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            dao.database.endTransaction();
        }
    }

    public SaleOrderDeleteCall(OrderSyncDao dao, SaleOrderSync saleOrder) {
        this.dao = dao;
        this.saleOrder = saleOrder;
    }
}
