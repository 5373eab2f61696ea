/*
 * Reads and writes CustomerReminder rows through Room and loads CustomerSync rows by innerId. The
 * constructor builds three statement adapters over one database handle: an insert that skips
 * conflicting rows, a delete by innerId and an update by innerId. insertReminder, updateReminder
 * and deleteReminder each pass an object built from this DAO and the reminder to
 * CoroutinesRoom.execute with the transaction flag set. CustomerReminderInsertCallable reaches
 * back into the public __db and insertion adapter fields. loadCustomerSyncs fills a caller's
 * LongSparseArray in place, splitting large key sets into batches of 999 before querying.
 */
package app.sync2;

import androidx.room.util.CursorUtil;
import android.database.Cursor;

import lt.evtaro.datalib.models.dgs.customer.CustomerReminder;
import lt.evtaro.datalib.models.dgs.customer.sync.AddressSync;
import lt.evtaro.datalib.models.dgs.customer.sync.CustomerSync;
import lt.evtaro.datalib.models.dgs.customer.sync.GpsSync;

public final class CustomerReminderDao extends BaseCustomerReminderDao {
  /**
   * Handle that every adapter and query here runs on; callables in this package use it directly to
   * begin and end their transactions, so it has to be the same object the adapters were built
   * with.
   */
  public final androidx.room.RoomDatabase __db;
  /** The same database under the name the loaders use. */
  public final androidx.room.RoomDatabase database;

  /**
   * Public so that CustomerReminderInsertCallable can call insertAndReturnId inside its own
   * transaction.
   */
  public final androidx.room.EntityInsertionAdapter<CustomerReminder> __insertionAdapterOfCustomerReminder;

  public final androidx.room.EntityDeletionOrUpdateAdapter<CustomerReminder> __deletionAdapterOfCustomerReminder;

  public final androidx.room.EntityDeletionOrUpdateAdapter<CustomerReminder> __updateAdapterOfCustomerReminder;

