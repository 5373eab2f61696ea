/*
 * Maps each row of a Room query to an EventForList with an optional GPS point and its customer,
 * contact and event type attached. A first pass over the cursor collects the distinct non-null
 * customer, contact and event type ids as long keys, and the dao's three loaders fill those sparse
 * arrays. After a rewind, a second pass builds the items and looks each relation up by id. The
 * cursor is closed and the query released in the finally block, so after one call() the query has
 * been handed back and the object should not be called again.
 */
package app.sync2;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import lt.evtaro.datalib.models.dgs.customer.sync.ContactSync;
import lt.evtaro.datalib.models.dgs.customer.sync.CustomerSync;
import lt.evtaro.datalib.models.dgs.customer.sync.GpsSync;
import lt.evtaro.datalib.models.dgs.event.EventForList;
import lt.evtaro.datalib.models.dgs.event.EventType;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.room.util.CursorUtil;
import androidx.collection.LongSparseArray;

public class EventListQuery implements Callable<List<EventForList>> {

    /**
     * Released at the end of call(), so it serves a single call.
     */
    public final RoomSQLiteQuery query;
    /**
     * Gives the database and the loaders for customers, contacts and event types.
     */
    public final EventDao dao;

    public EventListQuery(EventDao dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public List<EventForList> call() {
        // Opens the cursor; both the cursor and the query are freed in finally on every path.
        final Cursor cursor = DBUtil.query(dao.database, query, true, null);
        try {
            // Indices are looked up once; a missing column makes getColumnIndexOrThrow throw
            // before any row is read.
            final int cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(cursor, "startDate");
            final int cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(cursor, "endDate");
            final int cursorIndexOfCustomerInnerId = CursorUtil.getColumnIndexOrThrow(cursor, "customerInnerId");
            final int cursorIndexOfCustomerContactInnerId = CursorUtil.getColumnIndexOrThrow(cursor, "customerContactInnerId");
            final int cursorIndexOfEventTypeInnerId = CursorUtil.getColumnIndexOrThrow(cursor, "eventTypeInnerId");
            final int cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(cursor, "note");
            final int cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(cursor, "code");
            final int cursorIndexOfOuterId = CursorUtil.getColumnIndexOrThrow(cursor, "outerId");
            final int cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            final int cursorIndexOfInnerId = CursorUtil.getColumnIndexOrThrow(cursor, "innerId");
            final int cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(cursor, "lat");
            final int cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(cursor, "lon");
            // Relationships.
            final LongSparseArray<CustomerSync> _collectionCustomer = new LongSparseArray<CustomerSync>(10);
            // The capacity of 10 is only a starting size; each array grows as more distinct ids
            // appear.
            final LongSparseArray<ContactSync> _collectionCustomerContact = new LongSparseArray<ContactSync>(10);
            final LongSparseArray<EventType> _collectionEventType = new LongSparseArray<EventType>(10);
            // First pass collects keys only. A long-keyed sparse array keeps one entry per id, so
            // ids 7, 7 and 9 leave two keys; null ids add nothing.
            while(cursor.moveToNext()) {
                if (!cursor.isNull(cursorIndexOfCustomerInnerId)) {
                    final long _tmpKey = cursor.getLong(cursorIndexOfCustomerInnerId);
                    _collectionCustomer.put(_tmpKey, null);
                }
                if (!cursor.isNull(cursorIndexOfCustomerContactInnerId)) {
                    final long _tmpKey_1 = cursor.getLong(cursorIndexOfCustomerContactInnerId);
                    _collectionCustomerContact.put(_tmpKey_1, null);
                }
                if (!cursor.isNull(cursorIndexOfEventTypeInnerId)) {
                    final long _tmpKey_2 = cursor.getLong(cursorIndexOfEventTypeInnerId);
                    _collectionEventType.put(_tmpKey_2, null);
                }
            }
            // Rewinds so the mapping loop starts again at row 0.
            cursor.moveToPosition(-1);
            // Loading runs between the passes so each loader sees every needed id at once; a key
            // still null afterwards yields a null relation on the matching items.
            dao.loadCustomers(_collectionCustomer);
            dao.loadContacts(_collectionCustomerContact);
            dao.loadEventTypes(_collectionEventType);
            final List<EventForList> _result = new ArrayList<EventForList>(cursor.getCount());
            while(cursor.moveToNext()) {
                final GpsSync _tmpGps;
                // GPS is present when either lat or lon is non-null; a missing coordinate stays
                // null inside the GpsSync.
                if (!cursor.isNull(cursorIndexOfLat) || !cursor.isNull(cursorIndexOfLon)) {
                    _tmpGps = new GpsSync();
                    final Double _tmpLat;
                    if (cursor.isNull(cursorIndexOfLat)) {
                        _tmpLat = null;
                    } else {
                        _tmpLat = cursor.getDouble(cursorIndexOfLat);
                    }
                    _tmpGps.setLat(_tmpLat);
                    final Double _tmpLon;
                    if (cursor.isNull(cursorIndexOfLon)) {
                        _tmpLon = null;
                    } else {
                        _tmpLon = cursor.getDouble(cursorIndexOfLon);
                    }
                    _tmpGps.setLon(_tmpLon);
                } else {
                    _tmpGps = null;
                }
                final CustomerSync _tmpCustomer;
                // The relation is looked up by the same long id keyed in the first pass; a null id
                // gives a null customer without a lookup.
                if (!cursor.isNull(cursorIndexOfCustomerInnerId)) {
                    final long _tmpKey = cursor.getLong(cursorIndexOfCustomerInnerId);
                    _tmpCustomer = _collectionCustomer.get(_tmpKey);
                } else {
                    _tmpCustomer = null;
                }
                final ContactSync _tmpCustomerContact;
                // Same lookup for the contact, keyed by customerContactInnerId.
                if (!cursor.isNull(cursorIndexOfCustomerContactInnerId)) {
                    final long _tmpKey_1 = cursor.getLong(cursorIndexOfCustomerContactInnerId);
                    _tmpCustomerContact = _collectionCustomerContact.get(_tmpKey_1);
                } else {
                    _tmpCustomerContact = null;
                }
                final EventType _tmpEventType;
                // Same lookup for the event type, keyed by eventTypeInnerId.
                if (!cursor.isNull(cursorIndexOfEventTypeInnerId)) {
                    final long _tmpKey_2 = cursor.getLong(cursorIndexOfEventTypeInnerId);
                    _tmpEventType = _collectionEventType.get(_tmpKey_2);
                } else {
                    _tmpEventType = null;
                }
                final EventForList _item;
                _item = new EventForList();
                final String _tmpStartDate;
                _tmpStartDate = cursor.getString(cursorIndexOfStartDate);
                _item.setStartDate(_tmpStartDate);
                final String _tmpEndDate;
                _tmpEndDate = cursor.getString(cursorIndexOfEndDate);
                _item.setEndDate(_tmpEndDate);
                final Long _tmpCustomerInnerId;
                // The raw id is kept as a boxed Long so a null column is stored as null, next to
                // the resolved customer object.
                if (cursor.isNull(cursorIndexOfCustomerInnerId)) {
                    _tmpCustomerInnerId = null;
                } else {
                    _tmpCustomerInnerId = cursor.getLong(cursorIndexOfCustomerInnerId);
                }
                _item.setCustomerInnerId(_tmpCustomerInnerId);
                final Long _tmpCustomerContactInnerId;
                if (cursor.isNull(cursorIndexOfCustomerContactInnerId)) {
                    _tmpCustomerContactInnerId = null;
                } else {
                    _tmpCustomerContactInnerId = cursor.getLong(cursorIndexOfCustomerContactInnerId);
                }
                _item.setCustomerContactInnerId(_tmpCustomerContactInnerId);
                final Long _tmpEventTypeInnerId;
                if (cursor.isNull(cursorIndexOfEventTypeInnerId)) {
                    _tmpEventTypeInnerId = null;
                } else {
                    _tmpEventTypeInnerId = cursor.getLong(cursorIndexOfEventTypeInnerId);
                }
                _item.setEventTypeInnerId(_tmpEventTypeInnerId);
                final String _tmpNote;
                _tmpNote = cursor.getString(cursorIndexOfNote);
                _item.setNote(_tmpNote);
                final String _tmpCode;
                _tmpCode = cursor.getString(cursorIndexOfCode);
                _item.setCode(_tmpCode);
                final String _tmpOuterId;
                _tmpOuterId = cursor.getString(cursorIndexOfOuterId);
                _item.setOuterId(_tmpOuterId);
                final String _tmpName;
                _tmpName = cursor.getString(cursorIndexOfName);
                final long _tmpInnerId;
                _tmpInnerId = cursor.getLong(cursorIndexOfInnerId);
                // innerId is read as a primitive long with no null check.
                _item.setInnerId(_tmpInnerId);
                // The GPS point and the relations resolved earlier in the row are attached after
                // the scalar fields.
                _item.setGps(_tmpGps);
                _item.setCustomer(_tmpCustomer);
                _item.setContact(_tmpCustomerContact);
                _item.setEventType(_tmpEventType);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Both cursor and query are freed here, even when mapping throws.
            cursor.close();;
            query.release();;
        }
    }
}
