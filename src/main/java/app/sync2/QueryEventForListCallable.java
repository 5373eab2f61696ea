/*
 * Loads a list of events together with their related customer, contact and event type objects,
 * making two passes over one cursor. The first pass collects the distinct non-null foreign ids
 * into three LongSparseArray maps with null placeholder values. The DAO's load methods are then
 * handed those maps, and the second pass builds each EventForList and attaches related objects by
 * looking up its ids in the same maps. Latitude and longitude columns are folded into an optional
 * GpsSync. The cursor is closed after each call, while the statement is released only in finalize,
 * so repeated calls reuse the same statement.
 */
package app.sync2;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.util.CursorUtil;
import androidx.collection.LongSparseArray;
import lt.evtaro.datalib.models.dgs.customer.sync.ContactSync;
import lt.evtaro.datalib.models.dgs.customer.sync.CustomerSync;
import lt.evtaro.datalib.models.dgs.customer.sync.GpsSync;
import lt.evtaro.datalib.models.dgs.event.EventForList;
import lt.evtaro.datalib.models.dgs.event.EventType;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

public class QueryEventForListCallable implements Callable<List<EventForList>> {
    public final EventDao dao;
    public final RoomSQLiteQuery statement;

    public QueryEventForListCallable(EventDao dao, RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    /**
     * Releasing the statement is tied to finalization of this object rather than to the end of
     * call, so the statement outlives individual runs.
     */
    @Override
    public void finalize() {
        statement.release();
    }

    @Override
    public List<EventForList> call() {
        final Cursor _cursor = DBUtil.query(dao.database, statement, true, null);
        try {
            final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
            final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
            final int _cursorIndexOfCustomerInnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "customerInnerId");
            final int _cursorIndexOfCustomerContactInnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "customerContactInnerId");
            final int _cursorIndexOfEventTypeInnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "eventTypeInnerId");
            final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
            final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
            final int _cursorIndexOfOuterId = CursorUtil.getColumnIndexOrThrow(_cursor, "outerId");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfInnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "innerId");
            final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
            final int _cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(_cursor, "lon");
            // Keys are foreign ids found in the rows and values start as null. The initial
            // capacity of 10 only sizes the arrays, which grow as more ids arrive.
            final LongSparseArray<CustomerSync> _collectionCustomer = new LongSparseArray<>(10);
            final LongSparseArray<ContactSync> _collectionContact = new LongSparseArray<>(10);
            final LongSparseArray<EventType> _collectionEventType = new LongSparseArray<>(10);
            long _tmpKey;
            while (_cursor.moveToNext()) {
                // Null ids are skipped, so an event with no customer adds no key, and a repeated
                // id overwrites the same key. For example, customer ids 5, 5 and null give one
                // key, 5.
                if (!_cursor.isNull(_cursorIndexOfCustomerInnerId)) {
                    _tmpKey = _cursor.getLong(_cursorIndexOfCustomerInnerId);
                    _collectionCustomer.put(_tmpKey, null);
                }
                if (!_cursor.isNull(_cursorIndexOfCustomerContactInnerId)) {
                    _tmpKey = _cursor.getLong(_cursorIndexOfCustomerContactInnerId);
                    _collectionContact.put(_tmpKey, null);
                }
                if (!_cursor.isNull(_cursorIndexOfEventTypeInnerId)) {
                    _tmpKey = _cursor.getLong(_cursorIndexOfEventTypeInnerId);
                    _collectionEventType.put(_tmpKey, null);
                }
            }
            // This rewinds to before the first row so the second loop starts again at row 0.
            // Without it, the second pass would see no rows because the first loop left the cursor
            // past the end.
            _cursor.moveToPosition(-1);
            // These calls must sit between the two passes, because the second pass reads related
            // objects from these same maps. An id whose entry is still null afterwards gives a
            // null relation.
            dao.loadCustomers(_collectionCustomer);
            dao.loadContacts(_collectionContact);
            dao.loadEventTypes(_collectionEventType);
            // There is one item per row, whether or not its relations were found.
            final List<EventForList> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final EventForList _item;
                final String _tmpStartDate;
                _tmpStartDate = _cursor.getString(_cursorIndexOfStartDate);
                final String _tmpEndDate;
                _tmpEndDate = _cursor.getString(_cursorIndexOfEndDate);
                final Long _tmpCustomerInnerId;
                // Using a boxed Long lets the item carry null when the event has no customer,
                // contact or type id.
                if (_cursor.isNull(_cursorIndexOfCustomerInnerId)) {
                    _tmpCustomerInnerId = null;
                } else {
                    _tmpCustomerInnerId = _cursor.getLong(_cursorIndexOfCustomerInnerId);
                }
                final Long _tmpCustomerContactInnerId;
                if (_cursor.isNull(_cursorIndexOfCustomerContactInnerId)) {
                    _tmpCustomerContactInnerId = null;
                } else {
                    _tmpCustomerContactInnerId = _cursor.getLong(_cursorIndexOfCustomerContactInnerId);
                }
                final Long _tmpEventTypeInnerId;
                if (_cursor.isNull(_cursorIndexOfEventTypeInnerId)) {
                    _tmpEventTypeInnerId = null;
                } else {
                    _tmpEventTypeInnerId = _cursor.getLong(_cursorIndexOfEventTypeInnerId);
                }
                final String _tmpNote;
                _tmpNote = _cursor.getString(_cursorIndexOfNote);
                final String _tmpCode;
                _tmpCode = _cursor.getString(_cursorIndexOfCode);
                final String _tmpOuterId;
                _tmpOuterId = _cursor.getString(_cursorIndexOfOuterId);
                // the name column is read but not stored on the item
                _cursor.getString(_cursorIndexOfName);
                final long _tmpInnerId;
                _tmpInnerId = _cursor.getLong(_cursorIndexOfInnerId);
                final GpsSync _tmpGps;
                // A GpsSync is built when either coordinate is present, and gps is left null only
                // when both are null. For example, lat 54.6 and lon NULL give a GpsSync with lat
                // 54.6 and lon null.
                if (!_cursor.isNull(_cursorIndexOfLat) || !_cursor.isNull(_cursorIndexOfLon)) {
                    _tmpGps = new GpsSync();
                    final Double _tmpLat;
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
                } else {
                    _tmpGps = null;
                }
                // Relations are looked up only for non-null ids, using the same column values that
                // filled the maps in the first pass.
                CustomerSync _tmpCustomer = null;
                final long _tmpKey_1;
                if (!_cursor.isNull(_cursorIndexOfCustomerInnerId)) {
                    _tmpKey_1 = _cursor.getLong(_cursorIndexOfCustomerInnerId);
                    _tmpCustomer = _collectionCustomer.get(_tmpKey_1);
                }
                ContactSync _tmpContact = null;
                final long _tmpKey_2;
                if (!_cursor.isNull(_cursorIndexOfCustomerContactInnerId)) {
                    _tmpKey_2 = _cursor.getLong(_cursorIndexOfCustomerContactInnerId);
                    _tmpContact = _collectionContact.get(_tmpKey_2);
                }
                EventType _tmpEventType = null;
                final long _tmpKey_3;
                if (!_cursor.isNull(_cursorIndexOfEventTypeInnerId)) {
                    _tmpKey_3 = _cursor.getLong(_cursorIndexOfEventTypeInnerId);
                    _tmpEventType = _collectionEventType.get(_tmpKey_3);
                }
                _item = new EventForList();
                _item.setStartDate(_tmpStartDate);
                _item.setEndDate(_tmpEndDate);
                _item.setCustomerInnerId(_tmpCustomerInnerId);
                _item.setCustomerContactInnerId(_tmpCustomerContactInnerId);
                _item.setEventTypeInnerId(_tmpEventTypeInnerId);
                _item.setNote(_tmpNote);
                _item.setCode(_tmpCode);
                _item.setOuterId(_tmpOuterId);
                _item.setInnerId(_tmpInnerId);
                _item.setGps(_tmpGps);
                _item.setCustomer(_tmpCustomer);
                _item.setContact(_tmpContact);
                _item.setEventType(_tmpEventType);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
        }
    }
}
