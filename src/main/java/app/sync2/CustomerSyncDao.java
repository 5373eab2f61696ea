package app.sync2;

import android.database.Cursor;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import lt.evtaro.datalib.models.dgs.ModelBase;
import lt.evtaro.datalib.models.dgs.customer.sync.AddressSync;
import lt.evtaro.datalib.models.dgs.customer.sync.CustomerSync;
import lt.evtaro.datalib.models.dgs.customer.sync.GpsSync;

/**
 * Persists CustomerSync rows; the nested address and GPS objects are flattened into columns 15 to
 * 23 of the same table.
 */
public final class CustomerSyncDao extends CustomerSyncQueries {
  
  
  public final s1.i_2 __db;
  
  public final s1.c_2<CustomerSync> __updateAdapterOfAdminOrganization;
  
  public final s1.d_2<CustomerSync> __insertionAdapterOfAdminOrganization;
  
  public CustomerSyncDao(s1.i_2 database) {
    this.__db = database;
    // Binds a CustomerSync to the 23 placeholders of the insert SQL below; bind indexes must stay
    // in the same order as the column list there.
    this.__insertionAdapterOfAdminOrganization = new s1.d_2<CustomerSync>(database) {
      @Override
      public void d(w1.f_2 statement, CustomerSync me) {
        // Every nullable field binds SQL NULL explicitly, because a statement can be reused and
        // may still hold a value from the previous row.
        if (me.getCompanyCode() == null)
          statement.f.bindNull(1);
        else
          statement.f.bindString(1, me.getCompanyCode());
        
        if (me.getVatNo() == null)
          statement.f.bindNull(2);
        else
          statement.f.bindString(2, me.getVatNo());
        
        if (me.getClassificationId() == null)
          statement.f.bindNull(3);
        else
          statement.f.bindString(3, me.getClassificationId());
        
        if (me.getDiscountAgreementCatalogId() == null)
          statement.f.bindNull(4);
        else
          statement.f.bindString(4, me.getDiscountAgreementCatalogId());
        
        if (me.getPaymentTermId() == null)
          statement.f.bindNull(5);
        else
          statement.f.bindString(5, me.getPaymentTermId());
        
        if (me.getMine() == null)
          statement.f.bindNull(6);
        else
          statement.f.bindLong(6, me.getMine());
        
        if (me.getNote() == null)
          statement.f.bindNull(7);
        else
          statement.f.bindString(7, me.getNote());
        
        if (me.getSystemNote() == null)
          statement.f.bindNull(8);
        else
          statement.f.bindString(8, me.getSystemNote());
        
        if (me.getForeColor() == null)
          statement.f.bindNull(9);
        else
          statement.f.bindString(9, me.getForeColor());
        
        if (me.getBackColor() == null)
          statement.f.bindNull(10);
        else
          statement.f.bindString(10, me.getBackColor());
        
        if (me.getCode() == null)
          statement.f.bindNull(11);
        else
          statement.f.bindString(11, me.getCode());
        
        if (me.getOuterId() == null)
          statement.f.bindNull(12);
        else
          statement.f.bindString(12, me.getOuterId());
        
        if (me.getName() == null)
          statement.f.bindNull(13);
        else
          statement.f.bindString(13, me.getName());
        
        // innerId is a primitive, so it is always bound; the SQL wraps this slot in nullif(?, 0),
        // so 0 is stored as NULL and the database assigns the key.
        statement.f.bindLong(14, me.getInnerId());
        
        // A null address still has to fill slots 15 to 23, otherwise they could keep values from
        // an earlier binding.
        final AddressSync _tmpT = me.getAddress();
        if (_tmpT != null) {
          if (_tmpT.getAddress() == null)
            statement.f.bindNull(15);
          else
            statement.f.bindString(15, _tmpT.getAddress());
          
          if (_tmpT.getCountryId() == null)
            statement.f.bindNull(16);
          else
            statement.f.bindString(16, _tmpT.getCountryId());
          
          if (_tmpT.getCityId() == null)
            statement.f.bindNull(17);
          else
            statement.f.bindString(17, _tmpT.getCityId());
          
          if (_tmpT.getTel1() == null)
            statement.f.bindNull(18);
          else
            statement.f.bindString(18, _tmpT.getTel1());
          
          if (_tmpT.getTel2() == null)
            statement.f.bindNull(19);
          else
            statement.f.bindString(19, _tmpT.getTel2());
          
          if (_tmpT.getTelMob() == null)
            statement.f.bindNull(20);
          else
            statement.f.bindString(20, _tmpT.getTelMob());
          
          if (_tmpT.getEmail() == null)
            statement.f.bindNull(21);
          else
            statement.f.bindString(21, _tmpT.getEmail());
          
          // GPS is nested inside the address; a missing GPS object binds lat and lon (22, 23) as
          // NULL.
          final GpsSync _tmpLat = _tmpT.getGps();
          if (_tmpLat != null) {
            if (_tmpLat.getLat() == null)
              statement.f.bindNull(22);
            else
              statement.f.bindDouble(22, _tmpLat.getLat());
            
            if (_tmpLat.getLon() == null)
              statement.f.bindNull(23);
            else
              statement.f.bindDouble(23, _tmpLat.getLon());
            
          }
          else {
            statement.f.bindNull(22);
            statement.f.bindNull(23);
          }
        }
        else {
          // With no address, all nine flattened columns, GPS included, are NULL; findByInnerId
          // treats that all-NULL pattern as "no address".
          statement.f.bindNull(15);
          statement.f.bindNull(16);
          statement.f.bindNull(17);
          statement.f.bindNull(18);
          statement.f.bindNull(19);
          statement.f.bindNull(20);
          statement.f.bindNull(21);
          statement.f.bindNull(22);
          statement.f.bindNull(23);
        }
      }
      
      @Override
      public String b() {
        // INSERT OR IGNORE: a row whose innerId already exists is skipped rather than replaced or
        // failing.
        return "INSERT OR IGNORE INTO `CustomerSync` (`companyCode`,`vatNo`,`classificationId`,`discountAgreementCatalogId`,`paymentTermId`,`mine`,`note`,`systemNote`,`foreColor`,`backColor`,`code`,`outerId`,`name`,`innerId`,`address`,`countryId`,`cityId`,`tel1`,`tel2`,`telMob`,`email`,`lat`,`lon`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,nullif(?, 0),?,?,?,?,?,?,?,?,?)";
      }
    };
    new AtomicBoolean(false);
    // Same bindings as the insert adapter for slots 1 to 23, plus slot 24 for the WHERE innerId
    // match.
    this.__updateAdapterOfAdminOrganization = new s1.c_2<CustomerSync>(database) {
      @Override
      public void d(w1.f_2 statement, CustomerSync me) {
        if (me.getCompanyCode() == null)
          statement.f.bindNull(1);
        else
          statement.f.bindString(1, me.getCompanyCode());
        
        if (me.getVatNo() == null)
          statement.f.bindNull(2);
        else
          statement.f.bindString(2, me.getVatNo());
        
        if (me.getClassificationId() == null)
          statement.f.bindNull(3);
        else
          statement.f.bindString(3, me.getClassificationId());
        
        if (me.getDiscountAgreementCatalogId() == null)
          statement.f.bindNull(4);
        else
          statement.f.bindString(4, me.getDiscountAgreementCatalogId());
        
        if (me.getPaymentTermId() == null)
          statement.f.bindNull(5);
        else
          statement.f.bindString(5, me.getPaymentTermId());
        
        if (me.getMine() == null)
          statement.f.bindNull(6);
        else
          statement.f.bindLong(6, me.getMine());
        
        if (me.getNote() == null)
          statement.f.bindNull(7);
        else
          statement.f.bindString(7, me.getNote());
        
        if (me.getSystemNote() == null)
          statement.f.bindNull(8);
        else
          statement.f.bindString(8, me.getSystemNote());
        
        if (me.getForeColor() == null)
          statement.f.bindNull(9);
        else
          statement.f.bindString(9, me.getForeColor());
        
        if (me.getBackColor() == null)
          statement.f.bindNull(10);
        else
          statement.f.bindString(10, me.getBackColor());
        
        if (me.getCode() == null)
          statement.f.bindNull(11);
        else
          statement.f.bindString(11, me.getCode());
        
        if (me.getOuterId() == null)
          statement.f.bindNull(12);
        else
          statement.f.bindString(12, me.getOuterId());
        
        if (me.getName() == null)
          statement.f.bindNull(13);
        else
          statement.f.bindString(13, me.getName());
        
        statement.f.bindLong(14, me.getInnerId());
        
        final AddressSync _tmpT = me.getAddress();
        if (_tmpT != null) {
          if (_tmpT.getAddress() == null)
            statement.f.bindNull(15);
          else
            statement.f.bindString(15, _tmpT.getAddress());
          
          if (_tmpT.getCountryId() == null)
            statement.f.bindNull(16);
          else
            statement.f.bindString(16, _tmpT.getCountryId());
          
          if (_tmpT.getCityId() == null)
            statement.f.bindNull(17);
          else
            statement.f.bindString(17, _tmpT.getCityId());
          
          if (_tmpT.getTel1() == null)
            statement.f.bindNull(18);
          else
            statement.f.bindString(18, _tmpT.getTel1());
          
          if (_tmpT.getTel2() == null)
            statement.f.bindNull(19);
          else
            statement.f.bindString(19, _tmpT.getTel2());
          
          if (_tmpT.getTelMob() == null)
            statement.f.bindNull(20);
          else
            statement.f.bindString(20, _tmpT.getTelMob());
          
          if (_tmpT.getEmail() == null)
            statement.f.bindNull(21);
          else
            statement.f.bindString(21, _tmpT.getEmail());
          
          final GpsSync _tmpLat1 = _tmpT.getGps();
          if (_tmpLat1 != null) {
            if (_tmpLat1.getLat() == null)
              statement.f.bindNull(22);
            else
              statement.f.bindDouble(22, _tmpLat1.getLat());
            
            if (_tmpLat1.getLon() == null)
              statement.f.bindNull(23);
            else
              statement.f.bindDouble(23, _tmpLat1.getLon());
            
          }
          else {
            statement.f.bindNull(22);
            statement.f.bindNull(23);
          }
        }
        else {
          statement.f.bindNull(15);
          statement.f.bindNull(16);
          statement.f.bindNull(17);
          statement.f.bindNull(18);
          statement.f.bindNull(19);
          statement.f.bindNull(20);
          statement.f.bindNull(21);
          statement.f.bindNull(22);
          statement.f.bindNull(23);
        }
        // Slot 24 selects the row by its current innerId; slot 14 writes the same value back, so
        // the key does not change.
        statement.f.bindLong(24, me.getInnerId());
      }
      
      @Override
      public String b() {
        // UPDATE OR ABORT: a constraint conflict aborts the statement instead of being resolved
        // silently.
        return "UPDATE OR ABORT `CustomerSync` SET `companyCode` = ?,`vatNo` = ?,`classificationId` = ?,`discountAgreementCatalogId` = ?,`paymentTermId` = ?,`mine` = ?,`note` = ?,`systemNote` = ?,`foreColor` = ?,`backColor` = ?,`code` = ?,`outerId` = ?,`name` = ?,`innerId` = ?,`address` = ?,`countryId` = ?,`cityId` = ?,`tel1` = ?,`tel2` = ?,`telMob` = ?,`email` = ?,`lat` = ?,`lon` = ? WHERE `innerId` = ?";
      }
    };
  }



