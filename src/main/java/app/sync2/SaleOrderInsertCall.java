/*
 * Inserts one sale order through the DAO's insertion adapter inside a transaction and returns the
 * new row id.
 */
package app.sync2;

import java.util.concurrent.Callable;

import lt.evtaro.datalib.models.dgs.orders.SaleOrderSync;

public class SaleOrderInsertCall implements Callable<Long> {
    public final OrderSyncDao dao;
    public final SaleOrderSync saleOrder;

    @Override
    public Long call() {
        dao.database.beginTransaction();
        try {
            // The long id is boxed to Long on return. The transaction commits only if the insert
            // returns normally.
            long id = dao.insertionAdapter.insertAndReturnId(saleOrder);
            dao.database.setTransactionSuccessful();
            return id;
        } finally {
            dao.database.endTransaction();
        }
    }

    public SaleOrderInsertCall(OrderSyncDao dao, SaleOrderSync saleOrder) {
        this.dao = dao;
        this.saleOrder = saleOrder;
    }
}
