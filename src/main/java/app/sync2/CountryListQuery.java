/*
 * Runs a prepared Room query and maps every result row to a CountrySync holding innerId, outerId
 * and name. The code column is not read, so code is never set here.
 */
package app.sync2;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import lt.evtaro.datalib.models.dgs.customer.sync.CountrySync;

public class CountryListQuery implements Callable<List<CountrySync>> {
    public final CountryDao dao;
    public final RoomSQLiteQuery statement;

    @Override
    public List<CountrySync> call() {
        Cursor cursor = DBUtil.query(dao.__db, statement, false, null);
        ArrayList<CountrySync> list;
        try {
            // The query must return innerId, outerId and name, or getColumnIndexOrThrow throws
            // before any row is read.
            int innerIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "innerId");
            int outerIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "outerId");
            int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            // The list is presized from the row count. An empty result yields an empty list, never
            // null.
            list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                CountrySync country = new CountrySync();
                country.setInnerId(cursor.getLong(innerIdIndex));
                country.setOuterId(cursor.getString(outerIdIndex));
                country.setName(cursor.getString(nameIndex));
                list.add(country);
            }
        } finally {
            // Only the cursor is closed here. The statement stays acquired so call can run again,
            // and finalize releases it.
            cursor.close();
        }
        return list;
    }

    public CountryListQuery(CountryDao dao, RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public void finalize() {
        statement.release();
    }
}
