package app.sync2;

import java.util.concurrent.Callable;

import lt.evtaro.datalib.models.dgs.orders.SaleOrderSync;

/**
 * Inserts one sale order in its own transaction and returns the new rowid from the DAO's insertion
 * adapter.
 */
public class SaleOrderInsertCall implements Callable<Long> {
    public final OrderSyncDao dao;
    public final SaleOrderSync saleOrder;

    @Override
    public Long call() {
        // If the insert throws, endTransaction rolls back because setTransactionSuccessful was
        // never reached.
        dao.__db.beginTransaction();
        try {
            long id = dao.__insertionAdapterOfSaleOrderSync.insertAndReturnId(saleOrder);
            dao.__db.setTransactionSuccessful();
            return id;
        } finally {
            dao.__db.endTransaction();
        }
    }

    public SaleOrderInsertCall(OrderSyncDao dao, SaleOrderSync saleOrder) {
        this.dao = dao;
        this.saleOrder = saleOrder;
    }
}
