/*
 * Deletes every DiscountAgreementCatalogSync row whose innerId is in the given list, using one
 * compiled statement inside a transaction. The SQL text comes from JoinUtil.join, given the DELETE
 * prefix and a closing parenthesis. The binding loop then fills one parameter per list element,
 * starting at 1, so the statement must have exactly as many placeholders as the list has elements.
 */
package app.sync2;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

import common.SqlStatementBuilder;
import app.types.JoinUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;

public class DiscountAgreementCatalogDeleteQuery implements Callable<Unit> {
    public final DiscountAgreementCatalogDao dao;
    public final List innerIds;

    public DiscountAgreementCatalogDeleteQuery(final DiscountAgreementCatalogDao dao, final List innerIds) {
        this.dao = dao;
        this.innerIds = innerIds;
    }

    @Override
    public Unit call() {
        final StringBuilder newStringBuilder = SqlStatementBuilder.newBuilder("DELETE from DiscountAgreementCatalogSync where innerId in (");
        final String sql = JoinUtil.join(this.innerIds, newStringBuilder, ")");
        final SupportSQLiteStatement compileStatement = dao.database.compileStatement(sql);
        final Iterator<Long> iterator = this.innerIds.iterator();
        // SQLite parameters start at 1. For ids [4, 9], 4 is bound at 1 and 9 at 2.
        int n = 1;
        while (iterator.hasNext()) {
            final Long n2 = iterator.next();
            // A null element is bound as NULL, and `innerId in (NULL)` matches no row.
            if (n2 == null) {
                compileStatement.bindNull(n);
            }
            else {
                compileStatement.bindLong(n, (long)n2);
            }
            ++n;
        }
        // The transaction opens only after compiling and binding. The deletes are committed only
        // if executeUpdateDelete returns without throwing.
        dao.database.beginTransaction();
        try {
            compileStatement.executeUpdateDelete();
            dao.database.setTransactionSuccessful();
            final Object instance = Unit.INSTANCE;
            return (Unit)instance;
        }
        finally {
            dao.database.endTransaction();
        }
    }
}
