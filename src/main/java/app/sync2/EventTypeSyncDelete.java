/*
 * Deletes EventType rows whose innerId appears in a given list, using one statement inside its own
 * transaction.
 */
package app.sync2;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.List;
import java.util.concurrent.Callable;

import common.SqlStatementBuilder;
import kotlin.Unit;
import app.types.JoinUtil;

public class EventTypeSyncDelete implements Callable {
    public final EventTypeDao database;
    public final List ids;

    public EventTypeSyncDelete(EventTypeDao eventTypeDao, List list) {
        this.database = eventTypeDao;
        this.ids = list;
    }

    @Override
    public Object call() {
        StringBuilder builder = SqlStatementBuilder.start("DELETE from EventType where innerId in (");
        // One placeholder per id is needed because the loop binds indices 1 through n in list
        // order; for ids [4, 9] it binds index 1 to 4 and index 2 to 9.
        String sql = JoinUtil.appendPlaceholders(this.ids, builder, ")");
        SupportSQLiteStatement statement = this.database.database.compileStatement(sql);
        int i = 1;
        for (Long l : (List<Long>) this.ids) {
            if (l == null) {
                statement.bindNull(i);
            } else {
                statement.bindLong(i, l.longValue());
            }
            i++;
        }
        // Only the delete runs in the transaction; when it fails, setTransactionSuccessful is
        // skipped and endTransaction rolls it back.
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
