/*
 * Maps every row of a prepared Room query to a PaymentTermsSync and returns them as a List in the
 * order the cursor yields them. PaymentTermsDao.selectAll supplies a SELECT * statement and runs
 * this loader through CoroutinesRoom.execute. The finally block closes the cursor and releases the
 * statement, so an instance is good for one call() only.
 */
package app.sync2;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

import lt.evtaro.datalib.models.dgs.customer.sync.PaymentTermsSync;

/**
 * A {@link Callable} that loads {@link PaymentTermsSync}s.
 *
 */
@SuppressWarnings("unchecked")
public class PaymentTermsLoader implements Callable {

    public final RoomSQLiteQuery query;
    public final PaymentTermsDao dao;

    public PaymentTermsLoader(PaymentTermsDao dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }


    @Override
    public Object call() {
        Cursor cursor = DBUtil.query(dao.database, query, false, null);
        try {
            // All four columns must be in the result. A query without one of them, such as code,
            // throws here before any row is read.
            int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(cursor, "code");
            int _cursorIndexOfOuterId = CursorUtil.getColumnIndexOrThrow(cursor, "outerId");
            int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int _cursorIndexOfInnerId = CursorUtil.getColumnIndexOrThrow(cursor, "innerId");
            final java.util.List<PaymentTermsSync> _result = new java.util.ArrayList<PaymentTermsSync>(cursor.getCount());
            while(cursor.moveToNext()) {
                final PaymentTermsSync _item;
                _item = new PaymentTermsSync();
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
                // innerId is read as a primitive long with no null check, unlike the string
                // columns, where a NULL stays null.
                _tmpInnerId = cursor.getLong(_cursorIndexOfInnerId);
                _item.setInnerId(_tmpInnerId);
                _result.add(_item);
            }
            return _result;
        } finally {
            cursor.close();
            query.release();
        }
    }
}
