/*
 * Gives SaleOrderItemCalls subclasses a ready-made function that turns a Bundle into a LiveData
 * list of the sale order items for one order. The function reads the order inner id from the
 * bundle and casts this object to SaleOrderItemDao, so it works only when the concrete subclass is
 * that DAO. It then binds the id into a query on SaleOrderItemSync. The LiveData reruns
 * SaleOrderItemListQuery whenever ProductSync or SaleOrderItemSync changes, which covers changes
 * to products shown with the items.
 */
package app.sync2;

import android.os.Bundle;

import androidx.lifecycle.LiveData;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import lt.evtaro.datalib.models.dgs.orders.SaleOrderItemForList;
import androidx.room.RoomSQLiteQuery;

public abstract class SaleOrderItemsLiveQueryFactory extends SaleOrderItemCalls {
    /**
     * The function is built once, in the constructor, and produces a new LiveData on each invoke.
     */
    public final Function1<Bundle, LiveData<List<SaleOrderItemForList>>> itemsFactory;

    public SaleOrderItemsLiveQueryFactory() {
        final class ItemsForOrder extends Lambda implements Function1 {
            @Override
            public Object invoke(Object o) {
                try {
                    final Bundle bundle = (Bundle) o;
                    // A null bundle raises an Exception, which the catch below rethrows unchanged
                    // to the caller.
                    if (bundle == null) {
                        throw new Exception("args_order_inner_id == null");
                    }
                    // Bundle.getLong returns 0 when the key is missing, so a bundle without it
                    // queries for orderInnerId 0.
                    final long orderInnerId = bundle.getLong("args_order_inner_id");
                    final SaleOrderItemDao dao = (SaleOrderItemDao) SaleOrderItemsLiveQueryFactory.this;
                    final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM SaleOrderItemSync where orderInnerId == ?", 1);
                    statement.bindLong(1, orderInnerId);
                    // Both tables are watched, so a change to either one makes the list query run
                    // again.
                    return dao.database.getInvalidationTracker().createLiveData(new String[]{"ProductSync", "SaleOrderItemSync"}, false, new SaleOrderItemListQuery(dao, statement));
                } catch (Throwable thrown) {
                    throw rethrow(thrown);
                }
            }

            public ItemsForOrder() {
                // The 1 passed to Lambda is the function's arity, since it takes one argument.
                super(1);
            }

            // Rethrows any throwable, checked or not, without wrapping it
            private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        }
        // The raw Function1 cast is what lets the local class be stored under the typed field.
        this.itemsFactory = (Function1<Bundle, LiveData<List<SaleOrderItemForList>>>) (Function1) new ItemsForOrder();
    }
}
