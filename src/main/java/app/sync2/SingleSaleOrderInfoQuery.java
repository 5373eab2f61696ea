/*
 * Runs a prepared sale-order query and turns its first row into a SaleOrderForInfo, with the
 * customer and the delivery customer attached. It reads the cursor twice. The first pass collects
 * every distinct customer id and delivery id as keys of two LongSparseArray maps. The DAO's
 * loadCustomers is then called on both maps. The second pass reads only the first row, and looks
 * up its relations by id in those same maps, so whatever loadCustomers left there becomes the
 * result's customers. The object runs once, because call releases the statement it was given.
 */
package app.sync2;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

import androidx.collection.LongSparseArray;

import lt.evtaro.datalib.models.dgs.customer.CustomerWithAddressDbView;
import lt.evtaro.datalib.models.dgs.orders.SaleOrderForInfo;

/**
 * Loads the first matching sale order; the statement is released after one run.
 */
public class SingleSaleOrderInfoQuery implements Callable {
    /**
     * The query to run; call releases it, so once call has run this object no longer owns a usable
     * statement.
     */
    public final RoomSQLiteQuery statement;
    /**
     * Supplies the database the cursor is opened on, and loadCustomers, which receives both
     * relation maps.
     */
    public final OrderSyncDao database;

    public SingleSaleOrderInfoQuery(OrderSyncDao database, RoomSQLiteQuery statement) {
        this.database=database;
        this.statement=statement;
    }

