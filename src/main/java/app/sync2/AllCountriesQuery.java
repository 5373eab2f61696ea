/*
 * Runs the held Room statement on the DAO's database and builds one CountrySync per row, reading
 * code, outerId, name and innerId. Cursor and statement are freed in finally, so they are released
 * even when a read throws.
 */
package app.sync2;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import lt.evtaro.datalib.models.dgs.customer.sync.CountrySync;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.room.util.CursorUtil;

/**
 * Maps every CountrySync row in cursor order; an empty result gives an empty list.
 */
public class AllCountriesQuery implements Callable<List<CountrySync>> {
    public final CountryDao dao;
    public final RoomSQLiteQuery statement;

    public AllCountriesQuery(final CountryDao countryDao, final RoomSQLiteQuery statement) {
        this.dao = countryDao;
        this.statement = statement;
    }

    @Override
    public List<CountrySync> call() {
        // maybeCopy is false, so the live cursor is used, and no cancellation signal is passed.
        final Cursor query = DBUtil.query(this.dao.database, this.statement, false, null);
        try {
            // Column positions are looked up by name once, before the loop, so their order in the
            // SELECT does not matter.
            final int columnIndex = CursorUtil.getColumnIndex(query, "code");
            final int columnIndex2 = CursorUtil.getColumnIndex(query, "outerId");
            final int columnIndex3 = CursorUtil.getColumnIndex(query, "name");
            final int columnIndex4 = CursorUtil.getColumnIndex(query, "innerId");
            // Presized to the row count, so adding rows never grows the list.
            final ArrayList<CountrySync> list = new ArrayList<CountrySync>(query.getCount());
            while (query.moveToNext()) {
                final CountrySync countrySync = new CountrySync();
                // A NULL text column leaves the field null.
                countrySync.setCode(query.getString(columnIndex));
                countrySync.setOuterId(query.getString(columnIndex2));
                countrySync.setName(query.getString(columnIndex3));
                // innerId is read as a primitive, so NULL becomes 0.
                countrySync.setInnerId(query.getLong(columnIndex4));
                list.add(countrySync);
            }
            return list;
        }
        finally {
            query.close();
            // Releasing after one run makes this callable single-shot.
            this.statement.release();
        }
    }
}
