/*
 * Deletes every CountrySync row whose innerId is in the given list, using one DELETE with a bound
 * placeholder per id, run inside a transaction.
 */
package app.sync2;

import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

public class CountryDeleteByIdsCall implements Callable<Unit> {
    public final CountryDao dao;
    public final List ids;

    @Override
    public Unit call() {
        StringBuilder builder = new StringBuilder("DELETE from CountrySync where innerId in (");
        // There is one placeholder per id, so three ids give "in (?,?,?)".
        StringUtil.appendPlaceholders(builder, ids.size());
        builder.append(")");
        String sql = builder.toString();
        SupportSQLiteStatement statement = this.dao.__db.compileStatement(sql);
        // SQLite parameters are numbered from 1, so index tracks the placeholder for the current
        // list element.
        int index = 1;
        for (Long id : (List<Long>) ids) {
            // A null id is bound as NULL, which matches no row under IN.
            if (id == null) {
                statement.bindNull(index);
            } else {
                long longValue = id;
                statement.bindLong(index, longValue);
            }
            index++;
        }
        // If executeUpdateDelete throws, setTransactionSuccessful is skipped and endTransaction
        // rolls the delete back.
        this.dao.__db.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.dao.__db.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.dao.__db.endTransaction();
        }
    }

    public CountryDeleteByIdsCall(CountryDao dao, List ids) {
        this.dao = dao;
        this.ids = ids;
    }
}
