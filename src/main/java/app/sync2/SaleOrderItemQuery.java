/*
 * Maps the rows of a prepared Room statement to SaleOrderItemForList items with their product
 * attached. One pass over the cursor collects the distinct product ids, loadProducts on the owner
 * is called with them, and a second pass after rewinding builds each item and looks up its
 * product. The cursor is closed and the statement released in finally.
 */
package app.sync2;

import androidx.room.util.CursorUtil;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import lt.evtaro.datalib.models.dgs.orders.SaleOrderItemForList;
import lt.evtaro.datalib.models.dgs.products.sync.ProductSync;

public class SaleOrderItemQuery implements Callable {

    public final SaleOrderItemDao owner;
    public final androidx.room.RoomSQLiteQuery statement;

    public SaleOrderItemQuery(SaleOrderItemDao owner, androidx.room.RoomSQLiteQuery statement) {
        this.owner = owner;
        this.statement = statement;
    }

    @Override
    public Object call() {
        Cursor cursor = androidx.room.util.DBUtil.query(this.owner.database, this.statement, true, null);
        ArrayList<SaleOrderItemForList> list;
        try {
            int innerIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "innerId");
            int orderIndex = CursorUtil.getColumnIndexOrThrow(cursor, "orderInnerId");
            int productIndex = CursorUtil.getColumnIndexOrThrow(cursor, "productInnerId");
            int quantityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "quantity");
            // Holds each product id once with a null value before loading; three items on product
            // 12 leave one key.
            androidx.collection.LongSparseArray<ProductSync> products = new androidx.collection.LongSparseArray<>(10);
            // First pass: collect the product keys.
            while(cursor.moveToNext()) {
                if(!cursor.isNull(productIndex)) {
                    products.put(cursor.getLong(productIndex), null);
                }
            }

            cursor.moveToPosition(-1);
            // Runs between the passes because the second pass reads products from this array.
            this.owner.loadProducts(products);
            list = new ArrayList<>(cursor.getCount());
            while(cursor.moveToNext()) {
                // A null product id, or an id without an entry, gives a null product.
                ProductSync product = cursor.isNull(productIndex) ? null : products.get(cursor.getLong(productIndex));
                SaleOrderItemForList item = new SaleOrderItemForList();
                item.setInnerId(cursor.getLong(innerIdIndex));
                item.setOrderInnerId(cursor.isNull(orderIndex) ? null : Long.valueOf(cursor.getLong(orderIndex)));
                item.setProductInnerId(cursor.isNull(productIndex) ? null : Long.valueOf(cursor.getLong(productIndex)));
                // Nullable columns become null here rather than 0 or 0.0.
                item.setQuantity(cursor.isNull(quantityIndex) ? null : Double.valueOf(cursor.getDouble(quantityIndex)));
                item.setProduct(product);
                list.add(item);
            }
        }
        finally {
            cursor.close();
            this.statement.release();
        }

        return list;
    }
}
