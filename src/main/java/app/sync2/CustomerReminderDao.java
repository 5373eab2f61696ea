package app.sync2;

import android.database.Cursor;

import lt.evtaro.datalib.models.dgs.customer.CustomerReminder;
import lt.evtaro.datalib.models.dgs.customer.sync.AddressSync;
import lt.evtaro.datalib.models.dgs.customer.sync.CustomerSync;
import lt.evtaro.datalib.models.dgs.customer.sync.GpsSync;

/**
 * DAO for CustomerReminder rows, plus a batched loader that fills CustomerSync objects keyed by
 * innerId.
 */
public final class CustomerReminderDao extends BaseCustomerReminderDao {
  public final s1.i_2 __db;

  public final s1.d_2<CustomerReminder> __insertionAdapterOfCustomerReminder;

  public final s1.c_2<CustomerReminder> __deletionAdapterOfCustomerReminder;

  public final s1.c_2<CustomerReminder> __updateAdapterOfCustomerReminder;

  public CustomerReminderDao(s1.i_2 __db) {
    this.__db = __db;
    // Insert adapter: rows whose key already exists are skipped by OR IGNORE rather than replaced
    // or failing.
    this.__insertionAdapterOfCustomerReminder = new s1.d_2(__db) {
      @Override
      public String b() {
        // nullif(?, 0) turns an innerId of 0 into NULL, so an unsaved reminder gets a fresh row id
        // from the table instead of colliding on key 0.
        return "INSERT OR IGNORE INTO `CustomerReminder` (`date`,`customerInnerId`,`completed`,`note`,`code`,`outerId`,`name`,`innerId`) VALUES (?,?,?,?,?,?,?,nullif(?, 0))";
      }

      @Override
      public void d(w1.f_2 stmt, Object o) {
        CustomerReminder value = (CustomerReminder) o;
        // Each nullable field binds SQL NULL explicitly; binding a Java null string would not be
        // accepted by the statement.
        if (value.getDate() == null) {
          stmt.f.bindNull(1);
        } else {
          stmt.f.bindString(1, value.getDate());
        }
        if (value.getCustomerInnerId() == null) {
          stmt.f.bindNull(2);
        } else {
          stmt.f.bindLong(2, value.getCustomerInnerId());
        }
        // SQLite has no boolean type, so completed is stored as 1 or 0.
        final int _tmp = value.isCompleted() ? 1 : 0;
        stmt.f.bindLong(3, _tmp);
        if (value.getNote() == null) {
          stmt.f.bindNull(4);
        } else {
          stmt.f.bindString(4, value.getNote());
        }
        if (value.getCode() == null) {
          stmt.f.bindNull(5);
        } else {
          stmt.f.bindString(5, value.getCode());
        }
        if (value.getOuterId() == null) {
          stmt.f.bindNull(6);
        } else {
          stmt.f.bindString(6, value.getOuterId());
        }
        if (value.getName() == null) {
          stmt.f.bindNull(7);
        } else {
          stmt.f.bindString(7, value.getName());
        }
        // innerId is a primitive and is always bound; a value of 0 becomes NULL through nullif in
        // the SQL.
        stmt.f.bindLong(8, value.getInnerId());
      }
    };
    // Deletion matches on innerId alone, so only the key of the passed reminder matters.
    this.__deletionAdapterOfCustomerReminder = new s1.c_2(__db) {
      @Override
      public String b() {
        return "DELETE FROM `CustomerReminder` WHERE `innerId` = ?";
      }

      @Override
      public void d(w1.f_2 stmt, Object o) {
        stmt.f.bindLong(1, ((CustomerReminder) o).getInnerId());
      }
    };
    // Update adapter: OR ABORT fails the statement if a constraint is broken instead of silently
    // skipping the row.
    this.__updateAdapterOfCustomerReminder = new s1.c_2(__db) {
      @Override
      public String b() {
        // innerId appears twice: once as a column to set and once in WHERE, so the row is
        // rewritten with the same key.
        return "UPDATE OR ABORT `CustomerReminder` SET `date` = ?,`customerInnerId` = ?,`completed` = ?,`note` = ?,`code` = ?,`outerId` = ?,`name` = ?,`innerId` = ? WHERE `innerId` = ?";
      }

      @Override
      public void d(w1.f_2 stmt, Object o) {
        CustomerReminder value = (CustomerReminder) o;
        if (value.getDate() == null) {
          stmt.f.bindNull(1);
        } else {
          stmt.f.bindString(1, value.getDate());
        }
        if (value.getCustomerInnerId() == null) {
          stmt.f.bindNull(2);
        } else {
          stmt.f.bindLong(2, value.getCustomerInnerId());
        }
        final int _tmp = value.isCompleted() ? 1 : 0;
        stmt.f.bindLong(3, _tmp);
        if (value.getNote() == null) {
          stmt.f.bindNull(4);
        } else {
          stmt.f.bindString(4, value.getNote());
        }
        if (value.getCode() == null) {
          stmt.f.bindNull(5);
        } else {
          stmt.f.bindString(5, value.getCode());
        }
        if (value.getOuterId() == null) {
          stmt.f.bindNull(6);
        } else {
          stmt.f.bindString(6, value.getOuterId());
        }
        if (value.getName() == null) {
          stmt.f.bindNull(7);
        } else {
          stmt.f.bindString(7, value.getName());
        }
        // Positions 8 and 9 both take innerId; the binding order must match the placeholder order
        // in the SQL above.
        stmt.f.bindLong(8, value.getInnerId());
        stmt.f.bindLong(9, value.getInnerId());
      }
    };
  }

