/*
 * Stores and reads sale order items through Room. Four statement objects cover insert-or-replace,
 * delete by innerId, full update by innerId, and delete of every item of one order. The suspending
 * methods either bind arguments into a query or pass an item with this DAO to a task object run by
 * CoroutinesRoom.execute; writes run inside a transaction and reads run outside one. loadProducts
 * fills a caller-supplied map from product innerId to ProductSync in place, in batches of at most
 * 999 keys.
 */
package app.sync2;

import android.database.Cursor;

import androidx.collection.LongSparseArray;
import androidx.room.util.CursorUtil;
import androidx.room.util.StringUtil;

import lt.evtaro.datalib.models.dgs.orders.SaleOrderItemSync;
import lt.evtaro.datalib.models.dgs.products.sync.ProductSync;

public final class SaleOrderItemDao extends SaleOrderItemsLiveQueryFactory {
    /**
     * Every adapter and query in this DAO runs against this database.
     */
    public final androidx.room.RoomDatabase database;
    /**
     * Binds innerId first, then orderInnerId, productInnerId and quantity, matching the column
     * order of its INSERT.
     */
    public final androidx.room.EntityInsertionAdapter<SaleOrderItemSync> insertAdapter;
    /**
     * Deletes one item row matched only by innerId; the entity's other fields are not bound.
     */
    public final androidx.room.EntityDeletionOrUpdateAdapter<SaleOrderItemSync> deleteAdapter;
    /**
     * One reusable DELETE for all items of an order; its single argument, the order's innerId, is
     * bound when the statement is used.
     */
    public final androidx.room.SharedSQLiteStatement deleteByOrderAdapter;
    /** Writes an item's columns back to its row, matched by innerId. */
    public final androidx.room.EntityDeletionOrUpdateAdapter<SaleOrderItemSync> updateAdapter;

