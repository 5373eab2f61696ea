/*
 * Maps the first row of a Room query to an EventForList with its GPS point, customer, contact and
 * event type, or returns null when the result is empty. Like the list form, it gathers customer,
 * contact and event type ids from every row and lets the dao's three loaders fill them. It then
 * rewinds and maps only the first row, looking its relations up by id. The cursor is closed and
 * the query released in finally, so each instance serves one call.
 */
package app.sync2;

import android.database.Cursor;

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

public class SingleEventQuery implements Callable<EventForList> {

    public final RoomSQLiteQuery query;
    /**
     * Gives the database and the three relation loaders.
     */
    public final EventDao dao;

    public SingleEventQuery(EventDao dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public EventForList call() {
        // The cursor and the query are both freed in finally, on every path.
        final Cursor cursor = DBUtil.query(dao.database, query, true, null);
        try {
            // A missing column throws before any row or relation is read.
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
            // A capacity of 10 is only the starting size.
            final LongSparseArray<ContactSync> _collectionCustomerContact = new LongSparseArray<ContactSync>(10);
            final LongSparseArray<EventType> _collectionEventType = new LongSparseArray<EventType>(10);
            // Keys are collected from all rows, not only the first, so the loaders receive ids
            // from rows that are never mapped; duplicates collapse and null ids add nothing.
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
            cursor.moveToPosition(-1);
            // Loads run before mapping so the lookups below see what the loaders stored; an id
            // still null afterwards yields a null relation.
            dao.loadCustomers(_collectionCustomer);
            dao.loadContacts(_collectionCustomerContact);
            dao.loadEventTypes(_collectionEventType);
            final EventForList _result;
            // Only the first row becomes the result; an empty cursor makes moveToFirst false and
            // the result null.
            if(cursor.moveToFirst()) {
                final GpsSync _tmpGps;
                // A GPS point is built when at least one coordinate is present: lat null with lon
                // 25.3 gives a GpsSync with lat null and lon 25.3.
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
                // Uses the same long id keyed in the first pass; a null id skips the lookup.
                if (!cursor.isNull(cursorIndexOfCustomerInnerId)) {
                    final long _tmpKey = cursor.getLong(cursorIndexOfCustomerInnerId);
                    _tmpCustomer = _collectionCustomer.get(_tmpKey);
                } else {
                    _tmpCustomer = null;
                }
                final ContactSync _tmpCustomerContact;
                if (!cursor.isNull(cursorIndexOfCustomerContactInnerId)) {
                    final long _tmpKey_1 = cursor.getLong(cursorIndexOfCustomerContactInnerId);
                    _tmpCustomerContact = _collectionCustomerContact.get(_tmpKey_1);
                } else {
                    _tmpCustomerContact = null;
                }
                final EventType _tmpEventType;
                if (!cursor.isNull(cursorIndexOfEventTypeInnerId)) {
                    final long _tmpKey_2 = cursor.getLong(cursorIndexOfEventTypeInnerId);
                    _tmpEventType = _collectionEventType.get(_tmpKey_2);
                } else {
                    _tmpEventType = null;
                }
                _result = new EventForList();
                final String _tmpStartDate;
                _tmpStartDate = cursor.getString(cursorIndexOfStartDate);
                _result.setStartDate(_tmpStartDate);
                final String _tmpEndDate;
                _tmpEndDate = cursor.getString(cursorIndexOfEndDate);
                _result.setEndDate(_tmpEndDate);
                final Long _tmpCustomerInnerId;
                // Raw ids are kept boxed so null columns stay null, alongside the resolved
                // objects.
                if (cursor.isNull(cursorIndexOfCustomerInnerId)) {
                    _tmpCustomerInnerId = null;
                } else {
                    _tmpCustomerInnerId = cursor.getLong(cursorIndexOfCustomerInnerId);
                }
                _result.setCustomerInnerId(_tmpCustomerInnerId);
                final Long _tmpCustomerContactInnerId;
                if (cursor.isNull(cursorIndexOfCustomerContactInnerId)) {
                    _tmpCustomerContactInnerId = null;
                } else {
                    _tmpCustomerContactInnerId = cursor.getLong(cursorIndexOfCustomerContactInnerId);
                }
                _result.setCustomerContactInnerId(_tmpCustomerContactInnerId);
                final Long _tmpEventTypeInnerId;
                if (cursor.isNull(cursorIndexOfEventTypeInnerId)) {
                    _tmpEventTypeInnerId = null;
                } else {
                    _tmpEventTypeInnerId = cursor.getLong(cursorIndexOfEventTypeInnerId);
                }
                _result.setEventTypeInnerId(_tmpEventTypeInnerId);
                final String _tmpNote;
                _tmpNote = cursor.getString(cursorIndexOfNote);
                _result.setNote(_tmpNote);
                final String _tmpCode;
                _tmpCode = cursor.getString(cursorIndexOfCode);
                _result.setCode(_tmpCode);
                final String _tmpOuterId;
                _tmpOuterId = cursor.getString(cursorIndexOfOuterId);
                _result.setOuterId(_tmpOuterId);
                final String _tmpName;
                _tmpName = cursor.getString(cursorIndexOfName);
                _result.setName(_tmpName);
                final long _tmpInnerId;
                _tmpInnerId = cursor.getLong(cursorIndexOfInnerId);
                // innerId is read as a primitive long without a null check.
                _result.setInnerId(_tmpInnerId);
                // The GPS point and the relations resolved above are attached last.
                _result.setGps(_tmpGps);
                _result.setCustomer(_tmpCustomer);
                _result.setContact(_tmpCustomerContact);
                _result.setEventType(_tmpEventType);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            cursor.close();;
            // The query is released after its single use, even on failure.
            query.release();;
        }
    }
}
