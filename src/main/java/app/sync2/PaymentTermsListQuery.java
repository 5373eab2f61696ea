/*
 * Maps every row of a PaymentTermsSync query into a new PaymentTermsSync carrying innerId, outerId
 * and name, and returns them as a list. call closes only its cursor. The statement is released in
 * finalize instead, so the same instance can run call again and again against the one bound
 * statement until it is collected.
 */
package app.sync2;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import lt.evtaro.datalib.models.dgs.customer.sync.PaymentTermsSync;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.room.util.CursorUtil;

public class PaymentTermsListQuery implements Callable<List<PaymentTermsSync>> {
    public final PaymentTermsDao dao;
    public final RoomSQLiteQuery statement;

    public PaymentTermsListQuery(final PaymentTermsDao paymentTermsDao, final RoomSQLiteQuery statement) {
        this.dao = paymentTermsDao;
        this.statement = statement;
    }

    @Override
    public void finalize() {
        this.statement.release();
    }

    @Override
    public List<PaymentTermsSync> call() {
        final Cursor query = DBUtil.query(this.dao.__db, this.statement, false, null);
        try {
            // Only these three columns are read, so code is never set on the returned entities.
            final int columnIndex = CursorUtil.getColumnIndex(query, "innerId");
            final int columnIndex2 = CursorUtil.getColumnIndex(query, "outerId");
            final int columnIndex3 = CursorUtil.getColumnIndex(query, "name");
            // The list is sized from the row count, and an empty result gives an empty list rather
            // than null.
            final ArrayList<PaymentTermsSync> list = new ArrayList<PaymentTermsSync>(query.getCount());
            while (query.moveToNext()) {
                final PaymentTermsSync paymentTermsSync = new PaymentTermsSync();
                paymentTermsSync.setInnerId(query.getLong(columnIndex));
                paymentTermsSync.setOuterId(query.getString(columnIndex2));
                paymentTermsSync.setName(query.getString(columnIndex3));
                list.add(paymentTermsSync);
            }
            return list;
        }
        finally {
            // Only the cursor is closed per call, and the statement stays bound for the next call.
            query.close();
        }
    }
}
