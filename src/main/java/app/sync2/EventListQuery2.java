/*
 * Builds an event list from a prepared Room statement in two passes over one cursor. The first
 * pass gathers the distinct customer, contact and event-type ids into sparse arrays with null
 * values. The owner's load methods are then called with those arrays, and the second pass builds
 * each EventForList from its row plus the related objects looked up in the arrays. The cursor is
 * closed and the statement released in a finally block, whether or not mapping succeeds.
 */
package app.sync2;

import androidx.room.util.CursorUtil;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import lt.evtaro.datalib.models.dgs.customer.sync.ContactSync;
import lt.evtaro.datalib.models.dgs.customer.sync.CustomerSync;
import lt.evtaro.datalib.models.dgs.customer.sync.GpsSync;
import lt.evtaro.datalib.models.dgs.event.EventForList;
import lt.evtaro.datalib.models.dgs.event.EventType;

public class EventListQuery2 implements Callable {

    public final EventDao owner;
    public final androidx.room.RoomSQLiteQuery statement;

    public EventListQuery2(EventDao owner, androidx.room.RoomSQLiteQuery statement) {
        this.owner = owner;
        this.statement = statement;
    }

    @Override
    public Object call() {
        Cursor cursor = androidx.room.util.DBUtil.query(this.owner.database, this.statement, true, null);
        ArrayList<EventForList> list;
        try {
            int startDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "startDate");
            int endDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "endDate");
            int customerIndex = CursorUtil.getColumnIndexOrThrow(cursor, "customerInnerId");
            int contactIndex = CursorUtil.getColumnIndexOrThrow(cursor, "customerContactInnerId");
            int eventTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "eventTypeInnerId");
            int noteIndex = CursorUtil.getColumnIndexOrThrow(cursor, "note");
            int codeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "code");
            int outerIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "outerId");
            int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int innerIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "innerId");
            int latIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lat");
            int lonIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lon");
            // Keys are related inner ids; putting null per id stores each id once however many
            // rows share it, e.g. five events for customer 7 give one entry.
            androidx.collection.LongSparseArray<CustomerSync> customers = new androidx.collection.LongSparseArray<>(10);
            androidx.collection.LongSparseArray<ContactSync> contacts = new androidx.collection.LongSparseArray<>(10);
            androidx.collection.LongSparseArray<EventType> eventTypes = new androidx.collection.LongSparseArray<>(10);
            // First pass: collect the related keys.
            while(cursor.moveToNext()) {
                if(!cursor.isNull(customerIndex)) {
                    customers.put(cursor.getLong(customerIndex), null);
                }

                if(!cursor.isNull(contactIndex)) {
                    contacts.put(cursor.getLong(contactIndex), null);
                }

                if(!cursor.isNull(eventTypeIndex)) {
                    eventTypes.put(cursor.getLong(eventTypeIndex), null);
                }
            }

            // lat and gps carry one row's GPS data and are reset at the end of every row, so
            // nothing leaks into the next event.
            Double lat = null;
            GpsSync gps = null;
            // Rewinding to before the first row lets the second loop start again from row one.
            cursor.moveToPosition(-1);
            // The second pass reads its related objects from these arrays, so these calls must run
            // between the two passes.
            this.owner.loadCustomers(customers);
            this.owner.loadContacts(contacts);
            this.owner.loadEventTypes(eventTypes);
            list = new ArrayList<>(cursor.getCount());
            while(cursor.moveToNext()) {
                // A GpsSync is made when either coordinate is present, with the missing one left
                // null: lat 54.7 and no lon give lat 54.7, lon null. Rows with neither keep gps
                // null.
                if(!cursor.isNull(latIndex) || !cursor.isNull(lonIndex)) {
                    gps = new GpsSync();
                    if(!cursor.isNull(latIndex)) {
                        lat = cursor.getDouble(latIndex);
                    }

                    gps.setLat(lat);
                    gps.setLon(cursor.isNull(lonIndex) ? null : Double.valueOf(cursor.getDouble(lonIndex)));
                }

                // A null id column, or an id with no entry in the array, gives null from get.
                CustomerSync customer = cursor.isNull(customerIndex) ? null : customers.get(cursor.getLong(customerIndex));
                ContactSync contact = cursor.isNull(contactIndex) ? null : contacts.get(cursor.getLong(contactIndex));
                EventType eventType = cursor.isNull(eventTypeIndex) ? null : eventTypes.get(cursor.getLong(eventTypeIndex));
                EventForList event = new EventForList();
                event.setStartDate(cursor.getString(startDateIndex));
                event.setEndDate(cursor.getString(endDateIndex));
                // Ids are boxed only when the column is not null, so SQL NULL becomes a Java null
                // rather than 0.
                event.setCustomerInnerId(cursor.isNull(customerIndex) ? null : Long.valueOf(cursor.getLong(customerIndex)));
                event.setCustomerContactInnerId(cursor.isNull(contactIndex) ? null : Long.valueOf(cursor.getLong(contactIndex)));
                event.setEventTypeInnerId(cursor.isNull(eventTypeIndex) ? null : Long.valueOf(cursor.getLong(eventTypeIndex)));
                event.setNote(cursor.getString(noteIndex));
                event.setCode(cursor.getString(codeIndex));
                event.setOuterId(cursor.getString(outerIdIndex));
                cursor.getString(nameIndex);
                event.setInnerId(cursor.getLong(innerIdIndex));
                event.setGps(gps);
                event.setCustomer(customer);
                event.setContact(contact);
                event.setEventType(eventType);
                list.add(event);
                lat = null;
                gps = null;
            }
        }
        finally {
            // Runs even when a column lookup throws.
            cursor.close();
            this.statement.release();
        }

        return list;
    }
}
