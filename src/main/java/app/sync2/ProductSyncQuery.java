/*
 * Runs a given ProductSync query and maps every row to a ProductSync with all ten columns, the
 * same columns ProductSyncDao's adapters write. The statement is released in finally, so each
 * instance is good for one call.
 */
package app.sync2;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import lt.evtaro.datalib.models.dgs.products.sync.ProductSync;

public class ProductSyncQuery implements Callable<List<ProductSync>> {
    public final ProductSyncDao dao;
    public final RoomSQLiteQuery statement;

    public ProductSyncQuery(ProductSyncDao productSyncDao, RoomSQLiteQuery str) {
        this.dao = productSyncDao;
        this.statement = str;
    }

    @Override
    public List<ProductSync> call() {
        ArrayList arrayList;
        Cursor query = DBUtil.query(this.dao.database, this.statement, false, null);
        try {
            // Each lookup throws if the column is missing, so the query must select all ten
            // columns, e.g. SELECT *.
            int groupIdColumn = CursorUtil.getColumnIndexOrThrow(query, "groupId");
            int moqColumn = CursorUtil.getColumnIndexOrThrow(query, "moq");
            int finalPriceColumn = CursorUtil.getColumnIndexOrThrow(query, "finalPrice");
            int currencyColumn = CursorUtil.getColumnIndexOrThrow(query, "currency");
            int uomColumn = CursorUtil.getColumnIndexOrThrow(query, "uom");
            int stockColumn = CursorUtil.getColumnIndexOrThrow(query, "stock");
            int codeColumn = CursorUtil.getColumnIndexOrThrow(query, "code");
            int outerIdColumn = CursorUtil.getColumnIndexOrThrow(query, "outerId");
            int nameColumn = CursorUtil.getColumnIndexOrThrow(query, "name");
            int innerIdColumn = CursorUtil.getColumnIndexOrThrow(query, "innerId");
            // Initial capacity is the row count; an empty result returns an empty list, never
            // null.
            arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                ProductSync productSync = new ProductSync();
                productSync.setGroupId(query.getString(groupIdColumn));
                // Double columns are checked with isNull first, so a NULL stays null instead of
                // being read as a number.
                productSync.setMoq(query.isNull(moqColumn) ? null : Double.valueOf(query.getDouble(moqColumn)));
                productSync.setFinalPrice(query.isNull(finalPriceColumn) ? null : Double.valueOf(query.getDouble(finalPriceColumn)));
                productSync.setCurrency(query.getString(currencyColumn));
                productSync.setUom(query.getString(uomColumn));
                productSync.setStock(query.isNull(stockColumn) ? null : Double.valueOf(query.getDouble(stockColumn)));
                productSync.setCode(query.getString(codeColumn));
                productSync.setOuterId(query.getString(outerIdColumn));
                productSync.setName(query.getString(nameColumn));
                // innerId is read as a primitive long, with no null check.
                productSync.setInnerId(query.getLong(innerIdColumn));
                arrayList.add(productSync);
            }
        } finally {
            query.close();
            // After this the statement goes back to Room and must not be reused.
            this.statement.release();
        }
        return arrayList;
    }
}