  public CustomerReminderDao(androidx.room.RoomDatabase __db) {
    this.__db = __db;
    this.database = __db;
    this.__insertionAdapterOfCustomerReminder = new androidx.room.EntityInsertionAdapter(__db) {
      @Override
      public String createQuery() {
        // OR IGNORE skips a row that breaks a key or uniqueness constraint instead of raising an
        // error. nullif(?, 0) turns an innerId of 0 into NULL, so a reminder that has no key yet
        // is never written with key 0.
        return "INSERT OR IGNORE INTO `CustomerReminder` (`date`,`customerInnerId`,`completed`,`note`,`code`,`outerId`,`name`,`innerId`) VALUES (?,?,?,?,?,?,?,nullif(?, 0))";
      }

      // Binds fields in the same order as the column list in createQuery, 1 date through 8
      // innerId; changing one order without the other writes values into the wrong columns.
      @Override
      public void bind(androidx.sqlite.db.SupportSQLiteStatement stmt, Object o) {
        CustomerReminder value = (CustomerReminder) o;
        if (value.getDate() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getDate());
        }
        if (value.getCustomerInnerId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getCustomerInnerId());
        }
        // SQLite has no boolean type, so completed is stored as 1 or 0.
        final int _tmp = value.isCompleted() ? 1 : 0;
        stmt.bindLong(3, _tmp);
        if (value.getNote() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getNote());
        }
        if (value.getCode() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCode());
        }
        if (value.getOuterId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getOuterId());
        }
        if (value.getName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getName());
        }
        // innerId is a primitive and is bound without a null check; a value of 0 reaches the
        // nullif in the SQL.
        stmt.bindLong(8, value.getInnerId());
      }
    };
    // Only innerId is bound, so the other fields of the passed reminder play no part in choosing
    // the row to delete.
    this.__deletionAdapterOfCustomerReminder = new androidx.room.EntityDeletionOrUpdateAdapter(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `CustomerReminder` WHERE `innerId` = ?";
      }

      @Override
      public void bind(androidx.sqlite.db.SupportSQLiteStatement stmt, Object o) {
        stmt.bindLong(1, ((CustomerReminder) o).getInnerId());
      }
    };
    this.__updateAdapterOfCustomerReminder = new androidx.room.EntityDeletionOrUpdateAdapter(__db) {
      @Override
      public String createQuery() {
        // Unlike the insert, OR ABORT makes a constraint violation fail the statement with an
        // error instead of skipping the row.
        return "UPDATE OR ABORT `CustomerReminder` SET `date` = ?,`customerInnerId` = ?,`completed` = ?,`note` = ?,`code` = ?,`outerId` = ?,`name` = ?,`innerId` = ? WHERE `innerId` = ?";
      }

      @Override
      public void bind(androidx.sqlite.db.SupportSQLiteStatement stmt, Object o) {
        CustomerReminder value = (CustomerReminder) o;
        if (value.getDate() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getDate());
        }
        if (value.getCustomerInnerId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getCustomerInnerId());
        }
        final int _tmp = value.isCompleted() ? 1 : 0;
        stmt.bindLong(3, _tmp);
        if (value.getNote() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getNote());
        }
        if (value.getCode() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCode());
        }
        if (value.getOuterId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getOuterId());
        }
        if (value.getName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getName());
        }
        // Parameters 8 and 9 both take getInnerId, so SET writes the key back unchanged and WHERE
        // finds the row by that same key; a reminder whose innerId matches no row changes nothing.
        stmt.bindLong(8, value.getInnerId());
        stmt.bindLong(9, value.getInnerId());
      }
    };
  }

  /**
   * The result handed to the continuation is the row id that CustomerReminderInsertCallable
   * returns, boxed as a Long.
   */
  public Object insertReminder(CustomerReminder o, kotlin.coroutines.Continuation arg1) {
    CustomerReminder reminder = (CustomerReminder) o;
    return androidx.room.CoroutinesRoom.execute(__db, true, new CustomerReminderInsertCallable(this, reminder), arg1);
  }

  public Object updateReminder(CustomerReminder o, kotlin.coroutines.Continuation arg1) {
    CustomerReminder reminder = (CustomerReminder) o;
    return androidx.room.CoroutinesRoom.execute(__db, true, new CustomerReminderInsertTask(this, reminder), arg1);
  }

  /**
   * The caller passes a map whose keys are the innerIds wanted; values are overwritten in place
   * with CustomerSync objects read from the table. On the single-query path a key with no row
   * keeps its old value, while on the batched path putAll overwrites it with null. An empty map
   * returns without touching the database.
   */
  public final void loadCustomerSyncs(final androidx.collection.LongSparseArray<CustomerSync> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // too many keys for one query: load them in batches of 999
    if (_map.size() > 999) {
      // Each batch gets its own map with null values, so the recursive call sees at most 999 keys
      // and takes the single-query path below.
      androidx.collection.LongSparseArray<CustomerSync> _tmpInnerMap = new androidx.collection.LongSparseArray<CustomerSync>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      int _limit = _map.size();
      // For 2500 keys: two batches of 999 are loaded inside the loop, and the remaining 502 are
      // loaded after it.
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          loadCustomerSyncs(_tmpInnerMap);
          // putAll copies the whole batch back, including the null values of keys that had no row.
          _map.putAll(_tmpInnerMap);
          _tmpInnerMap = new androidx.collection.LongSparseArray<CustomerSync>(999);
          _tmpIndex = 0;
        }
      }
      // Loads the last partial batch; skipped when the key count is an exact multiple of 999.
      if (_tmpIndex > 0) {
        loadCustomerSyncs(_tmpInnerMap);
        _map.putAll(_tmpInnerMap);
      }
      return;
    }
    StringBuilder _stringBuilder = new StringBuilder();
    // appendPlaceholders adds one placeholder per key, so three keys give IN (?,?,?).
    _stringBuilder.append("SELECT `companyCode`,`vatNo`,`classificationId`,`discountAgreementCatalogId`,`paymentTermId`,`mine`,`note`,`systemNote`,`foreColor`,`backColor`,`code`,`outerId`,`name`,`innerId`,`address`,`countryId`,`cityId`,`tel1`,`tel2`,`telMob`,`email`,`lat`,`lon` FROM `CustomerSync` WHERE `innerId` IN (");
    final int _inputSize = _map.size();
    androidx.room.util.StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final androidx.room.RoomSQLiteQuery _stmt = androidx.room.RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Keys are bound in the map's key order starting at parameter 1, matching the placeholders one
    // for one.
    for (int i = 0; i < _map.size(); i++) {
      long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _stmt, false, null);
    try {
      // getColumnIndex returns -1 for a column the result lacks; without the key column no row can
      // be matched to the map, so the method returns and the finally block still closes the
      // cursor.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "innerId");
      if (_itemKeyIndex == -1) {
        return;
      }
      // Each of these may also be -1; the matching setter is then skipped and the CustomerSync
      // keeps its default for that field.
      final int _cursorIndexOfCompanyCode = CursorUtil.getColumnIndex(_cursor, "companyCode");
      final int _cursorIndexOfVatNo = CursorUtil.getColumnIndex(_cursor, "vatNo");
      final int _cursorIndexOfClassificationId = CursorUtil.getColumnIndex(_cursor, "classificationId");
      final int _cursorIndexOfDiscountAgreementCatalogId = CursorUtil.getColumnIndex(_cursor, "discountAgreementCatalogId");
      final int _cursorIndexOfPaymentTermId = CursorUtil.getColumnIndex(_cursor, "paymentTermId");
      final int _cursorIndexOfMine = CursorUtil.getColumnIndex(_cursor, "mine");
      final int _cursorIndexOfNote = CursorUtil.getColumnIndex(_cursor, "note");
      final int _cursorIndexOfSystemNote = CursorUtil.getColumnIndex(_cursor, "systemNote");
      final int _cursorIndexOfForeColor = CursorUtil.getColumnIndex(_cursor, "foreColor");
      final int _cursorIndexOfBackColor = CursorUtil.getColumnIndex(_cursor, "backColor");
      final int _cursorIndexOfCode = CursorUtil.getColumnIndex(_cursor, "code");
      final int _cursorIndexOfOuterId = CursorUtil.getColumnIndex(_cursor, "outerId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndex(_cursor, "name");
      final int _cursorIndexOfInnerId = CursorUtil.getColumnIndex(_cursor, "innerId");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndex(_cursor, "address");
      final int _cursorIndexOfCountryId = CursorUtil.getColumnIndex(_cursor, "countryId");
      final int _cursorIndexOfCityId = CursorUtil.getColumnIndex(_cursor, "cityId");
      final int _cursorIndexOfTel1 = CursorUtil.getColumnIndex(_cursor, "tel1");
      final int _cursorIndexOfTel2 = CursorUtil.getColumnIndex(_cursor, "tel2");
      final int _cursorIndexOfTelMob = CursorUtil.getColumnIndex(_cursor, "telMob");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndex(_cursor, "email");
      final int _cursorIndexOfLat = CursorUtil.getColumnIndex(_cursor, "lat");
      final int _cursorIndexOfLon = CursorUtil.getColumnIndex(_cursor, "lon");
      while (_cursor.moveToNext()) {
        // Rows with a NULL innerId are skipped, and containsKey drops any row whose key was not
        // asked for.
        if (!_cursor.isNull(_itemKeyIndex)) {
          final long _tmpKey = _cursor.getLong(_itemKeyIndex);
          if (_map.containsKey(_tmpKey)) {
            final AddressSync _tmpAddress;
            // An AddressSync is built only if at least one of its nine columns is present and
            // non-null; otherwise the customer's address is null. A row whose only non-null
            // address column is lat yields an AddressSync whose string fields are null and whose
            // GpsSync has lat set and lon null.
            if (_cursorIndexOfAddress != -1 && !_cursor.isNull(_cursorIndexOfAddress) || _cursorIndexOfCountryId != -1 && !_cursor.isNull(_cursorIndexOfCountryId) || _cursorIndexOfCityId != -1 && !_cursor.isNull(_cursorIndexOfCityId) || _cursorIndexOfTel1 != -1 && !_cursor.isNull(_cursorIndexOfTel1) || _cursorIndexOfTel2 != -1 && !_cursor.isNull(_cursorIndexOfTel2) || _cursorIndexOfTelMob != -1 && !_cursor.isNull(_cursorIndexOfTelMob) || _cursorIndexOfEmail != -1 && !_cursor.isNull(_cursorIndexOfEmail) || _cursorIndexOfLat != -1 && !_cursor.isNull(_cursorIndexOfLat) || _cursorIndexOfLon != -1 && !_cursor.isNull(_cursorIndexOfLon)) {
              final GpsSync _tmpGps;
              // GpsSync follows the same rule over lat and lon alone, so an address with no
              // coordinates gets a null gps.
              if (_cursorIndexOfLat != -1 && !_cursor.isNull(_cursorIndexOfLat) || _cursorIndexOfLon != -1 && !_cursor.isNull(_cursorIndexOfLon)) {
                _tmpGps = new GpsSync();
                if (_cursorIndexOfLat != -1) {
                  final Double _tmpLat;
                  if (_cursor.isNull(_cursorIndexOfLat)) {
                    _tmpLat = null;
                  } else {
                    // Read into a boxed Double so that a NULL column stays null instead of
                    // becoming 0.0.
                    _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
                  }
                  _tmpGps.setLat(_tmpLat);
                }
                if (_cursorIndexOfLon != -1) {
                  final Double _tmpLon;
                  if (_cursor.isNull(_cursorIndexOfLon)) {
                    _tmpLon = null;
                  } else {
                    _tmpLon = _cursor.getDouble(_cursorIndexOfLon);
                  }
                  _tmpGps.setLon(_tmpLon);
                }
              } else {
                _tmpGps = null;
              }
              _tmpAddress = new AddressSync();
              if (_cursorIndexOfAddress != -1) {
                // String columns are set without a null check; a NULL column gives null from
                // getString.
                _tmpAddress.setAddress(_cursor.getString(_cursorIndexOfAddress));
              }
              if (_cursorIndexOfCountryId != -1) {
                _tmpAddress.setCountryId(_cursor.getString(_cursorIndexOfCountryId));
              }
              if (_cursorIndexOfCityId != -1) {
                _tmpAddress.setCityId(_cursor.getString(_cursorIndexOfCityId));
              }
              if (_cursorIndexOfTel1 != -1) {
                _tmpAddress.setTel1(_cursor.getString(_cursorIndexOfTel1));
              }
              if (_cursorIndexOfTel2 != -1) {
                _tmpAddress.setTel2(_cursor.getString(_cursorIndexOfTel2));
              }
              if (_cursorIndexOfTelMob != -1) {
                _tmpAddress.setTelMob(_cursor.getString(_cursorIndexOfTelMob));
              }
              if (_cursorIndexOfEmail != -1) {
                _tmpAddress.setEmail(_cursor.getString(_cursorIndexOfEmail));
              }
              _tmpAddress.setGps(_tmpGps);
            } else {
              _tmpAddress = null;
            }
            final CustomerSync _item_1 = new CustomerSync();
            if (_cursorIndexOfCompanyCode != -1) {
              _item_1.setCompanyCode(_cursor.getString(_cursorIndexOfCompanyCode));
            }
            if (_cursorIndexOfVatNo != -1) {
              _item_1.setVatNo(_cursor.getString(_cursorIndexOfVatNo));
            }
            if (_cursorIndexOfClassificationId != -1) {
              _item_1.setClassificationId(_cursor.getString(_cursorIndexOfClassificationId));
            }
            if (_cursorIndexOfDiscountAgreementCatalogId != -1) {
              _item_1.setDiscountAgreementCatalogId(_cursor.getString(_cursorIndexOfDiscountAgreementCatalogId));
            }
            if (_cursorIndexOfPaymentTermId != -1) {
              _item_1.setPaymentTermId(_cursor.getString(_cursorIndexOfPaymentTermId));
            }
            if (_cursorIndexOfMine != -1) {
              // A boxed Integer likewise keeps NULL apart from 0.
              final Integer _tmpMine;
              if (_cursor.isNull(_cursorIndexOfMine)) {
                _tmpMine = null;
              } else {
                _tmpMine = _cursor.getInt(_cursorIndexOfMine);
              }
              _item_1.setMine(_tmpMine);
            }
            if (_cursorIndexOfNote != -1) {
              _item_1.setNote(_cursor.getString(_cursorIndexOfNote));
            }
            if (_cursorIndexOfSystemNote != -1) {
              _item_1.setSystemNote(_cursor.getString(_cursorIndexOfSystemNote));
            }
            if (_cursorIndexOfForeColor != -1) {
              _item_1.setForeColor(_cursor.getString(_cursorIndexOfForeColor));
            }
            if (_cursorIndexOfBackColor != -1) {
              _item_1.setBackColor(_cursor.getString(_cursorIndexOfBackColor));
            }
            if (_cursorIndexOfCode != -1) {
              _item_1.setCode(_cursor.getString(_cursorIndexOfCode));
            }
            if (_cursorIndexOfOuterId != -1) {
              _item_1.setOuterId(_cursor.getString(_cursorIndexOfOuterId));
            }
            if (_cursorIndexOfName != -1) {
              _item_1.setName(_cursor.getString(_cursorIndexOfName));
            }
            if (_cursorIndexOfInnerId != -1) {
              _item_1.setInnerId(_cursor.getLong(_cursorIndexOfInnerId));
            }
            _item_1.setAddress(_tmpAddress);
            // Replaces the map's value for this key; if two rows carried the same innerId, the
            // later row would win.
            _map.put(_tmpKey, _item_1);
          }
        }
      }
    } finally {
      // Runs on every exit, including the early return when the innerId column is missing.
      _cursor.close();
    }
  }

  public Object deleteReminder(CustomerReminder o, kotlin.coroutines.Continuation arg1) {
    final CustomerReminder reminder = (CustomerReminder) o;
    return androidx.room.CoroutinesRoom.execute(__db, true, new DeleteCustomerReminderCallable(this, reminder), arg1);
  }
}
