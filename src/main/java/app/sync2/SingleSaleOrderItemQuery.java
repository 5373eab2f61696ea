/*
 * Maps the first row of a Room query to a SaleOrderItemSync, or returns null when no row comes
 * back; no related product is loaded. The cursor is closed and the query released in finally, so
 * each instance serves one call.
 */
package app.sync2;

import android.database.Cursor;

import java.util.concurrent.Callable;

import lt.evtaro.datalib.models.dgs.orders.SaleOrderItemSync;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.room.util.CursorUtil;

public class SingleSaleOrderItemQuery implements Callable<SaleOrderItemSync> {

    public final RoomSQLiteQuery query;
    public final SaleOrderItemDao dao;

    public SingleSaleOrderItemQuery(SaleOrderItemDao dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public SaleOrderItemSync call() {
        // The cursor is read once, from moveToFirst, with no relation pass.
        final Cursor cursor = DBUtil.query(dao.database, query, false, null);
        try {
            final int cursorIndexOfInnerId = CursorUtil.getColumnIndexOrThrow(cursor, "innerId");
            final int cursorIndexOfOrderInnerId = CursorUtil.getColumnIndexOrThrow(cursor, "orderInnerId");
            final int cursorIndexOfProductInnerId = CursorUtil.getColumnIndexOrThrow(cursor, "productInnerId");
            final int cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(cursor, "quantity");
            final SaleOrderItemSync _result;
            // Only the first row is mapped; extra rows are ignored.
            if(cursor.moveToFirst()) {
                final Long _tmpOrderInnerId;
                // orderInnerId, productInnerId and quantity are boxed so null columns reach the
                // constructor as null.
                if (cursor.isNull(cursorIndexOfOrderInnerId)) {
                    _tmpOrderInnerId = null;
                } else {
                    _tmpOrderInnerId = cursor.getLong(cursorIndexOfOrderInnerId);
                }
                final Long _tmpProductInnerId;
                if (cursor.isNull(cursorIndexOfProductInnerId)) {
                    _tmpProductInnerId = null;
                } else {
                    _tmpProductInnerId = cursor.getLong(cursorIndexOfProductInnerId);
                }
                final Double _tmpQuantity;
                if (cursor.isNull(cursorIndexOfQuantity)) {
                    _tmpQuantity = null;
                } else {
                    _tmpQuantity = cursor.getDouble(cursorIndexOfQuantity);
                }
                // Those three values go through the constructor; innerId is not a constructor
                // argument and is set afterwards.
                _result = new SaleOrderItemSync(_tmpOrderInnerId,_tmpProductInnerId,_tmpQuantity);
                final long _tmpInnerId;
                // innerId is read as a primitive long without a null check.
                _tmpInnerId = cursor.getLong(cursorIndexOfInnerId);
                _result.setInnerId(_tmpInnerId);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            cursor.close();;
            // The query is released after its single use, also on failure.
            query.release();;
        }
    }
}
