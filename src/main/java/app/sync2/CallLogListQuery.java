/*
 * Runs a prepared Room query and turns every row of the resulting cursor into a CallLog, returning
 * them all as a list in cursor order. Column positions are looked up by name once, and then each
 * row is read by position into the CallLog constructor. The result column is passed through the
 * DAO's converter on the way. The cursor is closed and the statement released in a finally block,
 * so after the first call returns or throws, this instance's statement has already been released.
 */
package app.sync2;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import lt.evtaro.datalib.models.dgs.customer.call.CallLog;
import androidx.room.util.CursorUtil;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

public class CallLogListQuery implements Callable<List<CallLog>> {
    public final CallLogDao dao;
    public final RoomSQLiteQuery statement;

    public CallLogListQuery(final CallLogDao callLogDao, final RoomSQLiteQuery statement) {
        this.dao = callLogDao;
        this.statement = statement;
    }

    @Override
    public List<CallLog> call() {
        // The DAO's database runs the statement. Passing false means no copy of the cursor is
        // asked for, and null means no cancellation signal is given.
        final Cursor query = DBUtil.query(this.dao.__db, this.statement, false, null);
        try {
            // Each index is found once, before the loop, so the loop reads every row by position
            // instead of by name.
            final int columnIndex = CursorUtil.getColumnIndex(query, "outerId");
            final int columnIndex2 = CursorUtil.getColumnIndex(query, "callerPhoneNo");
            final int columnIndex3 = CursorUtil.getColumnIndex(query, "operatorPhoneNo");
            final int columnIndex4 = CursorUtil.getColumnIndex(query, "startDate");
            final int columnIndex5 = CursorUtil.getColumnIndex(query, "endDate");
            final int columnIndex6 = CursorUtil.getColumnIndex(query, "direction");
            final int columnIndex7 = CursorUtil.getColumnIndex(query, "result");
            final int columnIndex8 = CursorUtil.getColumnIndex(query, "customerInnerId");
            final int columnIndex9 = CursorUtil.getColumnIndex(query, "contactInnerId");
            final int columnIndex10 = CursorUtil.getColumnIndex(query, "note");
            final int columnIndex11 = CursorUtil.getColumnIndex(query, "synced");
            final int columnIndex12 = CursorUtil.getColumnIndex(query, "innerId");
            // The list capacity is set from the row count, so a query with 50 rows fills the list
            // without it having to grow.
            final ArrayList<CallLog> list = new ArrayList<CallLog>(query.getCount());
            while (query.moveToNext()) {
                final String string = query.getString(columnIndex);
                final String string2 = query.getString(columnIndex2);
                final String string3 = query.getString(columnIndex3);
                final String string4 = query.getString(columnIndex4);
                final String string5 = query.getString(columnIndex5);
                // Direction is kept as a nullable Integer. Cursor.getInt would turn SQL NULL into
                // 0, so the isNull check is what keeps a missing direction apart from a real 0.
                Integer value;
                if (query.isNull(columnIndex6)) {
                    value = null;
                }
                else {
                    value = query.getInt(columnIndex6);
                }
                // The arguments follow the order the constructor expects. Both inner ids get the
                // same NULL-to-null check as direction. Synced is stored as an integer: 1 gives
                // true, 0 gives false, and any other non-zero value also gives true.
                final CallLog callLog = new CallLog(string, string2, string3, string4, string5, value, this.dao.callResultConverter.convert(query.getString(columnIndex7)), query.isNull(columnIndex8) ? null : Long.valueOf(query.getLong(columnIndex8)), query.isNull(columnIndex9) ? null : Long.valueOf(query.getLong(columnIndex9)), query.getString(columnIndex10), query.getInt(columnIndex11) != 0);
                // The constructor has no innerId parameter, so innerId is set on the built object
                // afterwards.
                callLog.setInnerId(query.getLong(columnIndex12));
                list.add(callLog);
            }
            return list;
        }
        finally {
            // Closing the cursor and releasing the statement both happen in finally, so they also
            // run when reading a row throws.
            query.close();
            this.statement.release();
        }
    }
}
