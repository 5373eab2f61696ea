/*
 * Reads the first row of a PaymentTermsSync query into a single entity with code, outerId, name
 * and innerId, or returns null when nothing matches. The cursor is closed and the statement
 * released in finally, so each instance is good for one call. Any rows after the first are
 * ignored.
 */
package app.sync2;

import android.database.Cursor;

import java.util.concurrent.Callable;

import lt.evtaro.datalib.models.dgs.customer.sync.PaymentTermsSync;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.room.util.CursorUtil;

public class PaymentTermsSingleQuery implements Callable<PaymentTermsSync> {
    public final PaymentTermsDao dao;
    public final RoomSQLiteQuery statement;

    public PaymentTermsSingleQuery(final PaymentTermsDao paymentTermsDao, final RoomSQLiteQuery statement) {
        this.dao = paymentTermsDao;
        this.statement = statement;
    }

    @Override
    public PaymentTermsSync call() {
        final Cursor query = DBUtil.query(this.dao.__db, this.statement, false, null);
        try {
            final int columnIndex = CursorUtil.getColumnIndex(query, "code");
            final int columnIndex2 = CursorUtil.getColumnIndex(query, "outerId");
            final int columnIndex3 = CursorUtil.getColumnIndex(query, "name");
            final int columnIndex4 = CursorUtil.getColumnIndex(query, "innerId");
            PaymentTermsSync paymentTermsSync;
            // moveToFirst fails on an empty cursor, which gives the null result. If there is more
            // than one row, only the first is used.
            if (query.moveToFirst()) {
                paymentTermsSync = new PaymentTermsSync();
                paymentTermsSync.setCode(query.getString(columnIndex));
                paymentTermsSync.setOuterId(query.getString(columnIndex2));
                paymentTermsSync.setName(query.getString(columnIndex3));
                // getLong reads SQL NULL as 0, so a row without innerId yields 0.
                paymentTermsSync.setInnerId(query.getLong(columnIndex4));
            }
            else {
                paymentTermsSync = null;
            }
            return paymentTermsSync;
        }
        finally {
            // Both close and release run in finally, so even a failed read leaves no open cursor
            // or held statement behind.
            query.close();
            this.statement.release();
        }
    }
}
