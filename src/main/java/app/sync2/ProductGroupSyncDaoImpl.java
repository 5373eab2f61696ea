/*
 * Maps ProductGroupSync objects to and from their table through Room. Two statement adapters are
 * built once in the constructor: an insert that ignores conflicting rows and an update keyed by
 * innerId. updateAll and insertAll run one of these adapters over a whole list inside one
 * transaction, on Room's executor, and resume the caller's continuation when done. Reading every
 * row and deleting by ids are handed to separate callables, which receive this DAO and the
 * statement or ids they need.
 */
package app.sync2;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.coroutines.Continuation;
import androidx.room.CoroutinesRoom;
import lt.evtaro.datalib.models.dgs.products.sync.ProductGroupSync;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;

/**
 * Room DAO for ProductGroupSync rows, keyed by innerId: inserts skip conflicting rows, updates
 * match on innerId.
 */
public final class ProductGroupSyncDaoImpl extends ProductGroupSyncDao {
  /**
   * The database that both adapters and all four operations use; the callables built in
   * _listSelector and _deleteByIds are given this DAO rather than the database itself.
   */
  public final RoomDatabase database;

  /**
   * Binds code, outerId, name and innerId to positions 1 to 4, in the order of the column list in
   * its query.
   */
  public final EntityInsertionAdapter<ProductGroupSync> insertionAdapter;

  public final EntityDeletionOrUpdateAdapter<ProductGroupSync> updateAdapter;

  /**
   * Each adapter is tied to the given database and compiles its statement from its own
   * createQuery.
   */
  public ProductGroupSyncDaoImpl(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<ProductGroupSync>(database) {
      @Override
      public String createQuery() {
        // OR IGNORE makes a conflicting row a silent no-op. nullif turns innerId 0 into NULL, so
        // an unsaved entity with innerId 0 gets a row id assigned by SQLite.
        return "INSERT OR IGNORE INTO `ProductGroupSync` (`code`,`outerId`,`name`,`innerId`) VALUES (?,?,?,nullif(?, 0))";
      }

      // Positions 1 to 3 follow the column list; each nullable string takes bindNull when it is
      // null.
      @Override
      public void bind(SupportSQLiteStatement statement, final ProductGroupSync value) {
        if (value.getCode() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getCode());
        }
        if (value.getOuterId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getOuterId());
        }
        if (value.getName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getName());
        }
        // innerId is a primitive long, so it is always bound; 0 becomes NULL through the nullif in
        // the query.
        statement.bindLong(4, value.getInnerId());
      }
    };

    new AtomicBoolean(false);

    // handleMultiple runs this one statement once per entity in the list.
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<ProductGroupSync>(database) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint failure throw, which ends the surrounding transaction
        // without marking it successful.
        return "UPDATE OR ABORT `ProductGroupSync` SET `code` = ?,`outerId` = ?,`name` = ?,`innerId` = ? WHERE `innerId` = ?";
      }

      // Positions 1 to 4 are the SET values and position 5 is the WHERE key, so every entity is
      // bound with five values.
      @Override
      public void bind(SupportSQLiteStatement statement, final ProductGroupSync value) {
        if (value.getCode() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getCode());
        }
        if (value.getOuterId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getOuterId());
        }
        if (value.getName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getName());
        }
        statement.bindLong(4, value.getInnerId());
        // Parameter 5 is the WHERE key, so a row's innerId is rewritten only to the same value.
        statement.bindLong(5, value.getInnerId());
      }
    };
  }

  /**
   * For example, if three entities are passed and one has an innerId with no row, two rows change,
   * the third changes nothing, and no error is raised.
   */
  @Override
  public Object updateAll(final List<? extends ProductGroupSync> entities,
      Continuation<? super Unit> continuation) {
    // The true flag runs the work inside a transaction on Room's executor and suspends the caller
    // until it finishes.
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() {
        // If any update throws, setTransactionSuccessful is skipped, endTransaction rolls back
        // every update in the list, and the exception reaches the caller through the continuation.
        database.beginTransaction();
        try {
          // Despite the method name, this runs the UPDATE adapter, so entities with no matching
          // innerId row are left out and no rows are inserted.
          updateAdapter.handleMultiple(entities);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * An entity with innerId 0 gets a new id from SQLite, because the query's nullif turns 0 into
   * NULL.
   */
  @Override
  public Object insertAll(final List<? extends ProductGroupSync> entities,
      Continuation<? super List<Long>> continuation) {
    return CoroutinesRoom.execute(database, true, new Callable<List<Long>>() {
      @Override
      public List<Long> call() {
        database.beginTransaction();
        // Declared outside the try so the ids can be returned after finally has closed the
        // transaction.
        List<Long> _res;
        try {
          // Returned ids follow the order of entities; a row skipped by OR IGNORE reports -1
          // instead of a row id.
          _res = insertionAdapter.insertAndReturnIdsList(entities);
          database.setTransactionSuccessful();
        } finally {
          database.endTransaction();
        }
        // The ids are returned only after endTransaction, so they belong to a committed insert.
        return _res;
      }
    }, continuation);
  }

  /**
   * The false flag runs the select without a transaction; the statement has no bind arguments and
   * is passed to the callable that runs it.
   */
  @Override
  public Object _listSelector(Continuation<? super List<? extends ProductGroupSync>> continuation) {
    final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM ProductGroupSync", 0);
    return CoroutinesRoom.execute(database, false, new QueryProductGroupSyncCallable(this, _statement), continuation);
  }

  @Override
  public Object _deleteByIds(final List<Long> ids, Continuation<? super Unit> continuation) {
    // The true flag runs the delete inside a transaction; the callable gets this DAO and the ids
    // list.
    return CoroutinesRoom.execute(database, true, new ProductGroupDeleteCallable(this, ids), continuation);
  }
}
