/*
 * Maps the rows of a Room query to SaleOrderItemForList items with the referenced product
 * attached. Product ids from all rows are first gathered into a LongSparseArray, and the dao's
 * loadProducts fills it. After a rewind, each row is mapped and its product is looked up by id.
 * The query is released in finalize, so call() may run more than once.
 */
package app.sync2;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import lt.evtaro.datalib.models.dgs.orders.SaleOrderItemForList;
import lt.evtaro.datalib.models.dgs.products.sync.ProductSync;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.room.util.CursorUtil;
import androidx.collection.LongSparseArray;

public class SaleOrderItemListQuery implements Callable<List<SaleOrderItemForList>> {

    public final RoomSQLiteQuery query;
    /**
     * Gives the database and the product loader.
     */
    public final SaleOrderItemDao dao;

    public SaleOrderItemListQuery(SaleOrderItemDao dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public void finalize() {
        // Runs at garbage collection, not after each call.
        query.release();
    }

    @Override
    public List<SaleOrderItemForList> call() {
        // The cursor is closed in finally on every path.
        final Cursor cursor = DBUtil.query(dao.database, query, true, null);
        try {
            final int cursorIndexOfInnerId = CursorUtil.getColumnIndexOrThrow(cursor, "innerId");
            final int cursorIndexOfOrderInnerId = CursorUtil.getColumnIndexOrThrow(cursor, "orderInnerId");
            final int cursorIndexOfProductInnerId = CursorUtil.getColumnIndexOrThrow(cursor, "productInnerId");
            final int cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(cursor, "quantity");
            // Relationships.
            final LongSparseArray<ProductSync> _collectionProduct = new LongSparseArray<ProductSync>(10);
            // Collects distinct non-null product ids; duplicate ids collapse to one key and a null
            // id adds none.
            while(cursor.moveToNext()) {
                if (!cursor.isNull(cursorIndexOfProductInnerId)) {
                    final long _tmpKey = cursor.getLong(cursorIndexOfProductInnerId);
                    _collectionProduct.put(_tmpKey, null);
                }
            }
            // Rewinds before the mapping pass.
            cursor.moveToPosition(-1);
            // Runs on the full key set before any item is built; a key left null gives a null
            // product.
            dao.loadProducts(_collectionProduct);
            final List<SaleOrderItemForList> _result = new ArrayList<SaleOrderItemForList>(cursor.getCount());
            while(cursor.moveToNext()) {
                final ProductSync _tmpProduct;
                if (!cursor.isNull(cursorIndexOfProductInnerId)) {
                    final long _tmpKey = cursor.getLong(cursorIndexOfProductInnerId);
                    _tmpProduct = _collectionProduct.get(_tmpKey);
                } else {
                    _tmpProduct = null;
                }
                final SaleOrderItemForList _item;
                _item = new SaleOrderItemForList();
                final long _tmpInnerId;
                // innerId is read as a primitive long with no null check, unlike the boxed ids
                // below.
                _tmpInnerId = cursor.getLong(cursorIndexOfInnerId);
                _item.setInnerId(_tmpInnerId);
                final Long _tmpOrderInnerId;
                if (cursor.isNull(cursorIndexOfOrderInnerId)) {
                    _tmpOrderInnerId = null;
                } else {
                    _tmpOrderInnerId = cursor.getLong(cursorIndexOfOrderInnerId);
                }
                _item.setOrderInnerId(_tmpOrderInnerId);
                final Long _tmpProductInnerId;
                // productInnerId is kept as a nullable raw id next to the resolved product; a row
                // with a null id gets neither.
                if (cursor.isNull(cursorIndexOfProductInnerId)) {
                    _tmpProductInnerId = null;
                } else {
                    _tmpProductInnerId = cursor.getLong(cursorIndexOfProductInnerId);
                }
                _item.setProductInnerId(_tmpProductInnerId);
                final Double _tmpQuantity;
                if (cursor.isNull(cursorIndexOfQuantity)) {
                    _tmpQuantity = null;
                } else {
                    _tmpQuantity = cursor.getDouble(cursorIndexOfQuantity);
                }
                _item.setQuantity(_tmpQuantity);
                _item.setProduct(_tmpProduct);
                _result.add(_item);
            }
            return _result;
        } finally {
            cursor.close();
        }
    }
}
