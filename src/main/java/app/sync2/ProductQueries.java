/*
 * Provides two one-argument functions that turn a Bundle into LiveData of products:
 * productListProvider for every ProductSync row, and productProvider for the row whose innerId the
 * bundle gives. Both assume this object is a ProductDao. Its database's invalidation tracker
 * reruns the query when ProductGroupSync or ProductSync change.
 */
package app.sync2;

import android.os.Bundle;

import androidx.lifecycle.LiveData;

import java.util.List;

import androidx.room.RoomSQLiteQuery;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import lt.evtaro.datalib.models.dgs.products.ProductForList;

public abstract class ProductQueries {

    public final Function1<Bundle, LiveData<List<ProductForList>>> productListProvider =
            new ProductListProvider();


    public final Function1<Bundle, LiveData<ProductForList>> productProvider =
            new ProductProvider();

    final class ProductListProvider extends Lambda<LiveData<List<ProductForList>>>
            implements Function1<Bundle, LiveData<List<ProductForList>>> {

        ProductListProvider() {
            super(1);
        }

        @Override
        public final LiveData<List<ProductForList>> invoke(Bundle componentArgs) {
            // The bundle is unused; the cast throws ClassCastException if this object is not a
            // ProductDao.
            ProductDao impl = (ProductDao) ProductQueries.this;
            RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM ProductSync", 0);
            return impl.database.getInvalidationTracker().createLiveData(
                    new String[]{"ProductGroupSync", "ProductSync"}, false, new ProductListQuery(impl, statement));
        }
    }

    final class ProductProvider extends Lambda<LiveData<ProductForList>>
            implements Function1<Bundle, LiveData<ProductForList>> {

        ProductProvider() {
            super(1);
        }

        @Override
        public final LiveData<ProductForList> invoke(Bundle bundle) {
            // A null bundle is reported as a checked Exception thrown through sneakyThrow, since
            // invoke can't declare it.
            if (bundle == null) {
                throw ProductQueries.<RuntimeException>sneakyThrow(new Exception("args_product_inner_id == null"));
            }
            // getLong yields 0 when the key is absent, so a bundle without the id queries innerId
            // 0.
            long innerId = bundle.getLong("args_product_inner_id");
            ProductDao impl = (ProductDao) ProductQueries.this;
            RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM ProductSync where innerId == ?", 1);
            statement.bindLong(1, innerId);
            return impl.database.getInvalidationTracker().createLiveData(
                    new String[]{"ProductGroupSync", "ProductSync"}, false, new SingleProductQuery(impl, statement));
        }
    }

    // rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased, so the cast does nothing at runtime and the original exception propagates;
        // the RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