    /**
     * r is assigned only on success, since an exception leaves through finally.
     */
    public Object call() {
        SaleOrderForInfo r;
        // A copied cursor lets the customer lookups run while it is still open.
        final Cursor _cursor = DBUtil.query(database.database, statement, true, null);
        // Everything after the cursor opens sits in this try, so the cursor is closed and the
        // statement released even when a column lookup throws.
        try {
            // Column indexes are looked up by name once, before any row is read; a column missing
            // from the query throws here.
            final int _cursorIndexOfCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "customerId");
            final int _cursorIndexOfCustomerDeliveryId = CursorUtil.getColumnIndexOrThrow(_cursor, "customerDeliveryId");
            final int _cursorIndexOfDateCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "dateCreated");
            final int _cursorIndexOfRefDocNo = CursorUtil.getColumnIndexOrThrow(_cursor, "refDocNo");
            final int _cursorIndexOfPartialDelivery = CursorUtil.getColumnIndexOrThrow(_cursor, "partialDelivery");
            final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
            final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
            final int _cursorIndexOfOuterId = CursorUtil.getColumnIndexOrThrow(_cursor, "outerId");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfInnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "innerId");
            // The keys with null values work as a set of ids to load; for example, rows with
            // delivery ids 5, 5 and 8 leave the two keys 5 and 8. The size of 10 is only the
            // starting capacity.
            final LongSparseArray<CustomerWithAddressDbView> _collectionCustomerDelivery = new LongSparseArray<CustomerWithAddressDbView>(10);
            final LongSparseArray<CustomerWithAddressDbView> _collectionCustomer = new LongSparseArray<CustomerWithAddressDbView>(10);
            // Gathers distinct customer and delivery ids; NULL ids are skipped.
            while(_cursor.moveToNext()) {
                if (!_cursor.isNull(_cursorIndexOfCustomerDeliveryId)) {
                    final long _tmpKey = _cursor.getLong(_cursorIndexOfCustomerDeliveryId);
                    // Putting a key that is already there only writes null again, so a repeated id
                    // stays one entry.
                    _collectionCustomerDelivery.put(_tmpKey, null);
                }
                if (!_cursor.isNull(_cursorIndexOfCustomerId)) {
                    final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfCustomerId);
                    _collectionCustomer.put(_tmpKey_1, null);
                }
            }
            // Rewinds so moveToFirst below reads the first row again.
            _cursor.moveToPosition(-1);
            // _relation.customerDelivery
            database.loadCustomers(_collectionCustomerDelivery);
            // _relation.customer
            database.loadCustomers(_collectionCustomer);

            // From here the maps are read, not built; the cursor was rewound, so the first row is
            // read again.
            final SaleOrderForInfo _result;
            // Only the first row is mapped; with no rows the result is null.
            if (_cursor.moveToFirst()) {
                // A delivery id whose key still holds null after loadCustomers gives a null
                // delivery customer, the same as a NULL id does.
                final CustomerWithAddressDbView _tmpCustomerDelivery;
                if (!_cursor.isNull(_cursorIndexOfCustomerDeliveryId)) {
                    final long _tmpKey_2 = _cursor.getLong(_cursorIndexOfCustomerDeliveryId);
                    // Null if no customer view was found for the id.
                    _tmpCustomerDelivery = _collectionCustomerDelivery.get(_tmpKey_2);
                }  else {
                    _tmpCustomerDelivery = null;
                }
                final CustomerWithAddressDbView _tmpCustomer;
                if (!_cursor.isNull(_cursorIndexOfCustomerId)) {
                    final long _tmpKey_3 = _cursor.getLong(_cursorIndexOfCustomerId);
                    _tmpCustomer = _collectionCustomer.get(_tmpKey_3);
                }  else {
                    _tmpCustomer = null;
                }
                // The result is created only once both relations are resolved; every field is then
                // set from the first row.
                _result = new SaleOrderForInfo();
                final Long _tmpCustomerId;
                // The isNull check keeps a NULL customerId as null on the result rather than a
                // number.
                if (_cursor.isNull(_cursorIndexOfCustomerId)) {
                    _tmpCustomerId = null;
                } else {
                    _tmpCustomerId = _cursor.getLong(_cursorIndexOfCustomerId);
                }
                _result.setCustomerId(_tmpCustomerId);
                final Long _tmpCustomerDeliveryId;
                if (_cursor.isNull(_cursorIndexOfCustomerDeliveryId)) {
                    _tmpCustomerDeliveryId = null;
                } else {
                    _tmpCustomerDeliveryId = _cursor.getLong(_cursorIndexOfCustomerDeliveryId);
                }
                _result.setCustomerDeliveryId(_tmpCustomerDeliveryId);
                final String _tmpDateCreated;
                // The string columns are copied as read, with no null handling of their own.
                _tmpDateCreated = _cursor.getString(_cursorIndexOfDateCreated);
                _result.setDateCreated(_tmpDateCreated);
                final String _tmpRefDocNo;
                _tmpRefDocNo = _cursor.getString(_cursorIndexOfRefDocNo);
                _result.setRefDocNo(_tmpRefDocNo);
                final Boolean _tmpPartialDelivery;
                final Integer _tmp;
                if (_cursor.isNull(_cursorIndexOfPartialDelivery)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getInt(_cursorIndexOfPartialDelivery);
                }
                // NULL maps to null; non-zero values map to true.
                _tmpPartialDelivery = _tmp == null ? null : _tmp != 0;
                _result.setPartialDelivery(_tmpPartialDelivery);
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
                // name is read but not stored on the result.
                _tmpName = _cursor.getString(_cursorIndexOfName);
                final long _tmpInnerId;
                // innerId is read as a primitive long, with no null check.
                _tmpInnerId = _cursor.getLong(_cursorIndexOfInnerId);
                _result.setInnerId(_tmpInnerId);
                _result.setCustomerDelivery(_tmpCustomerDelivery);
                _result.setCustomer(_tmpCustomer);
            } else {
                // With no rows, both maps were still passed to loadCustomers, empty, and the
                // result is null.
                _result = null;
            }
            r=_result;
        } finally {
            // The cursor is closed before its statement is released.
            _cursor.close();
            // Released after a single run; a second call would reuse a released statement.
            statement.release();
        }
        // Either the mapped order or null.
        return r;
    }
}
