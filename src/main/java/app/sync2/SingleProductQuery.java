/*
 * Maps the first row of a Room query to a ProductForList with its product group, or returns null
 * on an empty result. Group ids from every row are gathered into an ArrayMap, and the dao's
 * loadProductGroups fills it. The first row is then mapped, with its group looked up by id. The
 * query is released only in finalize, so call() may run again, each time with a fresh cursor.
 */
package app.sync2;

import android.database.Cursor;

import java.util.concurrent.Callable;

import lt.evtaro.datalib.models.dgs.products.ProductForList;
import lt.evtaro.datalib.models.dgs.products.sync.ProductGroupSync;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.room.util.CursorUtil;
import androidx.collection.ArrayMap;

public class SingleProductQuery implements Callable<ProductForList> {

    public final RoomSQLiteQuery query;
    /**
     * Gives the database and the product group loader.
     */
    public final ProductDao dao;

    public SingleProductQuery(ProductDao dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public void finalize() {
        // Runs at garbage collection, not after a call.
        query.release();
    }

    @Override
    public ProductForList call() {
        // The cursor is closed in finally on every path.
        final Cursor cursor = DBUtil.query(dao.database, query, true, null);
        try {
            // Missing columns throw here, even for an empty result.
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
            // Gathers group ids from all rows although only the first is mapped; duplicate ids
            // collapse and null ids add none.
            while(cursor.moveToNext()) {
                if (!cursor.isNull(cursorIndexOfGroupId)) {
                    final String _tmpKey = cursor.getString(cursorIndexOfGroupId);
                    _collectionProductGroup.put(_tmpKey, null);
                }
            }
            cursor.moveToPosition(-1);
            // Runs before the lookup below; a group left null by the loader yields a null group.
            dao.loadProductGroups(_collectionProductGroup);
            final ProductForList _result;
            // An empty cursor makes moveToFirst false and the result null.
            if(cursor.moveToFirst()) {
                final ProductGroupSync _tmpGroup;
                if (!cursor.isNull(cursorIndexOfGroupId)) {
                    final String _tmpKey = cursor.getString(cursorIndexOfGroupId);
                    _tmpGroup = _collectionProductGroup.get(_tmpKey);
                } else {
                    _tmpGroup = null;
                }
                _result = new ProductForList();
                final String _tmpGroupId;
                // The raw groupId is stored as well, so an item can carry an id whose group the
                // loader did not fill.
                _tmpGroupId = cursor.getString(cursorIndexOfGroupId);
                _result.setGroupId(_tmpGroupId);
                final Double _tmpMoq;
                // Boxed Doubles keep a null moq, finalPrice or stock as null.
                if (cursor.isNull(cursorIndexOfMoq)) {
                    _tmpMoq = null;
                } else {
                    _tmpMoq = cursor.getDouble(cursorIndexOfMoq);
                }
                _result.setMoq(_tmpMoq);
                final Double _tmpFinalPrice;
                if (cursor.isNull(cursorIndexOfFinalPrice)) {
                    _tmpFinalPrice = null;
                } else {
                    _tmpFinalPrice = cursor.getDouble(cursorIndexOfFinalPrice);
                }
                _result.setFinalPrice(_tmpFinalPrice);
                final String _tmpCurrency;
                _tmpCurrency = cursor.getString(cursorIndexOfCurrency);
                _result.setCurrency(_tmpCurrency);
                final String _tmpUom;
                _tmpUom = cursor.getString(cursorIndexOfUom);
                _result.setUom(_tmpUom);
                final Double _tmpStock;
                if (cursor.isNull(cursorIndexOfStock)) {
                    _tmpStock = null;
                } else {
                    _tmpStock = cursor.getDouble(cursorIndexOfStock);
                }
                _result.setStock(_tmpStock);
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
                // innerId has no null check and is read as a primitive long.
                _tmpInnerId = cursor.getLong(cursorIndexOfInnerId);
                _result.setInnerId(_tmpInnerId);
                _result.setGroup(_tmpGroup);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // Only the cursor is closed; the query stays held for later calls.
            cursor.close();
        }
    }
}
