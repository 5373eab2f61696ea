/*
 * Supplies a factory that turns a Bundle holding a customer innerId into LiveData of that
 * customer's info, observed through Room's invalidation tracker. The factory casts this provider
 * to CustomerDao to reach its database, so it only works when the subclass is CustomerDao.
 */
package app.sync2;

import android.os.Bundle;

import androidx.lifecycle.LiveData;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import lt.evtaro.datalib.models.dgs.customer.CustomerForInfo;

public abstract class CustomerInfoProvider {
    public final Function1<Bundle, LiveData<CustomerForInfo>> customerInfoFactory;

    public CustomerInfoProvider() {
        final class CustomerInfoLambda extends Lambda implements Function1 {
            CustomerInfoLambda() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                Bundle bundle = (Bundle) o;
                // A null Bundle is reported by throwing a checked Exception through rethrow, since
                // invoke cannot declare one.
                if (bundle == null) {
                    throw rethrow(new Exception("args_customer_inner_id == null"));
                }
                // Bundle.getLong gives 0 when the key is absent.
                long customerInnerId = bundle.getLong("args_customer_inner_id");
                // The cast throws ClassCastException unless this instance is a CustomerDao.
                CustomerDao customerDao = (CustomerDao) CustomerInfoProvider.this;
                androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM CustomerSync where innerId = ?", 1);
                query.bindLong(1, customerInnerId);
                // The LiveData reruns CustomerInfoLoader outside a transaction whenever any of the
                // six listed tables changes.
                return customerDao.database.getInvalidationTracker().createLiveData(new String[]{"ClassificationSync", "DiscountAgreementCatalogSync",
                        "PaymentTermsSync", "CountrySync", "CitySync", "CustomerSync"}, false, new CustomerInfoLoader(customerDao, query));
            }

            // Throws a checked exception without declaring it
            @SuppressWarnings("unchecked")
            private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        }
        customerInfoFactory = new CustomerInfoLambda();
    }
}
