/*
 * Runs a Room query and maps its first row, if any, to a CitySync; extra rows are ignored and an
 * empty result gives null. The cursor is closed and the query released in finally, so each
 * instance serves one call.
 */
package app.sync2;

import android.database.Cursor;

import java.util.concurrent.Callable;

import lt.evtaro.datalib.models.dgs.customer.sync.CitySync;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.room.util.CursorUtil;

public class SingleCityQuery implements Callable<CitySync> {

    public final RoomSQLiteQuery query;
    public final CitySyncDaoImpl dao;

    public SingleCityQuery(CitySyncDaoImpl dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public CitySync call() {
        // No relations are loaded, so the cursor is read only once, from moveToFirst.
        final Cursor cursor = DBUtil.query(dao.database, query, false, null);
        try {
            // A missing column throws here, before the empty check, so even an empty result must
            // carry all five columns.
            final int cursorIndexOfCountryId = CursorUtil.getColumnIndexOrThrow(cursor, "countryId");
            final int cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(cursor, "code");
            final int cursorIndexOfOuterId = CursorUtil.getColumnIndexOrThrow(cursor, "outerId");
            final int cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            final int cursorIndexOfInnerId = CursorUtil.getColumnIndexOrThrow(cursor, "innerId");
            final CitySync _result;
            // moveToFirst returns false on an empty result, which leads to null.
            if(cursor.moveToFirst()) {
                _result = new CitySync();
                final String _tmpCountryId;
                _tmpCountryId = cursor.getString(cursorIndexOfCountryId);
                _result.setCountryId(_tmpCountryId);
                final String _tmpCode;
                _tmpCode = cursor.getString(cursorIndexOfCode);
                _result.setCode(_tmpCode);
                final String _tmpOuterId;
                _tmpOuterId = cursor.getString(cursorIndexOfOuterId);
                _result.setOuterId(_tmpOuterId);
                final String _tmpName;
                _tmpName = cursor.getString(cursorIndexOfName);
                _result.setName(_tmpName);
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
            // The query is released after its one use, also when mapping fails.
            query.release();;
        }
    }
}
