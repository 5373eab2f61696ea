/*
 * Runs a prepared Room query against the city-sync DAO's database and maps each cursor row to a
 * CitySync, keeping cursor order. Column indexes are looked up once by name before the loop, so a
 * result missing any of the five columns throws before any row is read. Both the cursor and the
 * query statement are released when the call ends, so one run consumes the statement.
 */
package app.sync2;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.util.CursorUtil;
import lt.evtaro.datalib.models.dgs.customer.sync.CitySync;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

public class QueryCitySyncCallable implements Callable<List<CitySync>> {
    public final CitySyncDaoImpl dao;
    public final RoomSQLiteQuery statement;

    public QueryCitySyncCallable(CitySyncDaoImpl dao, RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public List<CitySync> call() {
        final Cursor _cursor = DBUtil.query(dao.database, statement, false, null);
        try {
            final int _cursorIndexOfCountryId = CursorUtil.getColumnIndexOrThrow(_cursor, "countryId");
            final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
            final int _cursorIndexOfOuterId = CursorUtil.getColumnIndexOrThrow(_cursor, "outerId");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfInnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "innerId");
            // The list is sized from the row count so it holds every row without growing, and an
            // empty result gives an empty list.
            final List<CitySync> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                // Each row becomes a new object filled column by column, with countryId, code,
                // outerId and name as strings and innerId as a long.
                final CitySync _item = new CitySync();
                final String _tmpCountryId;
                _tmpCountryId = _cursor.getString(_cursorIndexOfCountryId);
                _item.setCountryId(_tmpCountryId);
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
            // These resources are freed whether mapping succeeds or a column lookup throws. Unlike
            // the event-list query, which waits for finalize, this releases the statement right
            // here.
            _cursor.close();
            statement.release();
        }
    }
}
