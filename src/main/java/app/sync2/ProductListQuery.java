/*
 * Maps the rows of a Room query to ProductForList items, each carrying its product group. One pass
 * over the cursor gathers the distinct non-null group ids, and the dao's loadProductGroups fills
 * them. A second pass after rewinding builds the items and looks up each group by id. The query is
 * released only in finalize, so call() may be repeated, each run with its own cursor.
 */
package app.sync2;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import lt.evtaro.datalib.models.dgs.products.ProductForList;
import lt.evtaro.datalib.models.dgs.products.sync.ProductGroupSync;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.room.util.CursorUtil;
import androidx.collection.ArrayMap;

public class ProductListQuery implements Callable<List<ProductForList>> {

    public final RoomSQLiteQuery query;
    /**
     * Provides the database and the product group loader.
     */
    public final ProductDao dao;

    public ProductListQuery(ProductDao dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public void finalize() {
        // Runs only when the object is collected, not after each call.
        query.release();
    }

    @Override
    public List<ProductForList> call() {
        // The cursor is closed in finally on every path.
        final Cursor cursor = DBUtil.query(dao.database, query, true, null);
        try {
            // A column missing from the result makes getColumnIndexOrThrow throw here, before any
            // row is read.
            final int cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(cursor, "groupId");
            final int cursorIndexOfMoq = CursorUtil.getColumnIndexOrThrow(cursor, "moq");
            final int cursorIndexOfFinalPrice = CursorUtil.getColumnIndexOrThrow(cursor, "finalPrice");
            final int cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(cursor, "currency");
            final int cursorIndexOfUom = CursorUtil.getColumnIndexOrThrow(cursor, "uom");
            final int cursorIndexOfStock = CursorUtil.getColumnIndexOrThrow(cursor, "stock");
            final int cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(cursor, "code");
            final int cursorIndexOfOuterId = CursorUtil.getColumnIndexOrThrow(cursor, "outerId");
            final int cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            final int cursorIndexOfInnerId = CursorUtil.getColumnIndexOrThrow(cursor, "innerId");
            // Relationships.
            final ArrayMap<String, ProductGroupSync> _collectionProductGroup = new ArrayMap<String, ProductGroupSync>();
            // Only keys are gathered: group ids G1, G1 and G2 leave two entries with null values,
            // and rows with a null groupId add none.
            while(cursor.moveToNext()) {
                if (!cursor.isNull(cursorIndexOfGroupId)) {
                    final String _tmpKey = cursor.getString(cursorIndexOfGroupId);
                    _collectionProductGroup.put(_tmpKey, null);
                }
            }
            // Rewinds so the mapping loop starts at the first row.
            cursor.moveToPosition(-1);
            // Must run between the passes, with the full key set; a key the loader leaves null
            // gives those items a null group.
            dao.loadProductGroups(_collectionProductGroup);
            final List<ProductForList> _result = new ArrayList<ProductForList>(cursor.getCount());
            while(cursor.moveToNext()) {
                final ProductGroupSync _tmpGroup;
                if (!cursor.isNull(cursorIndexOfGroupId)) {
                    final String _tmpKey = cursor.getString(cursorIndexOfGroupId);
                    _tmpGroup = _collectionProductGroup.get(_tmpKey);
                } else {
                    _tmpGroup = null;
                }
                final ProductForList _item;
                _item = new ProductForList();
                final String _tmpGroupId;
                // groupId is kept both as the raw string and, through the lookup above, as the
                // resolved group.
                _tmpGroupId = cursor.getString(cursorIndexOfGroupId);
                _item.setGroupId(_tmpGroupId);
                final Double _tmpMoq;
                // moq, finalPrice and stock are boxed so a null column stays null rather than
                // being read as 0.
                if (cursor.isNull(cursorIndexOfMoq)) {
                    _tmpMoq = null;
                } else {
                    _tmpMoq = cursor.getDouble(cursorIndexOfMoq);
                }
                _item.setMoq(_tmpMoq);
                final Double _tmpFinalPrice;
                if (cursor.isNull(cursorIndexOfFinalPrice)) {
                    _tmpFinalPrice = null;
                } else {
                    _tmpFinalPrice = cursor.getDouble(cursorIndexOfFinalPrice);
                }
                _item.setFinalPrice(_tmpFinalPrice);
                final String _tmpCurrency;
                _tmpCurrency = cursor.getString(cursorIndexOfCurrency);
                _item.setCurrency(_tmpCurrency);
                final String _tmpUom;
                _tmpUom = cursor.getString(cursorIndexOfUom);
                _item.setUom(_tmpUom);
                final Double _tmpStock;
                if (cursor.isNull(cursorIndexOfStock)) {
                    _tmpStock = null;
                } else {
                    _tmpStock = cursor.getDouble(cursorIndexOfStock);
                }
                _item.setStock(_tmpStock);
                final String _tmpCode;
                _tmpCode = cursor.getString(cursorIndexOfCode);
                _item.setCode(_tmpCode);
                final String _tmpOuterId;
                _tmpOuterId = cursor.getString(cursorIndexOfOuterId);
                _item.setOuterId(_tmpOuterId);
                final String _tmpName;
                _tmpName = cursor.getString(cursorIndexOfName);
                _item.setName(_tmpName);
                final long _tmpInnerId;
                // innerId has no null check and is read as a primitive long.
                _tmpInnerId = cursor.getLong(cursorIndexOfInnerId);
                _item.setInnerId(_tmpInnerId);
                _item.setGroup(_tmpGroup);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Only the cursor is closed; the query stays held for later calls.
            cursor.close();
        }
    }
}
