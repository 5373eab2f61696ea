/*
 * Loads one EventForList from a prepared query, attaching its GPS position and the customer,
 * contact and event type it refers to. call() first scans every row to collect customer, contact
 * and event type ids, then hands each set of ids to the matching dao loader. It then maps only the
 * first row, looking up its related objects in those filled maps. An empty result gives null. The
 * bound statement is reused for each call() and released only when the loader is finalized.
 */
package app.sync2;

import android.annotation.SuppressLint;
import android.database.Cursor;

import androidx.collection.LongSparseArray;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

import lt.evtaro.datalib.models.dgs.customer.sync.ContactSync;
import lt.evtaro.datalib.models.dgs.customer.sync.CustomerSync;
import lt.evtaro.datalib.models.dgs.customer.sync.GpsSync;
import lt.evtaro.datalib.models.dgs.event.EventForList;
import lt.evtaro.datalib.models.dgs.event.EventType;

public class EventLoader implements Callable<EventForList> {

    /**
     * Provides the database and the three loaders for related rows.
     */
    public final EventDao dao;
    /**
     * Query whose first row becomes the event; call() never releases it.
     */
    public final RoomSQLiteQuery statement;

    @SuppressLint("RestrictedApi")
    public EventLoader(EventDao dao, RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public void finalize() {
        // The only place where the statement is released.
        statement.release();
    }

    @SuppressLint("RestrictedApi")
    @Override
    public EventForList call() {
        final Cursor _cursor = DBUtil.query(dao.database, statement, true, null);
        try {
            // Every column lookup throws if its column is absent, lat and lon included, so the
            // query has to select all of them.
            int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
            int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
            int _cursorIndexOfCustomerInnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "customerInnerId");
            int _cursorIndexOfCustomerContactInnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "customerContactInnerId");
            int _cursorIndexOfEventTypeInnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "eventTypeInnerId");
            int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
            int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
            int _cursorIndexOfOuterId = CursorUtil.getColumnIndexOrThrow(_cursor, "outerId");
            int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            int _cursorIndexOfInnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "innerId");
            final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
            final int _cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(_cursor, "lon");
            // Three id-to-object maps, one per relation; each starts with null values and is
            // passed to its dao loader.
            final LongSparseArray<CustomerSync> _collectionCustomer = new LongSparseArray<>();
            final LongSparseArray<ContactSync> _collectionContact = new LongSparseArray<>();
            final LongSparseArray<EventType> _collectionEventType = new LongSparseArray<>();
            // The first pass records only ids; NULL ids are skipped, so they never reach a loader.
            while(_cursor.moveToNext()) {
                if (!_cursor.isNull(_cursorIndexOfCustomerInnerId)) {
                    final long _tmpKey;
                    _tmpKey = _cursor.getLong(_cursorIndexOfCustomerInnerId);
                    _collectionCustomer.put(_tmpKey, null);
                }
                if (!_cursor.isNull(_cursorIndexOfCustomerContactInnerId)) {
                    final long _tmpKey_1;
                    _tmpKey_1 = _cursor.getLong(_cursorIndexOfCustomerContactInnerId);
                    _collectionContact.put(_tmpKey_1, null);
                }
                if (!_cursor.isNull(_cursorIndexOfEventTypeInnerId)) {
                    final long _tmpKey_2;
                    _tmpKey_2 = _cursor.getLong(_cursorIndexOfEventTypeInnerId);
                    _collectionEventType.put(_tmpKey_2, null);
                }
            }
            _cursor.moveToPosition(-1);
            // All three loads run before any lookup; a lookup whose id the loader left null yields
            // a null relation.
            dao.loadCustomers(_collectionCustomer);
            dao.loadContacts(_collectionContact);
            dao.loadEventTypes(_collectionEventType);
            final EventForList _result;
            // Only the first row is mapped; any further rows only contributed ids to the maps.
            if(_cursor.moveToFirst()) {
                final GpsSync _tmpGps;
                // A GpsSync is created unless both lat and lon are NULL. Example: lat 54.7 with a
                // NULL lon gives a GpsSync with lat 54.7 and lon null, while both NULL gives no
                // GpsSync at all.
                if (! (_cursor.isNull(_cursorIndexOfLat) && _cursor.isNull(_cursorIndexOfLon))) {
                    _tmpGps = new GpsSync();
                    final Double _tmpLat;
                    // Checking isNull first keeps a NULL coordinate as null in the nullable Double
                    // rather than turning it into a number.
                    if (_cursor.isNull(_cursorIndexOfLat)) {
                        _tmpLat = null;
                    } else {
                        _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
                    }
                    _tmpGps.setLat(_tmpLat);
                    final Double _tmpLon;
                    if (_cursor.isNull(_cursorIndexOfLon)) {
                        _tmpLon = null;
                    } else {
                        _tmpLon = _cursor.getDouble(_cursorIndexOfLon);
                    }
                    _tmpGps.setLon(_tmpLon);
                }
                else {
                    _tmpGps = null;
                }
                final CustomerSync _tmpCustomer;
                // A NULL customer id skips the lookup and leaves the customer null.
                if (!_cursor.isNull(_cursorIndexOfCustomerInnerId)) {
                    final long _tmpKey_3;
                    _tmpKey_3 = _cursor.getLong(_cursorIndexOfCustomerInnerId);
                    _tmpCustomer = _collectionCustomer.get(_tmpKey_3);
                }
                else {
                    _tmpCustomer = null;
                }
                final ContactSync _tmpContact;
                if (!_cursor.isNull(_cursorIndexOfCustomerContactInnerId)) {
                    final long _tmpKey_4;
                    _tmpKey_4 = _cursor.getLong(_cursorIndexOfCustomerContactInnerId);
                    _tmpContact = _collectionContact.get(_tmpKey_4);
                }
                else {
                    _tmpContact = null;
                }
                final EventType _tmpEventType;
                if (!_cursor.isNull(_cursorIndexOfEventTypeInnerId)) {
                    final long _tmpKey_5;
                    _tmpKey_5 = _cursor.getLong(_cursorIndexOfEventTypeInnerId);
                    _tmpEventType = _collectionEventType.get(_tmpKey_5);
                }
                else {
                    _tmpEventType = null;
                }
                // The event object is created after its relations and GPS are resolved.
                _result = new EventForList();
                final String _tmpStartDate;
                _tmpStartDate = _cursor.getString(_cursorIndexOfStartDate);
                _result.setStartDate(_tmpStartDate);
                final String _tmpEndDate;
                _tmpEndDate = _cursor.getString(_cursorIndexOfEndDate);
                _result.setEndDate(_tmpEndDate);
                final Long _tmpCustomerInnerId;
                // The raw ids are stored alongside the looked-up objects, so an id can be set
                // while its object is null if the loader put nothing for it.
                if (_cursor.isNull(_cursorIndexOfCustomerInnerId)) {
                    _tmpCustomerInnerId = null;
                } else {
                    _tmpCustomerInnerId = _cursor.getLong(_cursorIndexOfCustomerInnerId);
                }
                _result.setCustomerInnerId(_tmpCustomerInnerId);
                final Long _tmpCustomerContactInnerId;
                if (_cursor.isNull(_cursorIndexOfCustomerContactInnerId)) {
                    _tmpCustomerContactInnerId = null;
                } else {
                    _tmpCustomerContactInnerId = _cursor.getLong(_cursorIndexOfCustomerContactInnerId);
                }
                _result.setCustomerContactInnerId(_tmpCustomerContactInnerId);
                final Long _tmpEventTypeInnerId;
                if (_cursor.isNull(_cursorIndexOfEventTypeInnerId)) {
                    _tmpEventTypeInnerId = null;
                } else {
                    _tmpEventTypeInnerId = _cursor.getLong(_cursorIndexOfEventTypeInnerId);
                }
                _result.setEventTypeInnerId(_tmpEventTypeInnerId);
                final String _tmpNote;
                _tmpNote = _cursor.getString(_cursorIndexOfNote);
                _result.setNote(_tmpNote);
                final String _tmpCode;
                _tmpCode = _cursor.getString(_cursorIndexOfCode);
                _result.setCode(_tmpCode);
                final String _tmpOuterId;
                _tmpOuterId = _cursor.getString(_cursorIndexOfOuterId);
                _result.setOuterId(_tmpOuterId);
                final String _tmpName;
                _tmpName = _cursor.getString(_cursorIndexOfName);
                final long _tmpInnerId;
                // innerId is read as a primitive long, unlike the nullable relation ids.
                _tmpInnerId = _cursor.getLong(_cursorIndexOfInnerId);
                _result.setInnerId(_tmpInnerId);
                // The GPS and relations resolved above are attached last.
                _result.setGps(_tmpGps);
                _result.setCustomer(_tmpCustomer);
                _result.setContact(_tmpContact);
                _result.setEventType(_tmpEventType);
            }
            else {
                // No rows: the result is null, not an empty object.
                _result = null;
            }
            return _result;
        } finally {
            // Closes the cursor on every exit, including a missing-column exception.
            _cursor.close();
        }
    }
}
