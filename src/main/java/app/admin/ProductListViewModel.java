/*
 * Supplies a product list screen with its search options and its data source. The constructor
 * makes sure the shared DgsDatabase exists, then wraps the movement DAO's product list provider in
 * a ListLiveData. The ListFilterBase overrides only return state built at construction. getGroups
 * gives the selectable filters, getDefaultSearch gives the starting filter, and loadItems gives
 * the same live data object on every call.
 */
package app.admin;

import java.util.List;

import androidx.room.Room;
import androidx.room.RoomDatabase;
import kotlin.collections.CollectionsKt;
import base.AppContextHolder;
import livedata.ListLiveData;
import app.list.ListFilterBase;
import app.list.SearchFilter;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Reflection;
import lt.evtaro.datalib.database.DgsDatabase;
import lt.evtaro.datalib.models.dgs.products.ProductForList;

public final class ProductListViewModel extends ListFilterBase<ProductForList> {

    /**
     * The order here is the order in which the search options are listed, for code, name, code
     * plus name and group.
     */
    public List<SearchFilter<ProductForList>> filters = CollectionsKt.listOf(
            new SearchFilter.CodeSearch<ProductForList>(),
            new SearchFilter.NameSearch<ProductForList>(),
            new SearchFilter.CodeNameSearch<ProductForList>(),
            new SearchFilter.GroupSearch<ProductForList>()
    );

    /**
     * This is a separate CodeNameSearch instance, not the one in filters, so it can only be
     * matched to the list entry by type, not by identity.
     */
    public SearchFilter<ProductForList> defaultFilter = new SearchFilter.CodeNameSearch<ProductForList>();

    public final ListLiveData<List<ProductForList>> products;

    public ProductListViewModel() {
        // Same lazy database setup as the customer list; DgsDatabase.getInstance builds it once,
        // so a race still yields one instance.
        if (DgsDatabase.instance == null) {
            // The lock is the Kotlin class object for DgsDatabase, so this block shares its
            // monitor with any other code that locks on that class.
            synchronized (Reflection.getOrCreateKotlinClass(DgsDatabase.class)) {
                DgsDatabase.getInstance(AppContextHolder.getContext());
            }
        }
        DgsDatabase database = DgsDatabase.instance;
        // This passes the provider function itself rather than a query result, so ListLiveData
        // decides when to run it.
        Function1 productsQuery = database.getMovementDao().productListProvider;
        // The live data is created once per view model, so every loadItems call hands back this
        // same object.
        products = new ListLiveData<List<ProductForList>>(productsQuery);
    }

    @Override
    public List<SearchFilter<ProductForList>> getGroups() {
        return filters;
    }

    @Override
    public SearchFilter<ProductForList> getDefaultSearch() {
        return defaultFilter;
    }

    @Override
    public ListLiveData<List<ProductForList>> loadItems() {
        return products;
    }
}