    public SaleOrderItemDao(androidx.room.RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.insertAdapter = new androidx.room.EntityInsertionAdapter<SaleOrderItemSync>(roomDatabase) {
            @Override
            public void bind(androidx.sqlite.db.SupportSQLiteStatement statement, SaleOrderItemSync entity) {
                // innerId is bound first, into the nullif(?, 0) slot at the start of the VALUES
                // list.
                statement.bindLong(1, entity.getInnerId());
                if (entity.getOrderInnerId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindLong(2, entity.getOrderInnerId().longValue());
                }
                if (entity.getProductInnerId() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindLong(3, entity.getProductInnerId().longValue());
                }
                if (entity.getQuantity() == null) {
                    statement.bindNull(4);
                } else {
                    // quantity is a nullable Double, so a null quantity is stored as NULL rather
                    // than 0.0.
                    statement.bindDouble(4, entity.getQuantity().doubleValue());
                }
            }

            @Override
            public String createQuery() {
                // OR REPLACE deletes any row that conflicts on a unique key and then inserts this
                // one. When innerId is the primary key, saving an item twice therefore leaves one
                // row with the latest values. nullif(?, 0) turns innerId 0 into NULL, and for an
                // INTEGER PRIMARY KEY SQLite then assigns a new id.
                return "INSERT OR REPLACE INTO `SaleOrderItemSync` (`innerId`,`orderInnerId`,`productInnerId`,`quantity`) VALUES (nullif(?, 0),?,?,?)";
            }
        };
        this.deleteAdapter = new androidx.room.EntityDeletionOrUpdateAdapter<SaleOrderItemSync>(roomDatabase) {
            @Override
            public void bind(androidx.sqlite.db.SupportSQLiteStatement statement, SaleOrderItemSync entity) {
                statement.bindLong(1, entity.getInnerId());
            }

            @Override
            public String createQuery() {
                return "DELETE FROM `SaleOrderItemSync` WHERE `innerId` = ?";
            }
        };
        this.updateAdapter = new androidx.room.EntityDeletionOrUpdateAdapter<SaleOrderItemSync>(roomDatabase) {
            @Override
            public void bind(androidx.sqlite.db.SupportSQLiteStatement statement, SaleOrderItemSync entity) {
                statement.bindLong(1, entity.getInnerId());
                if (entity.getOrderInnerId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindLong(2, entity.getOrderInnerId().longValue());
                }
                if (entity.getProductInnerId() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindLong(3, entity.getProductInnerId().longValue());
                }
                if (entity.getQuantity() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindDouble(4, entity.getQuantity().doubleValue());
                }
                // The fifth argument is the WHERE key. The first sets innerId to that same value,
                // so the id does not change.
                statement.bindLong(5, entity.getInnerId());
            }

            @Override
            public String createQuery() {
                // OR ABORT fails the statement with an error on a constraint violation. An innerId
                // that matches no row changes nothing.
                return "UPDATE OR ABORT `SaleOrderItemSync` SET `innerId` = ?,`orderInnerId` = ?,`productInnerId` = ?,`quantity` = ? WHERE `innerId` = ?";
            }
        };
        this.deleteByOrderAdapter = new androidx.room.SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                // Removes every item whose orderInnerId equals the bound id; matching no rows is
                // not an error.
                return "DELETE from SaleOrderItemSync where orderInnerId == (?)";
            }
        };
    }

    /**
     * Fills products in place: the caller puts each wanted product innerId with a null value, and
     * each key found in ProductSync gets a product built from its row. Above 999 keys the work
     * splits into recursive calls; for example, 1,200 keys give batches of 999 and 201, each
     * copied back with putAll.
     */
    public final void loadProducts(LongSparseArray<ProductSync> products) {
        if (products.isEmpty()) {
            return;
        }
        if (products.size() > 999) {
            // Load the keys in batches of 999
            LongSparseArray<ProductSync> batch = new LongSparseArray<>(999);
            int size = products.size();
            int index = 0;
            int batchSize = 0;
            while (index < size) {
                batch.put(products.keyAt(index), null);
                index++;
                batchSize++;
                if (batchSize == 999) {
                    loadProducts(batch);
                    products.putAll(batch);
                    batch = new LongSparseArray<>(999);
                    batchSize = 0;
                }
            }
            if (batchSize > 0) {
                loadProducts(batch);
                products.putAll(batch);
            }
            return;
        }
        StringBuilder builder = new StringBuilder();
        builder.append("SELECT `groupId`,`moq`,`finalPrice`,`currency`,`uom`,`stock`,`code`,`outerId`,`name`,`innerId` FROM `ProductSync` WHERE `innerId` IN (");
        int inputSize = products.size();
        // Writes one ? per key, so two keys give IN (?,?).
        StringUtil.appendPlaceholders(builder, inputSize);
        builder.append(")");
        androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire(builder.toString(), inputSize + 0);
        int argIndex = 1;
        for (int i = 0; i < products.size(); i++) {
            query.bindLong(argIndex, products.keyAt(i));
            argIndex++;
        }
        // Passes false, so Room is not asked to copy the cursor; it is read in a single forward
        // pass.
        Cursor cursor = androidx.room.util.DBUtil.query(this.database, query, false, null);
        try {
            int keyIndex = CursorUtil.getColumnIndex(cursor, "innerId");
            // Without an innerId column no row can be matched, so nothing is filled; the finally
            // block still closes the cursor.
            if (keyIndex == -1) {
                return;
            }
            int groupIdIndex = CursorUtil.getColumnIndex(cursor, "groupId");
            int moqIndex = CursorUtil.getColumnIndex(cursor, "moq");
            int finalPriceIndex = CursorUtil.getColumnIndex(cursor, "finalPrice");
            int currencyIndex = CursorUtil.getColumnIndex(cursor, "currency");
            int uomIndex = CursorUtil.getColumnIndex(cursor, "uom");
            int stockIndex = CursorUtil.getColumnIndex(cursor, "stock");
            int codeIndex = CursorUtil.getColumnIndex(cursor, "code");
            int outerIdIndex = CursorUtil.getColumnIndex(cursor, "outerId");
            int nameIndex = CursorUtil.getColumnIndex(cursor, "name");
            int innerIdIndex = CursorUtil.getColumnIndex(cursor, "innerId");
            while (cursor.moveToNext()) {
                if (!cursor.isNull(keyIndex)) {
                    long key = cursor.getLong(keyIndex);
                    if (products.containsKey(key)) {
                        ProductSync productSync = new ProductSync();
                        if (groupIdIndex != -1) {
                            productSync.setGroupId(cursor.getString(groupIdIndex));
                        }
                        if (moqIndex != -1) {
                            // moq, finalPrice and stock are nullable doubles, so SQL NULL becomes
                            // null, not 0.0.
                            productSync.setMoq(cursor.isNull(moqIndex) ? null : Double.valueOf(cursor.getDouble(moqIndex)));
                        }
                        if (finalPriceIndex != -1) {
                            productSync.setFinalPrice(cursor.isNull(finalPriceIndex) ? null : Double.valueOf(cursor.getDouble(finalPriceIndex)));
                        }
                        if (currencyIndex != -1) {
                            productSync.setCurrency(cursor.getString(currencyIndex));
                        }
                        if (uomIndex != -1) {
                            productSync.setUom(cursor.getString(uomIndex));
                        }
                        if (stockIndex != -1) {
                            productSync.setStock(cursor.isNull(stockIndex) ? null : Double.valueOf(cursor.getDouble(stockIndex)));
                        }
                        if (codeIndex != -1) {
                            productSync.setCode(cursor.getString(codeIndex));
                        }
                        if (outerIdIndex != -1) {
                            productSync.setOuterId(cursor.getString(outerIdIndex));
                        }
                        if (nameIndex != -1) {
                            productSync.setName(cursor.getString(nameIndex));
                        }
                        if (innerIdIndex != -1) {
                            productSync.setInnerId(cursor.getLong(innerIdIndex));
                        }
                        // Replaces the null placeholder for this key; keys with no row get no
                        // product.
                        products.put(key, productSync);
                    }
                }
            }
        } finally {
            cursor.close();
        }
    }

    @Override
    public Object findSaleItem(final long orderInnerId, final long productInnerId, final kotlin.coroutines.Continuation<? super SaleOrderItemSync> continuation) {
        final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM SaleOrderItemSync where orderInnerId == ? and productInnerId == ?", 2);
        _statement.bindLong(1, orderInnerId);
        _statement.bindLong(2, productInnerId);
        return androidx.room.CoroutinesRoom.execute(database, false, new SingleSaleOrderItemQuery(this, _statement), continuation);
    }

    @Override
    public Object insertItem(final SaleOrderItemSync item, final kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
        return androidx.room.CoroutinesRoom.execute(database, true, new SaleOrderItemInsertTask(this, item), (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public Object updateItem(final SaleOrderItemSync item, final kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
        return androidx.room.CoroutinesRoom.execute(database, true, new SaleOrderItemUpdateTask(this, item), (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public Object updateRowIdByOrderTaskRowId(final long orderInnerId, final kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
        return androidx.room.CoroutinesRoom.execute(database, true, new RowIdUpdater(this, orderInnerId), continuation);
    }

    @Override
    public Object getAll(final long orderInnerId, final kotlin.coroutines.Continuation<? super java.util.List<lt.evtaro.datalib.models.dgs.orders.SaleOrderItemForList>> continuation) {
        final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM SaleOrderItemSync where orderInnerId == ?", 1);
        _statement.bindLong(1, orderInnerId);
        return androidx.room.CoroutinesRoom.execute(database, false, new SaleOrderItemQuery(this, _statement), (kotlin.coroutines.Continuation) continuation);
    }
}
