/*
 * Exposes customerListProvider, a one-argument function that ignores its Bundle and returns
 * LiveData of every CustomerSync row as CustomerForList items. invoke assumes this object is a
 * CustomerQueriesImpl. That object's database invalidation tracker re-runs CustomerListQuery when
 * CountrySync, CitySync or CustomerSync change.
 */
package app.sync2;

import android.os.Bundle;

import androidx.lifecycle.LiveData;

import java.util.List;

import androidx.room.RoomSQLiteQuery;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import lt.evtaro.datalib.models.dgs.customer.CustomerForList;

public abstract class CustomerQueries {

    public final Function1<Bundle, LiveData<List<CustomerForList>>> customerListProvider =
            new CustomerListProvider();

    final class CustomerListProvider extends Lambda<LiveData<List<CustomerForList>>>
            implements Function1<Bundle, LiveData<List<CustomerForList>>> {

        CustomerListProvider() {
            super(1);
        }

        @Override
        public final LiveData<List<CustomerForList>> invoke(Bundle componentArgs) {
            // The cast throws ClassCastException for any other subclass.
            CustomerQueriesImpl impl = (CustomerQueriesImpl) CustomerQueries.this;
            RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM CustomerSync", 0);
            return impl.database.getInvalidationTracker().createLiveData(
                    new String[]{"CountrySync", "CitySync", "CustomerSync"}, false, new CustomerListQuery(impl, statement));
        }
    }

}
