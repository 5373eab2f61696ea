/*
 * Runs the statement from dao.deleteByOrderAdapter, with rowId as its single argument, inside a
 * database transaction and returns Unit for Kotlin callers.
 */
package app.sync2;

import android.annotation.SuppressLint;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public class RowIdUpdater implements Callable<Unit> {

    public final SaleOrderItemDao dao;
    public final long rowId;

    public RowIdUpdater(SaleOrderItemDao dao, long rowId) {
        this.dao = dao;
        this.rowId = rowId;
    }

    @SuppressLint("RestrictedApi")
    @Override
    public Unit call() {
        final SupportSQLiteStatement _stmt = dao.deleteByOrderAdapter.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, rowId);
        dao.database.beginTransaction();
        try {
            // If this throws, setTransactionSuccessful is skipped, so endTransaction rolls the
            // change back.
            _stmt.executeUpdateDelete();
            dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            dao.database.endTransaction();
            // The statement goes back to the adapter after the transaction ends, even on failure.
            dao.deleteByOrderAdapter.release(_stmt);
        }
    }
}
