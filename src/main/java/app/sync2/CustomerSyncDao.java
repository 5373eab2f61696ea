/*
 * Persists CustomerSync rows in a Room database through two statement adapters and runs each
 * operation through CoroutinesRoom. The insertion adapter and the update adapter bind the same 23
 * entity values in the same order. They flatten the optional AddressSync and its optional GpsSync
 * into nullable columns, and the update adapter adds the innerId once more for its WHERE clause.
 * findByInnerId reverses that flattening when it reads a row back. The batch methods wrap their
 * adapter calls in one transaction each, so a batch commits or rolls back as a whole, and every
 * operation uses the one database passed to the constructor.
 */
package app.sync2;

import androidx.room.util.CursorUtil;
import android.database.Cursor;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import lt.evtaro.datalib.models.dgs.ModelBase;
import lt.evtaro.datalib.models.dgs.customer.sync.AddressSync;
import lt.evtaro.datalib.models.dgs.customer.sync.CustomerSync;
import lt.evtaro.datalib.models.dgs.customer.sync.GpsSync;

public final class CustomerSyncDao extends CustomerSyncQueries {
  
  
  /**
   * Database handle used by every method here and by DeleteCustomerSyncsCallable through its
   * holder; it is the same instance as database.
   */
  public final androidx.room.RoomDatabase __db;
  
  
  /** The same database under the name the loaders use. */
  public final androidx.room.RoomDatabase database;
  
  /**
   * Binds 24 parameters: the 23 column values in column order, then innerId again for the WHERE
   * clause, so each entity updates the row that already carries its innerId.
   */
  public final androidx.room.EntityDeletionOrUpdateAdapter<CustomerSync> __updateAdapterOfAdminOrganization;
  
  /**
   * Shared insertion statement used by insertAll to write a list of entities and collect their row
   * ids.
   */
  public final androidx.room.EntityInsertionAdapter<CustomerSync> __insertionAdapterOfAdminOrganization;
  
