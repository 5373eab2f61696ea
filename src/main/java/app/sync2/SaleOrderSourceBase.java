/*
 * Supplies two bundle-driven factories that turn screen arguments into LiveData over
 * SaleOrderSync. Each casts the enclosing object to OrderSyncDao, binds a Room query, and
 * registers it with the database's invalidation tracker. The LiveData then reruns the query
 * whenever any of the four listed tables changes.
 */
package app.sync2;

import android.os.Bundle;

import androidx.lifecycle.LiveData;

import java.util.List;

import lt.evtaro.datalib.models.dgs.orders.SaleOrderForInfo;
import lt.evtaro.datalib.models.dgs.orders.SaleOrderForList;

public abstract class SaleOrderSourceBase extends SaleOrderCalls {

    public final kotlin.jvm.functions.Function1<Bundle, LiveData<List<SaleOrderForList>>> saleOrderListLoader = new kotlin.jvm.functions.Function1<Bundle, LiveData<List<SaleOrderForList>>>() {
        @Override
        public LiveData<List<SaleOrderForList>> invoke(Bundle bundle) {
            // A bundle lists only that customer's orders. A null bundle lists all orders. Either
            // way the newest innerId comes first.
            // The screens' loader hands an empty bundle rather than null; only a bundle naming a
            // customer filters.
            if (bundle != null && bundle.containsKey("args_customer_inner_id")) {
                // The key was checked above, so this reads the caller's value and not a default.
                final long customerInnerId = bundle.getLong("args_customer_inner_id");
                // The enclosing instance must be an OrderSyncDao; otherwise this cast throws
                // ClassCastException on the first invoke.
                OrderSyncDao db = (OrderSyncDao) SaleOrderSourceBase.this;
                androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM SaleOrderSync where customerId == ? ORDER BY innerId DESC", 1);
                query.bindLong(1, customerInnerId);
                // A change to any of these four tables reruns the query. The false flag means the
                // read runs outside a transaction.
                return db.database.getInvalidationTracker().createLiveData(new String[]{"CitySync", "CountrySync", "CustomerWithAddressDbView",
                        "SaleOrderSync"}, false, new SaleOrderListQuery(db, query));
            }
            else {
                OrderSyncDao db = (OrderSyncDao) SaleOrderSourceBase.this;
                androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM SaleOrderSync ORDER BY innerId DESC", 0);
                return db.database.getInvalidationTracker().createLiveData(new String[]{"CitySync", "CountrySync", "CustomerWithAddressDbView",
                        "SaleOrderSync"}, false, new SaleOrderListQuery(db, query));
            }
        }
    };


    public final kotlin.jvm.functions.Function1<Bundle, LiveData<SaleOrderForInfo>> saleOrderInfoLoader = new kotlin.jvm.functions.Function1<Bundle, LiveData<SaleOrderForInfo>>() {
        @Override
        public LiveData<SaleOrderForInfo> invoke(Bundle bundle) {
            // sneakyThrow throws the checked Exception itself. Its RuntimeException return type
            // only lets this line be written as a throw.
            if (bundle == null)
                throw sneakyThrow(new Exception("args_order_inner_id == null"));

            // A bundle without the key yields 0, so the query looks for innerId 0.
            long orderInnerId = bundle.getLong("args_order_inner_id");

            OrderSyncDao db = (OrderSyncDao) SaleOrderSourceBase.this;
            androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM SaleOrderSync where innerId == ?", 1);
            query.bindLong(1, orderInnerId);
            return db.database.getInvalidationTracker().createLiveData(new String[]{"CitySync", "CountrySync", "CustomerWithAddressDbView",
                    "SaleOrderSync"}, false, new SaleOrderInfoLoader(db, query));
        }

        // Throws a checked exception without declaring it
        @SuppressWarnings("unchecked")
        private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            // The cast is erased at runtime, so any Throwable passes through unchecked.
            throw (T) thrown;
        }
    };
}
