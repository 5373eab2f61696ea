/*
 * Builds a SaleOrderForInfo for every row of a query and attaches the customer and the delivery
 * customer to each one. The cursor is read twice. The first pass collects the distinct non-null
 * customerId and customerDeliveryId values as keys of two LongSparseArray maps, and
 * OrderSyncDao.loadCustomers is then called on each map. The second pass builds the items and
 * takes each row's customers from those maps by id. Customers are looked up once per distinct id
 * across all rows, rather than once per row.
 */
package app.sync2;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.collection.LongSparseArray;

import lt.evtaro.datalib.models.dgs.customer.CustomerWithAddressDbView;
import lt.evtaro.datalib.models.dgs.orders.SaleOrderForInfo;

public class SaleOrderInfoListLoader implements Callable {
    public final RoomSQLiteQuery statement;
    public final OrderSyncDao database;

    public SaleOrderInfoListLoader(OrderSyncDao database, RoomSQLiteQuery statement) {
        this.database=database;
        this.statement=statement;
    }

    public Object call() {
        // The true flag lets DBUtil return a copied cursor, and this cursor is walked in two
        // passes.
        final Cursor _cursor = DBUtil.query(database.database, statement, true, null);
        try {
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
            // Keys go in with null values. A LongSparseArray holds one entry per key, so an id
            // that appears on many rows is collected once, and the starting capacity of 10 grows
            // as needed.
            final LongSparseArray<CustomerWithAddressDbView> _collectionCustomerDelivery = new LongSparseArray<CustomerWithAddressDbView>(10);
            final LongSparseArray<CustomerWithAddressDbView> _collectionCustomer = new LongSparseArray<CustomerWithAddressDbView>(10);
            while(_cursor.moveToNext()) {
                // Rows whose id column is NULL add no key, so no lookup is requested for them.
                if (!_cursor.isNull(_cursorIndexOfCustomerDeliveryId)) {
                    final long _tmpKey = _cursor.getLong(_cursorIndexOfCustomerDeliveryId);
                    _collectionCustomerDelivery.put(_tmpKey, null);
                }
                if (!_cursor.isNull(_cursorIndexOfCustomerId)) {
                    final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfCustomerId);
                    _collectionCustomer.put(_tmpKey_1, null);
                }
            }
            // Rewinding to before the first row lets the second moveToNext loop start again at row
            // 0. Without it, the second loop would find no rows. The second pass reads customers
            // from these maps by key, so a key that loadCustomers leaves unfilled gives a null
            // customer.
            _cursor.moveToPosition(-1);
            // _relation.customerDelivery
            database.loadCustomers(_collectionCustomerDelivery);
            // _relation.customer
            database.loadCustomers(_collectionCustomer);

            // The list is sized from the row count, and an empty result returns an empty list.
            final List<SaleOrderForInfo> _result = new ArrayList<SaleOrderForInfo>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final SaleOrderForInfo _item;
                final CustomerWithAddressDbView _tmpCustomerDelivery;
                if (!_cursor.isNull(_cursorIndexOfCustomerDeliveryId)) {
                    final long _tmpKey_2 = _cursor.getLong(_cursorIndexOfCustomerDeliveryId);
                    // Rows that share customerDeliveryId 5 all receive the same object from the
                    // map, because one entry serves every row with that key.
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
                _item = new SaleOrderForInfo();
                final Long _tmpCustomerId;
                // The id is read again as a Long, so a NULL column stays null on the item instead
                // of becoming a number.
                if (_cursor.isNull(_cursorIndexOfCustomerId)) {
                    _tmpCustomerId = null;
                } else {
                    _tmpCustomerId = _cursor.getLong(_cursorIndexOfCustomerId);
                }
                _item.setCustomerId(_tmpCustomerId);
                final Long _tmpCustomerDeliveryId;
                if (_cursor.isNull(_cursorIndexOfCustomerDeliveryId)) {
                    _tmpCustomerDeliveryId = null;
                } else {
                    _tmpCustomerDeliveryId = _cursor.getLong(_cursorIndexOfCustomerDeliveryId);
                }
                _item.setCustomerDeliveryId(_tmpCustomerDeliveryId);
                final String _tmpDateCreated;
                _tmpDateCreated = _cursor.getString(_cursorIndexOfDateCreated);
                _item.setDateCreated(_tmpDateCreated);
                final String _tmpRefDocNo;
                _tmpRefDocNo = _cursor.getString(_cursorIndexOfRefDocNo);
                _item.setRefDocNo(_tmpRefDocNo);
                final Boolean _tmpPartialDelivery;
                final Integer _tmp;
                if (_cursor.isNull(_cursorIndexOfPartialDelivery)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getInt(_cursorIndexOfPartialDelivery);
                }
                // partialDelivery has three states: NULL gives null, 0 gives false, and any other
                // value, such as 2, gives true.
                _tmpPartialDelivery = _tmp == null ? null : _tmp != 0;
                _item.setPartialDelivery(_tmpPartialDelivery);
                final String _tmpNote;
                _tmpNote = _cursor.getString(_cursorIndexOfNote);
                _item.setNote(_tmpNote);
                final String _tmpCode;
                _tmpCode = _cursor.getString(_cursorIndexOfCode);
                _item.setCode(_tmpCode);
                final String _tmpOuterId;
                _tmpOuterId = _cursor.getString(_cursorIndexOfOuterId);
                _item.setOuterId(_tmpOuterId);
                final String _tmpName;
                _tmpName = _cursor.getString(_cursorIndexOfName);
                final long _tmpInnerId;
                _tmpInnerId = _cursor.getLong(_cursorIndexOfInnerId);
                _item.setInnerId(_tmpInnerId);
                // The customers resolved at the start of this iteration are attached after the
                // scalar fields have been set.
                _item.setCustomerDelivery(_tmpCustomerDelivery);
                _item.setCustomer(_tmpCustomer);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Both steps run in finally, so each acquired statement supports a single call even
            // when mapping throws.
            _cursor.close();
            statement.release();
        }
    }
}
