/*
 * Deletes ProductSync rows whose innerId is in a given list, with one compiled statement run in
 * its own transaction.
 */
package app.sync2;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.List;
import java.util.concurrent.Callable;

import common.SqlStatementBuilder;
import kotlin.Unit;
import app.types.JoinUtil;

public class ProductSyncDelete implements Callable {
    public final ProductSyncDao database;
    public final List ids;

    public ProductSyncDelete(ProductSyncDao productSyncDao, List list) {
        this.database = productSyncDao;
        this.ids = list;
    }

    @Override
    public Object call() {
        StringBuilder builder = SqlStatementBuilder.start("DELETE from ProductSync where innerId in (");
        // The SQL must carry one placeholder per id, because the loop binds indices 1 through n in
        // list order; three ids bind indices 1, 2 and 3.
        String sql = JoinUtil.appendPlaceholders(this.ids, builder, ")");
        SupportSQLiteStatement statement = this.database.database.compileStatement(sql);
        int i = 1;
        for (Long l : (List<Long>) this.ids) {
            if (l == null) {
                // A null id binds NULL, which matches no row in an IN list.
                statement.bindNull(i);
            } else {
                statement.bindLong(i, l.longValue());
            }
            i++;
        }
        this.database.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.database.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.database.database.endTransaction();
        }
    }
}
