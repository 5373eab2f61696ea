/*
 * Deletes the ClassificationSync rows whose innerId is in a given list, as one statement run in
 * its own transaction.
 */
package app.sync2;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.List;
import java.util.concurrent.Callable;

import common.SqlStatementBuilder;
import kotlin.Unit;
import app.types.JoinUtil;

public class ClassificationSyncDelete implements Callable {
    public final ClassificationSyncDao database;
    public final List ids;

    public ClassificationSyncDelete(ClassificationSyncDao classificationSyncDao, List list) {
        this.database = classificationSyncDao;
        this.ids = list;
    }

    @Override
    public Object call() {
        StringBuilder builder = SqlStatementBuilder.start("DELETE from ClassificationSync where innerId in (");
        // The binding loop below fills indices 1 to n in list order, so the SQL built here must
        // hold exactly one placeholder per id.
        String sql = JoinUtil.appendPlaceholders(this.ids, builder, ")");
        SupportSQLiteStatement statement = this.database.database.compileStatement(sql);
        int i = 1;
        for (Long l : (List<Long>) this.ids) {
            // A null id binds NULL, which an IN list never matches, so it deletes nothing.
            if (l == null) {
                statement.bindNull(i);
            } else {
                statement.bindLong(i, l.longValue());
            }
            i++;
        }
        // Compiling and binding happen before the transaction opens; only the delete itself runs
        // inside it.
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
