/*
 * Runs a prepared Room statement against the owner's database and maps each result row to a
 * CitySync with its inner id, outer id and name, returning them in cursor order.
 */
package app.sync2;

import androidx.room.util.CursorUtil;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import lt.evtaro.datalib.models.dgs.customer.sync.CitySync;

public class CityListQuery implements Callable {

    public final CitySyncDaoImpl owner;
    public final androidx.room.RoomSQLiteQuery statement;

    public CityListQuery(CitySyncDaoImpl owner, androidx.room.RoomSQLiteQuery statement) {
        this.owner = owner;
        this.statement = statement;
    }

    @Override
    public Object call() {
        Cursor cursor = androidx.room.util.DBUtil.query(this.owner.database, this.statement, false, null);
        ArrayList<CitySync> list;
        try {
            // getColumnIndexOrThrow fails at once if the result lacks any of these three columns.
            int innerIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "innerId");
            int outerIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "outerId");
            int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            // Sized to the row count so the list never regrows; an empty result gives an empty
            // list.
            list = new ArrayList<>(cursor.getCount());
            while(cursor.moveToNext()) {
                CitySync city = new CitySync();
                city.setInnerId(cursor.getLong(innerIdIndex));
                city.setOuterId(cursor.getString(outerIdIndex));
                city.setName(cursor.getString(nameIndex));
                list.add(city);
            }
        }
        finally {
            cursor.close();
        }

        return list;
    }

    @Override
    public void finalize() {
        // The statement is released only when this object is finalized, not at the end of call.
        this.statement.release();
    }
}
