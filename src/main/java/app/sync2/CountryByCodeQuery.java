/*
 * Runs a prepared Room query once and maps the first result row, if there is one, to a CountrySync
 * with code, outerId, name and innerId filled in.
 */
package app.sync2;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

import lt.evtaro.datalib.models.dgs.customer.sync.CountrySync;

public class CountryByCodeQuery implements Callable<CountrySync> {
    public final CountryDao dao;
    public final RoomSQLiteQuery statement;

    @Override
    public CountrySync call() {
        RoomDatabase db = dao.__db;
        RoomSQLiteQuery query = this.statement;
        CountrySync country = null;
        Cursor cursor = DBUtil.query(db, query, false, null);
        try {
            // Each lookup throws IllegalArgumentException if the result set lacks that column, so
            // the query must select all four.
            int codeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "code");
            int outerIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "outerId");
            int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int innerIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "innerId");
            // Only the first row is mapped. An empty result leaves country null, and null is what
            // call returns.
            if (cursor.moveToFirst()) {
                country = new CountrySync();
                country.setCode(cursor.getString(codeIndex));
                country.setOuterId(cursor.getString(outerIdIndex));
                country.setName(cursor.getString(nameIndex));
                country.setInnerId(cursor.getLong(innerIdIndex));
            }
        } finally {
            // The finally block closes the cursor and releases the statement to Room's shared pool
            // even when a column lookup throws. Once call returns, the statement belongs to the
            // pool again.
            cursor.close();
            this.statement.release();
        }
        return country;
    }

    public CountryByCodeQuery(CountryDao dao, RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }
}
