/*
 * Runs a call-log query and returns only its first row as a CallLogForList, with the matching
 * contact attached, or null when the query returns no rows. The cursor is read twice. The first
 * pass gathers each non-null contactInnerId as a key in a LongSparseArray. The DAO's loadContacts
 * then gets that map, and the second step builds the first row and takes its contact from the map.
 * The cursor is closed and the statement released in finally, so each instance serves one call.
 */
package app.sync2;

import android.database.Cursor;

import java.util.concurrent.Callable;

import lt.evtaro.datalib.models.dgs.customer.call.CallContactForLog;
import lt.evtaro.datalib.models.dgs.customer.call.CallLogForList;
import androidx.collection.LongSparseArray;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.room.util.CursorUtil;

public class CallLogWithContactQuery implements Callable<CallLogForList> {
    public final CallLogDao dao;
    public final RoomSQLiteQuery statement;

    public CallLogWithContactQuery(final CallLogDao callLogDao, final RoomSQLiteQuery statement) {
        this.dao = callLogDao;
        this.statement = statement;
    }

    @Override
    public CallLogForList call() {
        // Unlike the list query, this passes true as the third argument. The cursor here is walked
        // once to collect keys and then repositioned to read data.
        final Cursor query = DBUtil.query(this.dao.__db, this.statement, true, null);
        try {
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
            // The keys are contact inner ids, and every value starts as null for loadContacts to
            // fill. If two rows share one contact id, they share one key. The capacity of 10 is
            // only a starting size.
            final LongSparseArray<CallContactForLog> sparseArray = new LongSparseArray<CallContactForLog>(10);
            while (query.moveToNext()) {
                // A row without a contactInnerId adds no key, so its contact can only stay null.
                if (!query.isNull(columnIndex9)) {
                    sparseArray.put(query.getLong(columnIndex9), null);
                }
            }
            // This moves the cursor back before the first row after the key-gathering pass has
            // left it past the last row.
            query.moveToPosition(-1);
            // loadContacts gets the map with every gathered key. Whatever it stores under a key is
            // what the row's contact becomes below.
            this.dao.loadContacts(sparseArray);
            CallLogForList callLogForList;
            // Only the first row is turned into a result, and any further rows are ignored. An
            // empty cursor fails moveToFirst, which leads to the null return.
            if (query.moveToFirst()) {
                CallContactForLog contact = null;
                if (!query.isNull(columnIndex9)) {
                    // The contact stays null when the row has no contact id, or when loadContacts
                    // put nothing under that id.
                    contact = sparseArray.get(query.getLong(columnIndex9));
                }
                callLogForList = new CallLogForList();
                callLogForList.setOuterId(query.getString(columnIndex));
                callLogForList.setCallerPhoneNo(query.getString(columnIndex2));
                callLogForList.setOperatorPhoneNo(query.getString(columnIndex3));
                callLogForList.setStartDate(query.getString(columnIndex4));
                callLogForList.setEndDate(query.getString(columnIndex5));
                // As in the list query, each nullable integer column is checked with isNull first,
                // because getInt and getLong would read SQL NULL as 0.
                Integer value;
                if (query.isNull(columnIndex6)) {
                    value = null;
                }
                else {
                    value = query.getInt(columnIndex6);
                }
                callLogForList.setDirection(value);
                callLogForList.setResult(this.dao.callResultConverter.convert(query.getString(columnIndex7)));
                Long customerInnerId;
                if (query.isNull(columnIndex8)) {
                    customerInnerId = null;
                }
                else {
                    customerInnerId = query.getLong(columnIndex8);
                }
                callLogForList.setCustomerInnerId(customerInnerId);
                Long contactInnerId;
                if (query.isNull(columnIndex9)) {
                    contactInnerId = null;
                }
                else {
                    contactInnerId = query.getLong(columnIndex9);
                }
                callLogForList.setContactInnerId(contactInnerId);
                callLogForList.setNote(query.getString(columnIndex10));
                // Synced is stored as an integer, and any non-zero value reads as true.
                callLogForList.setSynced(query.getInt(columnIndex11) != 0);
                callLogForList.setInnerId(query.getLong(columnIndex12));
                // The contact comes from the map filled by loadContacts, not from a column of this
                // cursor.
                callLogForList.setContact(contact);
            }
            else {
                callLogForList = null;
            }
            return callLogForList;
        }
        finally {
            query.close();
            this.statement.release();
        }
    }
}
