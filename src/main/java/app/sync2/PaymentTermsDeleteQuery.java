/*
 * Removes PaymentTermsSync rows whose innerId appears in the given list, using a single compiled
 * DELETE run inside a transaction on the DAO's __db. JoinUtil.join builds the text from the prefix
 * and a closing parenthesis. After that, each element of the list is bound, in list order, to the
 * next parameter, so the placeholder count has to match the list size.
 */
package app.sync2;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

import common.SqlStatementBuilder;
import app.types.JoinUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;

public class PaymentTermsDeleteQuery implements Callable<Unit> {
    public final PaymentTermsDao dao;
    public final List innerIds;

    public PaymentTermsDeleteQuery(final PaymentTermsDao dao, final List innerIds) {
        this.dao = dao;
        this.innerIds = innerIds;
    }

    @Override
    public Unit call() {
        final StringBuilder newStringBuilder = SqlStatementBuilder.newBuilder("DELETE from PaymentTermsSync where innerId in (");
        final String sql = JoinUtil.join(this.innerIds, newStringBuilder, ")");
        final SupportSQLiteStatement compileStatement = dao.__db.compileStatement(sql);
        final Iterator<Long> iterator = this.innerIds.iterator();
        // Parameters start at 1. A list [3, 5, 8] binds 3, 5 and 8 at positions 1, 2 and 3.
        int n = 1;
        while (iterator.hasNext()) {
            final Long n2 = iterator.next();
            // A null id becomes a NULL parameter, which the IN test never matches.
            if (n2 == null) {
                compileStatement.bindNull(n);
            }
            else {
                compileStatement.bindLong(n, (long)n2);
            }
            ++n;
        }
        // Only when executeUpdateDelete returns is the transaction marked successful. If it
        // throws, endTransaction in finally rolls the delete back.
        dao.__db.beginTransaction();
        try {
            compileStatement.executeUpdateDelete();
            dao.__db.setTransactionSuccessful();
            final Object instance = Unit.INSTANCE;
            return (Unit)instance;
        }
        finally {
            dao.__db.endTransaction();
        }
    }
}
