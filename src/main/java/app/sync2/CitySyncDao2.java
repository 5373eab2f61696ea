package app.sync2;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import lt.evtaro.datalib.models.dgs.customer.sync.CitySync;

/**
 * DAO for CitySync rows: bulk insert and bulk update.
 */
public final class CitySyncDao2 extends BaseEntityDao {
  public final androidx.room.RoomDatabase __db;

  public final androidx.room.EntityInsertionAdapter<CitySync> __insertionAdapterOfCitySync;

  public final androidx.room.EntityDeletionOrUpdateAdapter<CitySync> __updateAdapterOfCitySync;

  public CitySyncDao2(androidx.room.RoomDatabase __db) {
    this.__db = __db;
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
        stmt.bindLong(6, value.getInnerId());
      }
    };
  }

  @Override
  public Object updateCitySyncs(final List<? extends CitySync> citySyncs,
      kotlin.coroutines.Continuation<? super kotlin.Unit> arg1) {
    return androidx.room.CoroutinesRoom.execute(__db, true, new Callable<kotlin.Unit>() {
      @Override
      public kotlin.Unit call() throws Exception {
        __db.beginTransaction();
        try {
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
  public Object insertCitySyncs(final List<? extends CitySync> citySyncs,
      kotlin.coroutines.Continuation<? super List<Long>> arg1) {
    return androidx.room.CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          List<Long> _result = __insertionAdapterOfCitySync.insertAndReturnIdsList(citySyncs);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, arg1);
  }
}
