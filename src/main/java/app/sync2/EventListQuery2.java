package app.sync2;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import lt.evtaro.datalib.models.dgs.customer.sync.ContactSync;
import lt.evtaro.datalib.models.dgs.customer.sync.CustomerSync;
import lt.evtaro.datalib.models.dgs.customer.sync.GpsSync;
import lt.evtaro.datalib.models.dgs.event.EventForList;
import lt.evtaro.datalib.models.dgs.event.EventType;

/**
 * Builds the event list in two passes over one cursor. The first pass collects related ids, the
 * related rows are bulk-loaded, and the second pass assembles the events.
 */
public class EventListQuery2 implements Callable {

    public final EventDao owner;
    public final s1.n_2 statement;

    public EventListQuery2(EventDao owner, s1.n_2 statement) {
        this.owner = owner;
        this.statement = statement;
    }

    @Override
    public Object call() {
        // The second argument here is true, while the batch loaders pass false.
        Cursor cursor = u1.b_2.b(this.owner.database, this.statement, true, null);
        ArrayList<EventForList> list;
        try {
            int startDateIndex = a.f_2.t(cursor, "startDate");
            int endDateIndex = a.f_2.t(cursor, "endDate");
            int customerIndex = a.f_2.t(cursor, "customerInnerId");
            int contactIndex = a.f_2.t(cursor, "customerContactInnerId");
            int eventTypeIndex = a.f_2.t(cursor, "eventTypeInnerId");
            int noteIndex = a.f_2.t(cursor, "note");
            int codeIndex = a.f_2.t(cursor, "code");
            int outerIdIndex = a.f_2.t(cursor, "outerId");
            int nameIndex = a.f_2.t(cursor, "name");
            int innerIdIndex = a.f_2.t(cursor, "innerId");
            int latIndex = a.f_2.t(cursor, "lat");
            int lonIndex = a.f_2.t(cursor, "lon");
            h0.d_2<CustomerSync> customers = new h0.d_2<>(10);
            h0.d_2<ContactSync> contacts = new h0.d_2<>(10);
            // Keys are added with null values, so each loader only replaces entries it finds. Ids
            // with no stored row resolve to null below.
            h0.d_2<EventType> eventTypes = new h0.d_2<>(10);
            // First pass: collect the related keys.
            while(cursor.moveToNext()) {
                if(!cursor.isNull(customerIndex)) {
                    customers.j(cursor.getLong(customerIndex), null);
                }

                if(!cursor.isNull(contactIndex)) {
                    contacts.j(cursor.getLong(contactIndex), null);
                }

                if(!cursor.isNull(eventTypeIndex)) {
                    eventTypes.j(cursor.getLong(eventTypeIndex), null);
                }
            }

            Double lat = null;
            GpsSync gps = null;
            // Rewinds the cursor to before the first row so the second loop starts again at row 0.
            // The lookups must be loaded before that loop reads them.
            cursor.moveToPosition(-1);
            this.owner.loadCustomers(customers);
            this.owner.loadContacts(contacts);
            this.owner.loadEventTypes(eventTypes);
            list = new ArrayList<>(cursor.getCount());
            while(cursor.moveToNext()) {
                // A GpsSync is created if either coordinate is present. A missing coordinate is
                // stored as null on it.
                if(!cursor.isNull(latIndex) || !cursor.isNull(lonIndex)) {
                    gps = new GpsSync();
                    if(!cursor.isNull(latIndex)) {
                        lat = cursor.getDouble(latIndex);
                    }

                    gps.setLat(lat);
                    gps.setLon(cursor.isNull(lonIndex) ? null : Double.valueOf(cursor.getDouble(lonIndex)));
                }

                // An id with no loaded row yields a null related object, while the raw id is still
                // kept on the event below.
                CustomerSync customer = cursor.isNull(customerIndex) ? null : customers.f(cursor.getLong(customerIndex));
                ContactSync contact = cursor.isNull(contactIndex) ? null : contacts.f(cursor.getLong(contactIndex));
                EventType eventType = cursor.isNull(eventTypeIndex) ? null : eventTypes.f(cursor.getLong(eventTypeIndex));
                EventForList event = new EventForList();
                event.setStartDate(cursor.getString(startDateIndex));
                event.setEndDate(cursor.getString(endDateIndex));
                event.setCustomerInnerId(cursor.isNull(customerIndex) ? null : Long.valueOf(cursor.getLong(customerIndex)));
                event.setCustomerContactInnerId(cursor.isNull(contactIndex) ? null : Long.valueOf(cursor.getLong(contactIndex)));
                event.setEventTypeInnerId(cursor.isNull(eventTypeIndex) ? null : Long.valueOf(cursor.getLong(eventTypeIndex)));
                event.setNote(cursor.getString(noteIndex));
                event.setCode(cursor.getString(codeIndex));
                event.setOuterId(cursor.getString(outerIdIndex));
                // The name value is read but never stored on the event.
                cursor.getString(nameIndex);
                event.setInnerId(cursor.getLong(innerIdIndex));
                event.setGps(gps);
                event.setCustomer(customer);
                event.setContact(contact);
                event.setEventType(eventType);
                list.add(event);
                // lat and gps are reset for every row so one event's coordinates never carry over
                // to the next.
                lat = null;
                gps = null;
            }
        }
        finally {
            cursor.close();
            // The statement is released here, so this callable can run only once.
            this.statement.M0();
        }

        return list;
    }
}
