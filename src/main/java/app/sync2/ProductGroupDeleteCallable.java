/*
 * Deletes every ProductGroupSync row whose innerId is in the given list, in one statement run
 * inside a transaction, and returns kotlin.Unit.
 */
package app.sync2;

import java.util.List;
import java.util.concurrent.Callable;

public class ProductGroupDeleteCallable implements Callable {

    public final ProductGroupSyncDaoImpl dao;

    public final List innerIds;

    public ProductGroupDeleteCallable(ProductGroupSyncDaoImpl __db, List innerIds) {
        this.dao = __db;
        this.innerIds = innerIds;
    }

    @Override
    public Object call() {
        StringBuilder builder = common.SqlStatementBuilder.newBuilder("DELETE from ProductGroupSync where innerId in (");

        String sql = app.types.JoinUtil.buildInQuery(innerIds, builder, ")");
        final androidx.sqlite.db.SupportSQLiteStatement _stmt = dao.database.compileStatement(sql);

        int index = 1;
        // Binds list items in order from parameter 1, so the SQL built above must hold one
        // placeholder per item. A null item is bound as NULL, which matches no row in an IN list;
        // a non-null item has to be a Long, because the cast to long unboxes through Long.
        for (Object item : innerIds) {
            if (item == null) {
                _stmt.bindNull(index);
            } else {
                _stmt.bindLong(index, (long) item);
            }

            index += 1;
        }

        // Only execution runs in the transaction; compiling and binding happen before it starts.
        dao.database.beginTransaction();

        try {
            _stmt.executeUpdateDelete();
            dao.database.setTransactionSuccessful();
            return kotlin.Unit.INSTANCE;
        } finally {
            dao.database.endTransaction();
        }
    }
}
