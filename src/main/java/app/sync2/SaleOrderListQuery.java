/*
 * Maps the rows of a sale-order query to SaleOrderForList objects and attaches to each the
 * customer view loaded for its customerId. The cursor is read twice: the first pass gathers the
 * distinct customer ids as keys of a LongSparseArray, owner.loadCustomers is given that array, and
 * the second pass builds the orders and looks each customer up by key. The callable closes its
 * cursor on every call but keeps the query, so it can be called again.
 */
package app.sync2;

import androidx.room.util.CursorUtil;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import lt.evtaro.datalib.models.dgs.customer.CustomerWithAddressDbView;
import lt.evtaro.datalib.models.dgs.orders.SaleOrderForList;

public class SaleOrderListQuery implements Callable<List<SaleOrderForList>> {

  /**
   * Query held by this callable; call binds nothing and only reads it, so the arguments bound by
   * the creator stay in place across calls.
   */
  public final androidx.room.RoomSQLiteQuery query;

  public final OrderSyncDao owner;

  public SaleOrderListQuery(OrderSyncDao owner, androidx.room.RoomSQLiteQuery query) {
    this.owner = owner;
    this.query = query;
  }
  
  @Override
  public List<SaleOrderForList> call() {
    final Cursor _cursor = androidx.room.util.DBUtil.query(this.owner.database, this.query, true, null);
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
      // Keys are the customer ids with null placeholders; ids repeated across orders collapse into
      // one key, so customer ids 5, 5 and 9 give keys 5 and 9. The 10 is only an initial capacity.
      final androidx.collection.LongSparseArray<CustomerWithAddressDbView> _collectionCustomer = new androidx.collection.LongSparseArray<>(10);
      while(_cursor.moveToNext()) {
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_cursorIndexOfCustomerId);
        // getLong runs before the NULL check, but a key is stored only for a non-NULL customerId,
        // so orders without a customer add nothing.
        if(!_cursor.isNull(_cursorIndexOfCustomerId)) {
          _collectionCustomer.put(_tmpKey, null);
        }
      }
      // Rewinding to position -1 lets the second loop's moveToNext start again at the first row.
      _cursor.moveToPosition(-1);
      this.owner.loadCustomers(_collectionCustomer);
      // The list is sized to the row count, one entry per order row.
      final List<SaleOrderForList> _result = new ArrayList<SaleOrderForList>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CustomerWithAddressDbView _item;
        final long _tmpKey_1;
        _tmpKey_1 = _cursor.getLong(_cursorIndexOfCustomerId);
        if(!_cursor.isNull(_cursorIndexOfCustomerId)) {
          // An id that loadCustomers left without a value yields null here, the same as an order
          // with no customerId.
          _item = _collectionCustomer.get(_tmpKey_1);
        }
        else  {
          _item = null;
        }
        final SaleOrderForList _item_1;
        _item_1 = new SaleOrderForList();
        final Long _tmpCustomerId;
        if (_cursor.isNull(_cursorIndexOfCustomerId)) {
          _tmpCustomerId = null;
        }
        else {
          _tmpCustomerId = _cursor.getLong(_cursorIndexOfCustomerId);
        }
        _item_1.setCustomerId(_tmpCustomerId);
        final Long _tmpCustomerDeliveryId;
        if (_cursor.isNull(_cursorIndexOfCustomerDeliveryId)) {
          _tmpCustomerDeliveryId = null;
        }
        else {
          _tmpCustomerDeliveryId = _cursor.getLong(_cursorIndexOfCustomerDeliveryId);
        }
        _item_1.setCustomerDeliveryId(_tmpCustomerDeliveryId);
        final String _tmpDateCreated;
        _tmpDateCreated = _cursor.getString(_cursorIndexOfDateCreated);
        _item_1.setDateCreated(_tmpDateCreated);
        final String _tmpRefDocNo;
        _tmpRefDocNo = _cursor.getString(_cursorIndexOfRefDocNo);
        _item_1.setRefDocNo(_tmpRefDocNo);
        // partialDelivery is stored as an integer: NULL maps to null, 0 to false and any other
        // value, such as 1 or 2, to true.
        final Boolean _tmpPartialDelivery;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfPartialDelivery)) {
          _tmp = null;
        }
        else {
          _tmp = _cursor.getInt(_cursorIndexOfPartialDelivery);
        }
        if(_tmp == null) {
          _tmpPartialDelivery = null;
        }
        else {
          _tmpPartialDelivery = (_tmp != 0);
        }
        _item_1.setPartialDelivery(_tmpPartialDelivery);
        final String _tmpNote;
        _tmpNote = _cursor.getString(_cursorIndexOfNote);
        _item_1.setNote(_tmpNote);
        final String _tmpCode;
        _tmpCode = _cursor.getString(_cursorIndexOfCode);
        _item_1.setCode(_tmpCode);
        final String _tmpOuterId;
        _tmpOuterId = _cursor.getString(_cursorIndexOfOuterId);
        _item_1.setOuterId(_tmpOuterId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final long _tmpInnerId;
        _tmpInnerId = _cursor.getLong(_cursorIndexOfInnerId);
        _item_1.setInnerId(_tmpInnerId);
        _item_1.setCustomer(_item);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }
  
  
  // The query is released only when this callable is collected.
  @Override
  public void finalize() {
    query.release();
  }
}
