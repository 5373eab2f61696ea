package app.sync2;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * Deletes every ProductGroupSync row whose innerId is in the given list, in one statement and one
 * transaction.
 */
public class ProductGroupDeleteCallable implements Callable {

    public final ProductGroupSyncDao dao;

    public final List innerIds;

    public ProductGroupDeleteCallable(ProductGroupSyncDao __db, List innerIds) {
        this.dao = __db;
        this.innerIds = innerIds;
    }

    @Override
    public Object call() {
        StringBuilder builder = a.e.a("DELETE from ProductGroupSync where innerId in (");

        // Builds one placeholder per list item, so the bound count always matches the list size.
        String sql = l8.f_2.a(innerIds, builder, ")");
        final w1.f_2 _stmt = dao.database.d(sql);

        int index = 1;
        for (Object item : innerIds) {
            // A null id binds as NULL, and "innerId in (NULL)" matches no row.
            if (item == null) {
                _stmt.f.bindNull(index);
            } else {
                _stmt.f.bindLong(index, (long) item);
            }

            index += 1;
        }

        dao.database.c();

        try {
            _stmt.b();
            // Committed only if execution succeeds; otherwise the finally block ends the
            // transaction without it.
            dao.database.l();
            return x5.n_2.a;
        } finally {
            dao.database.g();
        }
    }
}