  public CustomerSyncDao(androidx.room.RoomDatabase database) {
    this.__db = database;
    this.database = database;
    this.__insertionAdapterOfAdminOrganization = new androidx.room.EntityInsertionAdapter<CustomerSync>(database) {
      // Positions 1 to 23 follow the column list in createQuery one for one; moving a column in
      // either place requires moving it in the other.
      @Override
      public void bind(androidx.sqlite.db.SupportSQLiteStatement statement, CustomerSync me) {
        // Every nullable value is bound with bindNull rather than skipped, so no parameter keeps a
        // value bound for an earlier entity when the adapter reuses its statement.
        if (me.getCompanyCode() == null)
          statement.bindNull(1);
        else
          statement.bindString(1, me.getCompanyCode());
        
        if (me.getVatNo() == null)
          statement.bindNull(2);
        else
          statement.bindString(2, me.getVatNo());
        
        if (me.getClassificationId() == null)
          statement.bindNull(3);
        else
          statement.bindString(3, me.getClassificationId());
        
        if (me.getDiscountAgreementCatalogId() == null)
          statement.bindNull(4);
        else
          statement.bindString(4, me.getDiscountAgreementCatalogId());
        
        if (me.getPaymentTermId() == null)
          statement.bindNull(5);
        else
          statement.bindString(5, me.getPaymentTermId());
        
        // mine is a nullable Integer stored as an SQLite integer through bindLong.
        if (me.getMine() == null)
          statement.bindNull(6);
        else
          statement.bindLong(6, me.getMine());
        
        if (me.getNote() == null)
          statement.bindNull(7);
        else
          statement.bindString(7, me.getNote());
        
        if (me.getSystemNote() == null)
          statement.bindNull(8);
        else
          statement.bindString(8, me.getSystemNote());
        
        if (me.getForeColor() == null)
          statement.bindNull(9);
        else
          statement.bindString(9, me.getForeColor());
        
        if (me.getBackColor() == null)
          statement.bindNull(10);
        else
          statement.bindString(10, me.getBackColor());
        
        if (me.getCode() == null)
          statement.bindNull(11);
        else
          statement.bindString(11, me.getCode());
        
        if (me.getOuterId() == null)
          statement.bindNull(12);
        else
          statement.bindString(12, me.getOuterId());
        
        if (me.getName() == null)
          statement.bindNull(13);
        else
          statement.bindString(13, me.getName());
        
        // innerId is a primitive long and always bound; the SQL wraps it in nullif(?, 0), so an
        // innerId of 0 is written as NULL while any other value, say 42, is written as given.
        statement.bindLong(14, me.getInnerId());
        
        // The embedded address occupies positions 15 to 23; with no address all nine are bound
        // NULL, and with an address but no GPS only 22 and 23 are.
        final AddressSync _tmpT = me.getAddress();
        if (_tmpT != null) {
          if (_tmpT.getAddress() == null)
            statement.bindNull(15);
          else
            statement.bindString(15, _tmpT.getAddress());
          
          if (_tmpT.getCountryId() == null)
            statement.bindNull(16);
          else
            statement.bindString(16, _tmpT.getCountryId());
          
          if (_tmpT.getCityId() == null)
            statement.bindNull(17);
          else
            statement.bindString(17, _tmpT.getCityId());
          
          if (_tmpT.getTel1() == null)
            statement.bindNull(18);
          else
            statement.bindString(18, _tmpT.getTel1());
          
          if (_tmpT.getTel2() == null)
            statement.bindNull(19);
          else
            statement.bindString(19, _tmpT.getTel2());
          
          if (_tmpT.getTelMob() == null)
            statement.bindNull(20);
          else
            statement.bindString(20, _tmpT.getTelMob());
          
          if (_tmpT.getEmail() == null)
            statement.bindNull(21);
          else
            statement.bindString(21, _tmpT.getEmail());
          
          // lat and lon are nullable Doubles bound one by one, so a GpsSync holding only lat puts
          // a value in position 22 and NULL in 23.
          final GpsSync _tmpLat = _tmpT.getGps();
          if (_tmpLat != null) {
            if (_tmpLat.getLat() == null)
              statement.bindNull(22);
            else
              statement.bindDouble(22, _tmpLat.getLat());
            
            if (_tmpLat.getLon() == null)
              statement.bindNull(23);
            else
              statement.bindDouble(23, _tmpLat.getLon());
            
          }
          else {
            statement.bindNull(22);
            statement.bindNull(23);
          }
        }
        else {
          statement.bindNull(15);
          statement.bindNull(16);
          statement.bindNull(17);
          statement.bindNull(18);
          statement.bindNull(19);
          statement.bindNull(20);
          statement.bindNull(21);
          statement.bindNull(22);
          statement.bindNull(23);
        }
      }
      
      // With OR IGNORE a conflicting row is left as it is, so inserting an entity that breaks a
      // uniqueness constraint changes nothing and raises no error.
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `CustomerSync` (`companyCode`,`vatNo`,`classificationId`,`discountAgreementCatalogId`,`paymentTermId`,`mine`,`note`,`systemNote`,`foreColor`,`backColor`,`code`,`outerId`,`name`,`innerId`,`address`,`countryId`,`cityId`,`tel1`,`tel2`,`telMob`,`email`,`lat`,`lon`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,nullif(?, 0),?,?,?,?,?,?,?,?,?)";
      }
    };
    new AtomicBoolean(false);
    // Repeats the insert binding for positions 1 to 23, so the two bind methods must be changed
    // together.
    this.__updateAdapterOfAdminOrganization = new androidx.room.EntityDeletionOrUpdateAdapter<CustomerSync>(database) {
      @Override
      public void bind(androidx.sqlite.db.SupportSQLiteStatement statement, CustomerSync me) {
        if (me.getCompanyCode() == null)
          statement.bindNull(1);
        else
          statement.bindString(1, me.getCompanyCode());
        
        if (me.getVatNo() == null)
          statement.bindNull(2);
        else
          statement.bindString(2, me.getVatNo());
        
        if (me.getClassificationId() == null)
          statement.bindNull(3);
        else
          statement.bindString(3, me.getClassificationId());
        
        if (me.getDiscountAgreementCatalogId() == null)
          statement.bindNull(4);
        else
          statement.bindString(4, me.getDiscountAgreementCatalogId());
        
        if (me.getPaymentTermId() == null)
          statement.bindNull(5);
        else
          statement.bindString(5, me.getPaymentTermId());
        
        if (me.getMine() == null)
          statement.bindNull(6);
        else
          statement.bindLong(6, me.getMine());
        
        if (me.getNote() == null)
          statement.bindNull(7);
        else
          statement.bindString(7, me.getNote());
        
        if (me.getSystemNote() == null)
          statement.bindNull(8);
        else
          statement.bindString(8, me.getSystemNote());
        
        if (me.getForeColor() == null)
          statement.bindNull(9);
        else
          statement.bindString(9, me.getForeColor());
        
        if (me.getBackColor() == null)
          statement.bindNull(10);
        else
          statement.bindString(10, me.getBackColor());
        
        if (me.getCode() == null)
          statement.bindNull(11);
        else
          statement.bindString(11, me.getCode());
        
        if (me.getOuterId() == null)
          statement.bindNull(12);
        else
          statement.bindString(12, me.getOuterId());
        
        if (me.getName() == null)
          statement.bindNull(13);
        else
          statement.bindString(13, me.getName());
        
        // The SET clause writes innerId back as the same value the WHERE clause at position 24
        // looks up, so the row keeps its key.
        statement.bindLong(14, me.getInnerId());
        
        final AddressSync _tmpT = me.getAddress();
        if (_tmpT != null) {
          if (_tmpT.getAddress() == null)
            statement.bindNull(15);
          else
            statement.bindString(15, _tmpT.getAddress());
          
          if (_tmpT.getCountryId() == null)
            statement.bindNull(16);
          else
            statement.bindString(16, _tmpT.getCountryId());
          
          if (_tmpT.getCityId() == null)
            statement.bindNull(17);
          else
            statement.bindString(17, _tmpT.getCityId());
          
          if (_tmpT.getTel1() == null)
            statement.bindNull(18);
          else
            statement.bindString(18, _tmpT.getTel1());
          
          if (_tmpT.getTel2() == null)
            statement.bindNull(19);
          else
            statement.bindString(19, _tmpT.getTel2());
          
          if (_tmpT.getTelMob() == null)
            statement.bindNull(20);
          else
            statement.bindString(20, _tmpT.getTelMob());
          
          if (_tmpT.getEmail() == null)
            statement.bindNull(21);
          else
            statement.bindString(21, _tmpT.getEmail());
          
          final GpsSync _tmpLat1 = _tmpT.getGps();
          if (_tmpLat1 != null) {
            if (_tmpLat1.getLat() == null)
              statement.bindNull(22);
            else
              statement.bindDouble(22, _tmpLat1.getLat());
            
            if (_tmpLat1.getLon() == null)
              statement.bindNull(23);
            else
              statement.bindDouble(23, _tmpLat1.getLon());
            
          }
          else {
            statement.bindNull(22);
            statement.bindNull(23);
          }
        }
        else {
          statement.bindNull(15);
          statement.bindNull(16);
          statement.bindNull(17);
          statement.bindNull(18);
          statement.bindNull(19);
          statement.bindNull(20);
          statement.bindNull(21);
          statement.bindNull(22);
          statement.bindNull(23);
        }
        // Position 24 feeds WHERE innerId = ?; an entity whose innerId matches no row updates
        // nothing and raises no error.
        statement.bindLong(24, me.getInnerId());
      }
      
      // OR ABORT makes a constraint violation throw from the statement instead of resolving the
      // conflict.
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `CustomerSync` SET `companyCode` = ?,`vatNo` = ?,`classificationId` = ?,`discountAgreementCatalogId` = ?,`paymentTermId` = ?,`mine` = ?,`note` = ?,`systemNote` = ?,`foreColor` = ?,`backColor` = ?,`code` = ?,`outerId` = ?,`name` = ?,`innerId` = ?,`address` = ?,`countryId` = ?,`cityId` = ?,`tel1` = ?,`tel2` = ?,`telMob` = ?,`email` = ?,`lat` = ?,`lon` = ? WHERE `innerId` = ?";
      }
    };
  }



  /**
   * Casts the ModelBase to CustomerSync, so passing another subtype throws ClassCastException
   * before anything is scheduled; the true flag asks CoroutinesRoom to run the callable inside a
   * transaction.
   */
  public Object insert(final ModelBase entity,
      final kotlin.coroutines.Continuation continuation) {
    return androidx.room.CoroutinesRoom.execute(__db, true, new CustomerSyncInsertCallable(this, (CustomerSync) entity), continuation);
  }
  
  
  public Object update(final ModelBase entity,
      final kotlin.coroutines.Continuation continuation) {
    return androidx.room.CoroutinesRoom.execute(__db, true, new CustomerSyncUpsertCallable(this, (CustomerSync) entity), continuation);
  }
  
  
  /**
   * Delivers the matching CustomerSync through the continuation, or null when no row has that
   * innerId; the read runs outside a transaction.
   */
  @Override
  public Object findByInnerId(final long innerId,
      final kotlin.coroutines.Continuation<? super CustomerSync> continuation) {
    final String _sql = "SELECT * from CustomerSync where innerId = ?";
    // The pooled query is bound with one argument and released in the finally block of call, after
    // the cursor is closed, so it must not be used afterwards.
    final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, innerId);
    return androidx.room.CoroutinesRoom.execute(__db, false, new Callable<CustomerSync>() {
      @Override
      public CustomerSync call() {
        final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up by name, so the SELECT * column order does not matter,
          // but a missing column makes the lookup throw.
          final int _cursorIndexOfCompanyCode = CursorUtil.getColumnIndexOrThrow(_cursor, "companyCode");
          final int _cursorIndexOfVatNo = CursorUtil.getColumnIndexOrThrow(_cursor, "vatNo");
          final int _cursorIndexOfClassificationId = CursorUtil.getColumnIndexOrThrow(_cursor, "classificationId");
          final int _cursorIndexOfDiscountAgreementCatalogId = CursorUtil.getColumnIndexOrThrow(_cursor, "discountAgreementCatalogId");
          final int _cursorIndexOfPaymentTermId = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentTermId");
          final int _cursorIndexOfMine = CursorUtil.getColumnIndexOrThrow(_cursor, "mine");
          final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
          final int _cursorIndexOfSystemNote = CursorUtil.getColumnIndexOrThrow(_cursor, "systemNote");
          final int _cursorIndexOfForeColor = CursorUtil.getColumnIndexOrThrow(_cursor, "foreColor");
          final int _cursorIndexOfBackColor = CursorUtil.getColumnIndexOrThrow(_cursor, "backColor");
          final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
          final int _cursorIndexOfOuterId = CursorUtil.getColumnIndexOrThrow(_cursor, "outerId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfInnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "innerId");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
          final int _cursorIndexOfCountryId = CursorUtil.getColumnIndexOrThrow(_cursor, "countryId");
          final int _cursorIndexOfCityId = CursorUtil.getColumnIndexOrThrow(_cursor, "cityId");
          final int _cursorIndexOfTel1 = CursorUtil.getColumnIndexOrThrow(_cursor, "tel1");
          final int _cursorIndexOfTel2 = CursorUtil.getColumnIndexOrThrow(_cursor, "tel2");
          final int _cursorIndexOfTelMob = CursorUtil.getColumnIndexOrThrow(_cursor, "telMob");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
          final int _cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(_cursor, "lon");
          final CustomerSync _result;
          // Only the first row is read; any further rows are ignored.
          if(_cursor.moveToFirst()) {
            final AddressSync _tmpAddress;
            // An AddressSync is created unless all nine embedded columns are NULL; a row whose
            // only non-NULL embedded column is tel1 yields an address with tel1 set, the other
            // strings null and gps null.
            if (! (_cursor.isNull(_cursorIndexOfAddress) && _cursor.isNull(_cursorIndexOfCountryId) && _cursor.isNull(_cursorIndexOfCityId) && _cursor.isNull(_cursorIndexOfTel1) && _cursor.isNull(_cursorIndexOfTel2) && _cursor.isNull(_cursorIndexOfTelMob) && _cursor.isNull(_cursorIndexOfEmail) && _cursor.isNull(_cursorIndexOfLat) && _cursor.isNull(_cursorIndexOfLon))) {
              final GpsSync _tmpGpsSync;
              // A GpsSync is created when lat or lon is non-NULL, mirroring how bind writes them,
              // so a stored lat of 54.7 with NULL lon reads back as gps with lat 54.7 and lon
              // null.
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
            // mine is checked with isNull first so that a NULL column stays null instead of
            // becoming a number.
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
          // Both resources are given back in the finally block even when mapping a row throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }
  
  /**
   * Updates every entity in the list with the shared update statement inside one transaction; an
   * empty list commits an empty transaction and changes nothing.
   */
  @Override
  public Object updateAll(final List<? extends CustomerSync> list,
      final kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
    return androidx.room.CoroutinesRoom.execute(__db, true, new Callable<kotlin.Unit>() {
      @Override
      public kotlin.Unit call() {
        __db.beginTransaction();
        try {
          // handleMultiple runs the bound update once per entity in list order.
          __updateAdapterOfAdminOrganization.handleMultiple(list);
          // Success is marked only after all updates ran, so an exception from any entity makes
          // endTransaction roll back the updates already done.
          __db.setTransactionSuccessful();
          return kotlin.Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }
  
  /**
   * Inserts the whole list in one transaction and delivers the row ids in list order, one per
   * entity.
   */
  @Override
  public Object insertAll(final List<? extends CustomerSync> list,
      final kotlin.coroutines.Continuation<? super List<Long>> continuation) {
    return androidx.room.CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      public List<Long> call() {
        __db.beginTransaction();
        try {
          // insertAndReturnIdsList runs the insert once per entity and collects each returned id.
          final List<Long> _result = __insertionAdapterOfAdminOrganization.insertAndReturnIdsList(list);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }
}