  public Object insert(final ModelBase entity,
      final a6.d_2 continuation) {
    // Runs the insert callable; the cast throws ClassCastException if the entity is not a
    // CustomerSync.
    return b7.b_2.t(__db, true, new CustomerSyncInsertCallable(this, (CustomerSync) entity), continuation);
  }
  
  
  public Object update(final ModelBase entity,
      final a6.d_2 continuation) {
    // Despite the method name, this runs CustomerSyncUpsertCallable, with the same CustomerSync
    // cast requirement as insert.
    return b7.b_2.t(__db, true, new CustomerSyncUpsertCallable(this, (CustomerSync) entity), continuation);
  }
  
  
  @Override
  public Object findByInnerId(final long innerId,
      final a6.d_2<? super CustomerSync> continuation) {
    // Returns at most one row; innerId is the match key used by both adapters.
    final String _sql = "SELECT * from CustomerSync where innerId = ?";
    final s1.n_2 _statement = s1.n_2.x(_sql, 1);
    int _argIndex = 1;
    _statement.c0(_argIndex, innerId);
    // false here versus true for writes; the same flag is passed to every call that only reads.
    return b7.b_2.t(__db, false, new Callable<CustomerSync>() {
      @Override
      public CustomerSync call() {
        final Cursor _cursor = u1.b_2.b(__db, _statement, false, null);
        try {
          final int _cursorIndexOfCompanyCode = a.f_2.t(_cursor, "companyCode");
          final int _cursorIndexOfVatNo = a.f_2.t(_cursor, "vatNo");
          final int _cursorIndexOfClassificationId = a.f_2.t(_cursor, "classificationId");
          final int _cursorIndexOfDiscountAgreementCatalogId = a.f_2.t(_cursor, "discountAgreementCatalogId");
          final int _cursorIndexOfPaymentTermId = a.f_2.t(_cursor, "paymentTermId");
          final int _cursorIndexOfMine = a.f_2.t(_cursor, "mine");
          final int _cursorIndexOfNote = a.f_2.t(_cursor, "note");
          final int _cursorIndexOfSystemNote = a.f_2.t(_cursor, "systemNote");
          final int _cursorIndexOfForeColor = a.f_2.t(_cursor, "foreColor");
          final int _cursorIndexOfBackColor = a.f_2.t(_cursor, "backColor");
          final int _cursorIndexOfCode = a.f_2.t(_cursor, "code");
          final int _cursorIndexOfOuterId = a.f_2.t(_cursor, "outerId");
          final int _cursorIndexOfName = a.f_2.t(_cursor, "name");
          final int _cursorIndexOfInnerId = a.f_2.t(_cursor, "innerId");
          final int _cursorIndexOfAddress = a.f_2.t(_cursor, "address");
          final int _cursorIndexOfCountryId = a.f_2.t(_cursor, "countryId");
          final int _cursorIndexOfCityId = a.f_2.t(_cursor, "cityId");
          final int _cursorIndexOfTel1 = a.f_2.t(_cursor, "tel1");
          final int _cursorIndexOfTel2 = a.f_2.t(_cursor, "tel2");
          final int _cursorIndexOfTelMob = a.f_2.t(_cursor, "telMob");
          final int _cursorIndexOfEmail = a.f_2.t(_cursor, "email");
          final int _cursorIndexOfLat = a.f_2.t(_cursor, "lat");
          final int _cursorIndexOfLon = a.f_2.t(_cursor, "lon");
          final CustomerSync _result;
          // No matching row gives null rather than an exception.
          if(_cursor.moveToFirst()) {
            final AddressSync _tmpAddress;
            // An address object is built only if at least one of the nine address or GPS columns
            // is non-NULL, mirroring how a null address was written.
            if (! (_cursor.isNull(_cursorIndexOfAddress) && _cursor.isNull(_cursorIndexOfCountryId) && _cursor.isNull(_cursorIndexOfCityId) && _cursor.isNull(_cursorIndexOfTel1) && _cursor.isNull(_cursorIndexOfTel2) && _cursor.isNull(_cursorIndexOfTelMob) && _cursor.isNull(_cursorIndexOfEmail) && _cursor.isNull(_cursorIndexOfLat) && _cursor.isNull(_cursorIndexOfLon))) {
              final GpsSync _tmpGpsSync;
              // GPS follows the same rule: it is null only when both lat and lon are NULL; if just
              // one is NULL, that coordinate stays null inside a non-null GpsSync.
              if (! (_cursor.isNull(_cursorIndexOfLat) && _cursor.isNull(_cursorIndexOfLon))) {
                _tmpGpsSync = new GpsSync();
                _tmpGpsSync.setLat(_cursor.isNull(_cursorIndexOfLat) ? null : _cursor.getDouble(_cursorIndexOfLat));
                _tmpGpsSync.setLon(_cursor.isNull(_cursorIndexOfLon) ? null : _cursor.getDouble(_cursorIndexOfLon));
              }
              else  {
                _tmpGpsSync = null;
              }
              _tmpAddress = new AddressSync();
              _tmpAddress.setAddress(_cursor.getString(_cursorIndexOfAddress));
              _tmpAddress.setCountryId(_cursor.getString(_cursorIndexOfCountryId));
              _tmpAddress.setCityId(_cursor.getString(_cursorIndexOfCityId));
              _tmpAddress.setTel1(_cursor.getString(_cursorIndexOfTel1));
              _tmpAddress.setTel2(_cursor.getString(_cursorIndexOfTel2));
              _tmpAddress.setTelMob(_cursor.getString(_cursorIndexOfTelMob));
              _tmpAddress.setEmail(_cursor.getString(_cursorIndexOfEmail));
              _tmpAddress.setGps(_tmpGpsSync);
            }
            else  {
              _tmpAddress = null;
            }
            _result = new CustomerSync();
            _result.setCompanyCode(_cursor.getString(_cursorIndexOfCompanyCode));
            _result.setVatNo(_cursor.getString(_cursorIndexOfVatNo));
            _result.setClassificationId(_cursor.getString(_cursorIndexOfClassificationId));
            _result.setDiscountAgreementCatalogId(_cursor.getString(_cursorIndexOfDiscountAgreementCatalogId));
            _result.setPaymentTermId(_cursor.getString(_cursorIndexOfPaymentTermId));
            // mine is read as a nullable Integer so a NULL column does not turn into 0.
            final Integer _tmpMine;
            if (_cursor.isNull(_cursorIndexOfMine)) {
              _tmpMine = null;
            }
            else {
              _tmpMine = _cursor.getInt(_cursorIndexOfMine);
            }
            _result.setMine(_tmpMine);
            _result.setNote(_cursor.getString(_cursorIndexOfNote));
            _result.setSystemNote(_cursor.getString(_cursorIndexOfSystemNote));
            _result.setForeColor(_cursor.getString(_cursorIndexOfForeColor));
            _result.setBackColor(_cursor.getString(_cursorIndexOfBackColor));
            _result.setCode(_cursor.getString(_cursorIndexOfCode));
            _result.setOuterId(_cursor.getString(_cursorIndexOfOuterId));
            _result.setName(_cursor.getString(_cursorIndexOfName));
            _result.setInnerId(_cursor.getLong(_cursorIndexOfInnerId));
            _result.setAddress(_tmpAddress);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor and the query statement are released after a single use, on success or
          // failure.
          _cursor.close();
          _statement.M0();
        }
      }
    }, continuation);
  }
  
  @Override
  public Object updateAll(final List<? extends CustomerSync> list,
      final a6.d_2<? super x5.n_2> continuation) {
    return b7.b_2.t(__db, true, new Callable<x5.n_2>() {
      @Override
      public x5.n_2 call() {
        // Every row in the list is updated inside one transaction; if any row fails, none of the
        // updates are kept.
        __db.c();
        try {
          __updateAdapterOfAdminOrganization.f(list);
          // Marks the transaction successful; if this is skipped because an exception was thrown,
          // g() ends it without committing.
          __db.l();
          return x5.n_2.a;
        } finally {
          __db.g();
        }
      }
    }, continuation);
  }
  
  @Override
  public Object insertAll(final List<? extends CustomerSync> list,
      final a6.d_2<? super List<Long>> continuation) {
    return b7.b_2.t(__db, true, new Callable<List<Long>>() {
      @Override
      public List<Long> call() {
        __db.c();
        try {
          // The whole list is inserted in one transaction; the returned row ids follow the list
          // order.
          final List<Long> _result = __insertionAdapterOfAdminOrganization.g(list);
          __db.l();
          return _result;
        } finally {
          __db.g();
        }
      }
    }, continuation);
  }
}