  /**
   * Runs the insert in a transaction through the callable; the result is the new row id, or -1
   * when OR IGNORE skipped it.
   */
  public Object insertReminder(Object o, a6.d_2 arg1) {
    CustomerReminder reminder = (CustomerReminder) o;
    return b7.b_2.t(__db, true, new CustomerReminderInsertCallable(this, reminder), arg1);
  }

  public Object updateReminder(Object o, a6.d_2 arg1) {
    CustomerReminder reminder = (CustomerReminder) o;
    return b7.b_2.t(__db, true, new UpdateCustomerReminderCallable(this, reminder), arg1);
  }

  /**
   * Fills each key of _map with the CustomerSync row having that innerId; keys with no matching
   * row keep their existing value.
   */
  public final void loadCustomerSyncs(final h0.d_2<CustomerSync> _map) {
    // An empty map needs no query.
    if (_map.h()) {
      return;
    }
    // too many keys for one query: load them in batches of 999
    if (_map.l() > 999) {
      h0.d_2<CustomerSync> _tmpInnerMap = new h0.d_2<CustomerSync>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      int _limit = _map.l();
      while (_mapIndex < _limit) {
        // Only keys are copied; values start as null and are filled by the recursive call.
        _tmpInnerMap.j(_map.i(_mapIndex), null);
        _mapIndex++;
        _tmpIndex++;
        // Example: 2500 keys run as batches of 999, 999 and 502, each merged back into _map.
        if (_tmpIndex == 999) {
          loadCustomerSyncs(_tmpInnerMap);
          _map.k(_tmpInnerMap);
          _tmpInnerMap = new h0.d_2<CustomerSync>(999);
          _tmpIndex = 0;
        }
      }
      // Flushes the last partial batch, which would otherwise be dropped.
      if (_tmpIndex > 0) {
        loadCustomerSyncs(_tmpInnerMap);
        _map.k(_tmpInnerMap);
      }
      return;
    }
    StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("SELECT `companyCode`,`vatNo`,`classificationId`,`discountAgreementCatalogId`,`paymentTermId`,`mine`,`note`,`systemNote`,`foreColor`,`backColor`,`code`,`outerId`,`name`,`innerId`,`address`,`countryId`,`cityId`,`tel1`,`tel2`,`telMob`,`email`,`lat`,`lon` FROM `CustomerSync` WHERE `innerId` IN (");
    final int _inputSize = _map.l();
    // Appends one "?" placeholder per key, comma separated, to form the IN list.
    c0.g_2.m(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final s1.n_2 _stmt = s1.n_2.x(_sql, _argCount);
    int _argIndex = 1;
    // Placeholders are 1-based, so binding starts at index 1.
    for (int i = 0; i < _map.l(); i++) {
      long _item = _map.i(i);
      _stmt.c0(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = u1.b_2.b(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = a.f_2.s(_cursor, "innerId");
      // Without an innerId column no row can be matched to a key, so nothing is loaded.
      if (_itemKeyIndex == -1) {
        return;
      }
      // A result of -1 means the column is absent from the cursor; each setter below is skipped
      // for such columns.
      final int _cursorIndexOfCompanyCode = a.f_2.s(_cursor, "companyCode");
      final int _cursorIndexOfVatNo = a.f_2.s(_cursor, "vatNo");
      final int _cursorIndexOfClassificationId = a.f_2.s(_cursor, "classificationId");
      final int _cursorIndexOfDiscountAgreementCatalogId = a.f_2.s(_cursor, "discountAgreementCatalogId");
      final int _cursorIndexOfPaymentTermId = a.f_2.s(_cursor, "paymentTermId");
      final int _cursorIndexOfMine = a.f_2.s(_cursor, "mine");
      final int _cursorIndexOfNote = a.f_2.s(_cursor, "note");
      final int _cursorIndexOfSystemNote = a.f_2.s(_cursor, "systemNote");
      final int _cursorIndexOfForeColor = a.f_2.s(_cursor, "foreColor");
      final int _cursorIndexOfBackColor = a.f_2.s(_cursor, "backColor");
      final int _cursorIndexOfCode = a.f_2.s(_cursor, "code");
      final int _cursorIndexOfOuterId = a.f_2.s(_cursor, "outerId");
      final int _cursorIndexOfName = a.f_2.s(_cursor, "name");
      final int _cursorIndexOfInnerId = a.f_2.s(_cursor, "innerId");
      final int _cursorIndexOfAddress = a.f_2.s(_cursor, "address");
      final int _cursorIndexOfCountryId = a.f_2.s(_cursor, "countryId");
      final int _cursorIndexOfCityId = a.f_2.s(_cursor, "cityId");
      final int _cursorIndexOfTel1 = a.f_2.s(_cursor, "tel1");
      final int _cursorIndexOfTel2 = a.f_2.s(_cursor, "tel2");
      final int _cursorIndexOfTelMob = a.f_2.s(_cursor, "telMob");
      final int _cursorIndexOfEmail = a.f_2.s(_cursor, "email");
      final int _cursorIndexOfLat = a.f_2.s(_cursor, "lat");
      final int _cursorIndexOfLon = a.f_2.s(_cursor, "lon");
      while (_cursor.moveToNext()) {
        if (!_cursor.isNull(_itemKeyIndex)) {
          final long _tmpKey = _cursor.getLong(_itemKeyIndex);
          // Rows whose key is not in the map are ignored.
          if (_map.d(_tmpKey)) {
            final AddressSync _tmpAddress;
            // An AddressSync is built only if at least one address, contact or coordinate column
            // is non-null; otherwise the address stays null.
            if (_cursorIndexOfAddress != -1 && !_cursor.isNull(_cursorIndexOfAddress) || _cursorIndexOfCountryId != -1 && !_cursor.isNull(_cursorIndexOfCountryId) || _cursorIndexOfCityId != -1 && !_cursor.isNull(_cursorIndexOfCityId) || _cursorIndexOfTel1 != -1 && !_cursor.isNull(_cursorIndexOfTel1) || _cursorIndexOfTel2 != -1 && !_cursor.isNull(_cursorIndexOfTel2) || _cursorIndexOfTelMob != -1 && !_cursor.isNull(_cursorIndexOfTelMob) || _cursorIndexOfEmail != -1 && !_cursor.isNull(_cursorIndexOfEmail) || _cursorIndexOfLat != -1 && !_cursor.isNull(_cursorIndexOfLat) || _cursorIndexOfLon != -1 && !_cursor.isNull(_cursorIndexOfLon)) {
              final GpsSync _tmpGps;
              // Likewise GpsSync exists only when lat or lon holds a value, so an address without
              // coordinates carries a null gps.
              if (_cursorIndexOfLat != -1 && !_cursor.isNull(_cursorIndexOfLat) || _cursorIndexOfLon != -1 && !_cursor.isNull(_cursorIndexOfLon)) {
                _tmpGps = new GpsSync();
                if (_cursorIndexOfLat != -1) {
                  final Double _tmpLat;
                  if (_cursor.isNull(_cursorIndexOfLat)) {
                    _tmpLat = null;
                  } else {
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
              // mine is a nullable Integer, so SQL NULL is kept as null rather than read as 0.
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
            _map.j(_tmpKey, _item_1);
          }
        }
      }
    } finally {
      // Closed in finally so an exception while reading rows does not leak the cursor.
      _cursor.close();
    }
  }
}
