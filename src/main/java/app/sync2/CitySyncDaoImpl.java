/*
 * Room DAO for CitySync on one database, held as both __db and database. The constructor builds
 * the insert and update adapters that insertAll and updateAll each run inside one transaction
 * through CoroutinesRoom.execute. The read and delete methods acquire a RoomSQLiteQuery or take
 * the id list, bind arguments, and hand the work to QueryCitySyncCallable, SingleCityQuery,
 * CitySyncDeleter or CityListQuery; the country list comes back as LiveData tied to the CitySync
 * table.
 */
package app.sync2;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import lt.evtaro.datalib.models.dgs.customer.sync.CitySync;

/**
 * DAO for CitySync rows: bulk insert and bulk update.
 */
public final class CitySyncDaoImpl extends CitySyncDao {
  public final androidx.room.RoomDatabase __db;
  /** The same database under the name the loaders use. */
  public final androidx.room.RoomDatabase database;

  public final androidx.room.EntityInsertionAdapter<CitySync> __insertionAdapterOfCitySync;

  public final androidx.room.EntityDeletionOrUpdateAdapter<CitySync> __updateAdapterOfCitySync;

  public CitySyncDaoImpl(androidx.room.RoomDatabase __db) {
    this.__db = __db;
    this.database = __db;
    this.__insertionAdapterOfCitySync = new androidx.room.EntityInsertionAdapter(__db) {
      @Override
      public String createQuery() {
        // innerId of 0 becomes NULL, so new cities get generated ids; duplicates on key are
        // skipped.
        return "INSERT OR IGNORE INTO `CitySync` (`countryId`,`code`,`outerId`,`name`,`innerId`) VALUES (?,?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(androidx.sqlite.db.SupportSQLiteStatement stmt, Object o) {
        CitySync value = (CitySync) o;
        // Each nullable text field binds NULL when absent, else its string, at the position of its
        // column in the query above.
        if (value.getCountryId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCountryId());
        }
        if (value.getCode() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCode());
        }
        if (value.getOuterId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getOuterId());
        }
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        // e.g. innerId 0 lets SQLite choose the id, while 17 is stored as 17, or the row is
        // ignored if city 17 already exists.
        stmt.bindLong(5, value.getInnerId());
      }
    };
    new AtomicBoolean(false);
    this.__updateAdapterOfCitySync = new androidx.room.EntityDeletionOrUpdateAdapter(__db) {
      @Override
      public String createQuery() {
        // innerId is bound to both SET and WHERE; the binding order must follow the placeholders.
        return "UPDATE OR ABORT `CitySync` SET `countryId` = ?,`code` = ?,`outerId` = ?,`name` = ?,`innerId` = ? WHERE `innerId` = ?";
      }

      @Override
      public void bind(androidx.sqlite.db.SupportSQLiteStatement stmt, Object o) {
        CitySync value = (CitySync) o;
        // Positions 1 to 5 bind exactly as in the insert adapter.
        if (value.getCountryId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCountryId());
        }
        if (value.getCode() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCode());
        }
        if (value.getOuterId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getOuterId());
        }
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        stmt.bindLong(5, value.getInnerId());
        // The same innerId in SET and WHERE keeps each row's id; an object with no matching row
        // changes nothing and raises no error.
        stmt.bindLong(6, value.getInnerId());
      }
    };
  }

  @Override
  public Object updateAll(final List<? extends CitySync> citySyncs,
      kotlin.coroutines.Continuation<? super kotlin.Unit> arg1) {
    return androidx.room.CoroutinesRoom.execute(__db, true, new Callable<kotlin.Unit>() {
      @Override
      public kotlin.Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // UPDATE OR ABORT throws on a constraint conflict, which skips setTransactionSuccessful,
          // so endTransaction rolls back the rows already updated in this call.
          __updateAdapterOfCitySync.handleMultiple(citySyncs);
          __db.setTransactionSuccessful();
          return kotlin.Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, arg1);
  }

  @Override
  public Object insertAll(final List<? extends CitySync> citySyncs,
      kotlin.coroutines.Continuation<? super List<Long>> arg1) {
    return androidx.room.CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          // Ids come back in input order; a row skipped by OR IGNORE reports -1 instead of an id.
          List<Long> _result = __insertionAdapterOfCitySync.insertAndReturnIdsList(citySyncs);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, arg1);
  }

  @Override
  public Object _listSelector(kotlin.coroutines.Continuation<? super List<? extends CitySync>> arg0) {
    // A read of every row with no arguments, run outside a transaction.
    final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM CitySync", 0);
    return androidx.room.CoroutinesRoom.execute(__db, false, new QueryCitySyncCallable(this, _statement), arg0);
  }

  @Override
  public Object _deleteByIds(final List<Long> ids, kotlin.coroutines.Continuation<? super kotlin.Unit> arg1) {
    return androidx.room.CoroutinesRoom.execute(__db, true, new CitySyncDeleter(this, ids), arg1);
  }

  @Override
  public Object _selectByOuterId(final String outerId, kotlin.coroutines.Continuation<? super CitySync> arg1) {
    // A null outerId binds NULL, and outerId = NULL is never true in SQL, so that lookup finds no
    // row.
    final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire("SELECT * from CitySync where outerId = ?", 1);
    if (outerId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, outerId);
    }
    return androidx.room.CoroutinesRoom.execute(__db, false, new SingleCityQuery(this, _statement), arg1);
  }

  @Override
  public androidx.lifecycle.LiveData<List<CitySync>> _countryCitiesSelector(final String countryId) {
    // Only innerId, outerId and name are selected, so countryId and code are never read here.
    final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire("SELECT innerId, outerId, name FROM CitySync where countryId = ?", 1);
    if (countryId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, countryId);
    }
    // The LiveData reruns the query whenever the CitySync table is invalidated, e.g. after
    // insertAll or updateAll commits; false runs it outside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"CitySync"}, false, new CityListQuery(this, _statement));
  }
}
