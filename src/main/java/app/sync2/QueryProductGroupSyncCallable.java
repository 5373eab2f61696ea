/*
 * Runs a prepared Room query on the product-group sync DAO's database and turns each row into a
 * ProductGroupSync holding code, outerId, name and innerId, keeping cursor order.
 */
package app.sync2;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.util.CursorUtil;
import lt.evtaro.datalib.models.dgs.products.sync.ProductGroupSync;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

public class QueryProductGroupSyncCallable implements Callable<List<ProductGroupSync>> {
    public final ProductGroupSyncDaoImpl dao;
    public final RoomSQLiteQuery statement;

    public QueryProductGroupSyncCallable(ProductGroupSyncDaoImpl dao, RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public List<ProductGroupSync> call() {
        final Cursor _cursor = DBUtil.query(dao.database, statement, false, null);
        try {
            // Indexes are resolved by column name once, so the query may return these columns in
            // any position, but a missing one throws before any row is read.
            final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
            final int _cursorIndexOfOuterId = CursorUtil.getColumnIndexOrThrow(_cursor, "outerId");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfInnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "innerId");
            // The list is sized from the row count, and an empty result gives an empty list rather
            // than null.
            final List<ProductGroupSync> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final ProductGroupSync _item = new ProductGroupSync();
                final String _tmpCode;
                _tmpCode = _cursor.getString(_cursorIndexOfCode);
                _item.setCode(_tmpCode);
                final String _tmpOuterId;
                _tmpOuterId = _cursor.getString(_cursorIndexOfOuterId);
                _item.setOuterId(_tmpOuterId);
                final String _tmpName;
                _tmpName = _cursor.getString(_cursorIndexOfName);
                _item.setName(_tmpName);
                final long _tmpInnerId;
                _tmpInnerId = _cursor.getLong(_cursorIndexOfInnerId);
                _item.setInnerId(_tmpInnerId);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Releasing the statement in finally, even when mapping throws, ties it to this single
            // call. The event-list query instead waits for finalize to release its statement.
            _cursor.close();
            statement.release();
        }
    }
}
