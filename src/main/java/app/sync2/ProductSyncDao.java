/*
 * Room data access for ProductSync rows, offering batched insert and update that each run through
 * CoroutinesRoom.execute inside one explicit transaction. The two adapters bind the same nine
 * fields in the same order, writing absent Double and String values as NULL and binding innerId as
 * a long. A batch commits only if every element succeeds; any exception leaves the transaction
 * unmarked, so endTransaction rolls all of it back.
 */
package app.sync2;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import lt.evtaro.datalib.models.dgs.products.sync.ProductSync;

public final class ProductSyncDao extends ProductSyncQueries {
    /**
     * Used by both batch methods and read directly by ProductSyncQuery and ProductSyncDelete.
     */
    public final RoomDatabase database;
    /** The same database under the name the loaders use. */
    public final RoomDatabase __db;
    public final EntityInsertionAdapter<ProductSync> insertAdapter;
    public final EntityDeletionOrUpdateAdapter<ProductSync> updateAdapter;

    public ProductSyncDao(RoomDatabase appDatabase) {
        this.database = appDatabase;
        this.__db = appDatabase;
        this.insertAdapter = new EntityInsertionAdapter<ProductSync>(appDatabase) {

            @Override
            public String createQuery() {
                // Column order here fixes bind indices 1 to 10 below; an innerId of 0 is stored as
                // NULL through nullif, and a row violating a constraint is skipped instead of
                // failing the batch.
                return "INSERT OR IGNORE INTO `ProductSync` (`groupId`,`moq`,`finalPrice`,`currency`,`uom`,`stock`,`code`,`outerId`,`name`,`innerId`) VALUES (?,?,?,?,?,?,?,?,?,nullif(?, 0))";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, ProductSync productSync) {
                if (productSync.getGroupId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, productSync.getGroupId());
                }
                if (productSync.getMoq() == null) {
                    statement.bindNull(2);
                } else {
                    // moq, finalPrice and stock are boxed Doubles; a null is bound as NULL rather
                    // than unboxed, which would throw NullPointerException.
                    statement.bindDouble(2, productSync.getMoq().doubleValue());
                }
                if (productSync.getFinalPrice() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindDouble(3, productSync.getFinalPrice().doubleValue());
                }
                if (productSync.getCurrency() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, productSync.getCurrency());
                }
                if (productSync.getUom() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, productSync.getUom());
                }
                if (productSync.getStock() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindDouble(6, productSync.getStock().doubleValue());
                }
                if (productSync.getCode() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, productSync.getCode());
                }
                if (productSync.getOuterId() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, productSync.getOuterId());
                }
                if (productSync.getName() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, productSync.getName());
                }
                // innerId is a primitive long, so it has no null branch.
                statement.bindLong(10, productSync.getInnerId());
            }
        };
        new AtomicBoolean(false);
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<ProductSync>(appDatabase) {

            @Override
            public String createQuery() {
                // Matched by innerId; index 11 repeats the innerId bound at index 10, so an update
                // cannot change the key. OR ABORT turns a constraint violation into an exception
                // that rolls back updateAll.
                return "UPDATE OR ABORT `ProductSync` SET `groupId` = ?,`moq` = ?,`finalPrice` = ?,`currency` = ?,`uom` = ?,`stock` = ?,`code` = ?,`outerId` = ?,`name` = ?,`innerId` = ? WHERE `innerId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, ProductSync productSync) {
                // Indices 1 to 10 match the insert adapter's binding, so the two must change
                // together.
                if (productSync.getGroupId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, productSync.getGroupId());
                }
                if (productSync.getMoq() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindDouble(2, productSync.getMoq().doubleValue());
                }
                if (productSync.getFinalPrice() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindDouble(3, productSync.getFinalPrice().doubleValue());
                }
                if (productSync.getCurrency() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, productSync.getCurrency());
                }
                if (productSync.getUom() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, productSync.getUom());
                }
                if (productSync.getStock() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindDouble(6, productSync.getStock().doubleValue());
                }
                if (productSync.getCode() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, productSync.getCode());
                }
                if (productSync.getOuterId() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, productSync.getOuterId());
                }
                if (productSync.getName() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, productSync.getName());
                }
                statement.bindLong(10, productSync.getInnerId());
                // This index must stay the last parameter, the WHERE key; adding a column shifts
                // it.
                statement.bindLong(11, productSync.getInnerId());
            }
        };
    }

    /**
     * Updates each element in turn; an element whose innerId matches no row changes nothing and
     * raises no error, and the changed-row count is discarded.
     */
    @Override
    public Object updateAll(final List<? extends ProductSync> list, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {

            @Override
            public Unit call() {
                ProductSyncDao.this.database.beginTransaction();
                try {
                    ProductSyncDao.this.updateAdapter.handleMultiple(list);
                    // Marks the batch to commit; reached only after every element was applied.
                    ProductSyncDao.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    ProductSyncDao.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Returns the new row ids in list order, with -1 for each row that INSERT OR IGNORE skipped;
     * e.g. inserting two products where the first conflicts gives [-1, id].
     */
    @Override
    public Object insertAll(final List<? extends ProductSync> list, Continuation<? super List<Long>> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<List<Long>>() {

            @Override
            public List<Long> call() {
                ProductSyncDao.this.database.beginTransaction();
                try {
                    List<Long> insertAndReturnIdsList = ProductSyncDao.this.insertAdapter.insertAndReturnIdsList(list);
                    ProductSyncDao.this.database.setTransactionSuccessful();
                    return insertAndReturnIdsList;
                } finally {
                    // Always runs and ends the transaction; it commits only if
                    // setTransactionSuccessful was reached.
                    ProductSyncDao.this.database.endTransaction();
                }
            }
        }, continuation);
    }
}
