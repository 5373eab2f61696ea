package app.sync2;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import lt.evtaro.datalib.models.dgs.customer.sync.CitySync;

/**
 * DAO for CitySync rows: bulk insert and bulk update.
 */
public final class CitySyncDao2 extends BaseEntityDao {
  public final s1.i_2 __db;

  public final s1.d_2<CitySync> __insertionAdapterOfCitySync;

  public final s1.c_2<CitySync> __updateAdapterOfCitySync;

  public CitySyncDao2(s1.i_2 __db) {
    this.__db = __db;
    this.__insertionAdapterOfCitySync = new s1.d_2(__db) {
      @Override
      public String b() {
        // innerId of 0 becomes NULL, so new cities get generated ids; duplicates on key are
        // skipped.
        return "INSERT OR IGNORE INTO `CitySync` (`countryId`,`code`,`outerId`,`name`,`innerId`) VALUES (?,?,?,?,nullif(?, 0))";
      }

      @Override
      public void d(w1.f_2 stmt, Object o) {
        CitySync value = (CitySync) o;
        if (value.getCountryId() == null) {
          stmt.f.bindNull(1);
        } else {
          stmt.f.bindString(1, value.getCountryId());
        }
        if (value.getCode() == null) {
          stmt.f.bindNull(2);
        } else {
          stmt.f.bindString(2, value.getCode());
        }
        if (value.getOuterId() == null) {
          stmt.f.bindNull(3);
        } else {
          stmt.f.bindString(3, value.getOuterId());
        }
        if (value.getName() == null) {
          stmt.f.bindNull(4);
        } else {
          stmt.f.bindString(4, value.getName());
        }
        stmt.f.bindLong(5, value.getInnerId());
      }
    };
    new AtomicBoolean(false);
    this.__updateAdapterOfCitySync = new s1.c_2(__db) {
      @Override
      public String b() {
        // innerId is bound to both SET and WHERE; the binding order must follow the placeholders.
        return "UPDATE OR ABORT `CitySync` SET `countryId` = ?,`code` = ?,`outerId` = ?,`name` = ?,`innerId` = ? WHERE `innerId` = ?";
      }

      @Override
      public void d(w1.f_2 stmt, Object o) {
        CitySync value = (CitySync) o;
        if (value.getCountryId() == null) {
          stmt.f.bindNull(1);
        } else {
          stmt.f.bindString(1, value.getCountryId());
        }
        if (value.getCode() == null) {
          stmt.f.bindNull(2);
        } else {
          stmt.f.bindString(2, value.getCode());
        }
        if (value.getOuterId() == null) {
          stmt.f.bindNull(3);
        } else {
          stmt.f.bindString(3, value.getOuterId());
        }
        if (value.getName() == null) {
          stmt.f.bindNull(4);
        } else {
          stmt.f.bindString(4, value.getName());
        }
        stmt.f.bindLong(5, value.getInnerId());
        stmt.f.bindLong(6, value.getInnerId());
      }
    };
  }

  @Override
  public Object updateCitySyncs(final List<? extends CitySync> citySyncs,
      a6.d_2<? super x5.n_2> arg1) {
    return b7.b_2.t(__db, true, new Callable<x5.n_2>() {
      @Override
      public x5.n_2 call() throws Exception {
        __db.c();
        try {
          __updateAdapterOfCitySync.f(citySyncs);
          __db.l();
          return x5.n_2.a;
        } finally {
          __db.g();
        }
      }
    }, arg1);
  }

  @Override
  public Object insertCitySyncs(final List<? extends CitySync> citySyncs,
      a6.d_2<? super List<Long>> arg1) {
    return b7.b_2.t(__db, true, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        __db.c();
        try {
          List<Long> _result = __insertionAdapterOfCitySync.g(citySyncs);
          __db.l();
          return _result;
        } finally {
          __db.g();
        }
      }
    }, arg1);
  }
}
