/*
 * Runs a prepared Room query and maps every row to a DiscountAgreementCatalogSync, returning them
 * as a List in cursor order. Column indexes are found by name once and then read for each row. The
 * finally block closes the cursor and releases the query, so each loader instance serves a single
 * call().
 */
package app.sync2;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

import lt.evtaro.datalib.models.dgs.customer.sync.DiscountAgreementCatalogSync;

/**
 * A {@link Callable} that loads {@link DiscountAgreementCatalogSync}s.
 *
 */
@SuppressWarnings("unchecked")
public class DiscountAgreementCatalogLoader implements Callable {

    public final RoomSQLiteQuery query;
    public final DiscountAgreementCatalogDao dao;

    public DiscountAgreementCatalogLoader(DiscountAgreementCatalogDao dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }


    @Override
    public Object call() {
        // Passing false asks Room not to copy the cursor, since the rows are read once, front to
        // back.
        Cursor cursor = DBUtil.query(dao.database, query, false, null);
        try {
            final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(cursor, "code");
            final int _cursorIndexOfOuterId = CursorUtil.getColumnIndexOrThrow(cursor, "outerId");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            final int _cursorIndexOfInnerId = CursorUtil.getColumnIndexOrThrow(cursor, "innerId");
            // The list is sized to the row count; an empty result gives an empty list, never null.
            final java.util.List<DiscountAgreementCatalogSync> _result = new java.util.ArrayList<DiscountAgreementCatalogSync>(cursor.getCount());
            while(cursor.moveToNext()) {
                final DiscountAgreementCatalogSync _item;
                _item = new DiscountAgreementCatalogSync();
                final String _tmpCode;
                _tmpCode = cursor.getString(_cursorIndexOfCode);
                _item.setCode(_tmpCode);
                final String _tmpOuterId;
                _tmpOuterId = cursor.getString(_cursorIndexOfOuterId);
                _item.setOuterId(_tmpOuterId);
                final String _tmpName;
                _tmpName = cursor.getString(_cursorIndexOfName);
                _item.setName(_tmpName);
                final long _tmpInnerId;
                _tmpInnerId = cursor.getLong(_cursorIndexOfInnerId);
                _item.setInnerId(_tmpInnerId);
                _result.add(_item);
            }
            return _result;
        } finally {
            cursor.close();
            // Runs even when mapping throws. Releasing returns the statement to Room's shared
            // pool, so neither it nor this loader may be used again afterwards.
            query.release();
        }
    }
}
