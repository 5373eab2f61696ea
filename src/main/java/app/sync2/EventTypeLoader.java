/*
 * Runs one prepared query on the owner's database and maps each row to an EventType, returning
 * them as a list. The list is empty when no row matches, and the cursor and statement are released
 * afterwards.
 */
package app.sync2;

import androidx.room.util.CursorUtil;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import lt.evtaro.datalib.models.dgs.event.EventType;

public class EventTypeLoader implements Callable<List<EventType>> {

    /**
     * Released at the end of call, so a loader instance is good for one call.
     */
    public final androidx.room.RoomSQLiteQuery __statement;
    public final EventTypeDao owner;

    public EventTypeLoader(EventTypeDao owner, androidx.room.RoomSQLiteQuery __statement) {
        this.owner = owner;
        this.__statement = __statement;
    }

    @Override
    public List<EventType> call() {
        final Cursor __cursor = androidx.room.util.DBUtil.query(owner.database, this.__statement, false, null);
        try {
            // The query must select code, outerId, name and innerId; a missing column throws
            // IllegalArgumentException before any row is mapped.
            final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(__cursor, "code");
            final int _cursorIndexOfOuterId = CursorUtil.getColumnIndexOrThrow(__cursor, "outerId");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(__cursor, "name");
            final int _cursorIndexOfInnerId = CursorUtil.getColumnIndexOrThrow(__cursor, "innerId");
            // Presized to the row count so the list never has to grow.
            final List<EventType> _result = new ArrayList<EventType>(__cursor.getCount());
            while(__cursor.moveToNext()) {
                final EventType _item;
                _item = new EventType();
                final String _tmpCode;
                _tmpCode = __cursor.getString(_cursorIndexOfCode);
                _item.setCode(_tmpCode);
                final String _tmpOuterId;
                _tmpOuterId = __cursor.getString(_cursorIndexOfOuterId);
                _item.setOuterId(_tmpOuterId);
                final String _tmpName;
                _tmpName = __cursor.getString(_cursorIndexOfName);
                _item.setName(_tmpName);
                final long _tmpInnerId;
                _tmpInnerId = __cursor.getLong(_cursorIndexOfInnerId);
                _item.setInnerId(_tmpInnerId);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Runs even when mapping throws, so the cursor never stays open and the statement goes
            // back to Room.
            __cursor.close();
            __statement.release();
        }
    }
}
