/*
 * Runs a given EventType query and maps each cursor row to an EventType with innerId, outerId and
 * name; the code field is not read, so it is left as constructed.
 */
package app.sync2;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import lt.evtaro.datalib.models.dgs.event.EventType;

public class EventTypeQuery implements Callable<List<EventType>> {
    public final EventTypeDao database;
    public final RoomSQLiteQuery statement;

    public EventTypeQuery(EventTypeDao eventTypeDao, RoomSQLiteQuery str) {
        this.database = eventTypeDao;
        this.statement = str;
    }

    @Override
    public void finalize() {
        this.statement.release();
    }

    @Override
    public List<EventType> call() {
        Cursor query = DBUtil.query(this.database.database, this.statement, false, null);
        try {
            // Each lookup throws if the query does not select that column, so the SQL must include
            // innerId, outerId and name.
            int innerIdColumn = CursorUtil.getColumnIndexOrThrow(query, "innerId");
            int outerIdColumn = CursorUtil.getColumnIndexOrThrow(query, "outerId");
            int nameColumn = CursorUtil.getColumnIndexOrThrow(query, "name");
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                EventType eventType = new EventType();
                eventType.setInnerId(query.getLong(innerIdColumn));
                eventType.setOuterId(query.getString(outerIdColumn));
                eventType.setName(query.getString(nameColumn));
                arrayList.add(eventType);
            }
            return arrayList;
        } finally {
            query.close();
        }
    }
}
