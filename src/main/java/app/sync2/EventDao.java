/*
 * Stores and reads Event rows through Room on a RoomDatabase. The constructor builds an insert
 * adapter and an update adapter whose bind methods map each Event field to a numbered parameter,
 * splitting the Gps object into lat and lon. saveEvent and updateEvent hand the writes to
 * coroutine callables run inside a transaction. getAllEvents and getEventsWithoutOuterId acquire a
 * SELECT over Event and pass it to EventListQuery without a transaction. The three load methods
 * fill a caller-supplied LongSparseArray, keyed by innerId, with ContactSync, CustomerSync or
 * EventType objects, querying at most 999 keys at a time.
 */
package app.sync2;

import android.database.Cursor;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.coroutines.Continuation;
import androidx.collection.LongSparseArray;
import androidx.room.CoroutinesRoom;
import androidx.room.util.DBUtil;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.util.StringUtil;
import androidx.room.util.CursorUtil;

import lt.evtaro.datalib.models.dgs.ModelBase;
import lt.evtaro.datalib.models.dgs.customer.sync.AddressSync;
import lt.evtaro.datalib.models.dgs.customer.sync.ContactSync;
import lt.evtaro.datalib.models.dgs.customer.sync.CustomerSync;
import lt.evtaro.datalib.models.dgs.customer.sync.GpsSync;
import lt.evtaro.datalib.models.dgs.event.Event;
import lt.evtaro.datalib.models.dgs.event.EventType;

public final class EventDao extends EventQueries {
  public final RoomDatabase database;

  /**
   * Writes one Event with INSERT OR IGNORE, so a row that breaks a constraint is skipped silently
   * instead of raising an error.
   */
  public final EntityInsertionAdapter<Event> insertAdapter;

  /**
   * Rewrites every column of the row matched by innerId. UPDATE OR ABORT makes a constraint
   * violation fail the statement and undo that statement's changes.
   */
  public final EntityDeletionOrUpdateAdapter<Event> updateAdapter;

  public EventDao(RoomDatabase database) {
    this.database = database;
    this.insertAdapter = new EntityInsertionAdapter<Event>(database) {
      @Override
      public String createQuery() {
        // nullif(?, 0) stores NULL instead of 0 for innerId. If innerId is the table's INTEGER
        // PRIMARY KEY, SQLite then assigns a fresh rowid in its place.
        return "INSERT OR IGNORE INTO `Event` (`startDate`,`endDate`,`customerInnerId`,`customerContactInnerId`,`eventTypeInnerId`,`note`,`code`,`outerId`,`name`,`innerId`,`lat`,`lon`) VALUES (?,?,?,?,?,?,?,?,?,nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, Event value) {
        if (value.getStartDate() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getStartDate());
        }
        if (value.getEndDate() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getEndDate());
        }
        if (value.getCustomerInnerId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, value.getCustomerInnerId());
        }
        if (value.getCustomerContactInnerId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, value.getCustomerContactInnerId());
        }
        if (value.getEventTypeInnerId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, value.getEventTypeInnerId());
        }
        if (value.getNote() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getNote());
        }
        if (value.getCode() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getCode());
        }
        if (value.getOuterId() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.getOuterId());
        }
        if (value.getName() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, value.getName());
        }
        // innerId is a primitive long with no null case. The SQL's nullif handles the 0 value.
        statement.bindLong(10, value.getInnerId());
        GpsSync _tmpGps = value.getGps();
        // A missing Gps object and a Gps with both coordinates null are stored the same way: NULL
        // in both lat and lon.
        if (_tmpGps != null) {
          if (_tmpGps.getLat() == null) {
            statement.bindNull(11);
          } else {
            statement.bindDouble(11, _tmpGps.getLat());
          }
          if (_tmpGps.getLon() == null) {
            statement.bindNull(12);
          } else {
            statement.bindDouble(12, _tmpGps.getLon());
          }
        } else {
          statement.bindNull(11);
          statement.bindNull(12);
        }
      }
    };
    new AtomicBoolean(false);
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<Event>(database) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `Event` SET `startDate` = ?,`endDate` = ?,`customerInnerId` = ?,`customerContactInnerId` = ?,`eventTypeInnerId` = ?,`note` = ?,`code` = ?,`outerId` = ?,`name` = ?,`innerId` = ?,`lat` = ?,`lon` = ? WHERE `innerId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, Event value) {
        if (value.getStartDate() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getStartDate());
        }
        if (value.getEndDate() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getEndDate());
        }
        if (value.getCustomerInnerId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, value.getCustomerInnerId());
        }
        if (value.getCustomerContactInnerId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, value.getCustomerContactInnerId());
        }
        if (value.getEventTypeInnerId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, value.getEventTypeInnerId());
        }
        if (value.getNote() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getNote());
        }
        if (value.getCode() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getCode());
        }
        if (value.getOuterId() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.getOuterId());
        }
        if (value.getName() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, value.getName());
        }
        // SET writes innerId back into itself, so the row's key stays the same.
        statement.bindLong(10, value.getInnerId());
        GpsSync _tmpGps = value.getGps();
        if (_tmpGps != null) {
          if (_tmpGps.getLat() == null) {
            statement.bindNull(11);
          } else {
            statement.bindDouble(11, _tmpGps.getLat());
          }
          if (_tmpGps.getLon() == null) {
            statement.bindNull(12);
          } else {
            statement.bindDouble(12, _tmpGps.getLon());
          }
        } else {
          statement.bindNull(11);
          statement.bindNull(12);
        }
        // Parameter 13 selects the row. An Event whose innerId matches no row updates nothing and
        // raises no error.
        statement.bindLong(13, value.getInnerId());
      }
    };
  }

  @Override
  public Object saveEvent(ModelBase chop, Continuation continuation) {
    return CoroutinesRoom.execute(database, true, new EventInsertCallable(this, (Event) chop), continuation);
  }

  /**
   * Fills _map in place. The caller adds each wanted ContactSync innerId as a key, and each key
   * found in the table gets a new ContactSync built from its row. Keys with no matching row keep
   * the value they already had. The method returns nothing; results come back only through the
   * map.
   */
  public final void loadContacts(final LongSparseArray<ContactSync> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // Too many keys for one query: load them in batches of 999
    if (_map.size() > 999) {
      // 999 matches SQLite's traditional default limit on bound parameters per statement. For
      // example, 2,500 keys make batches of 999, 999 and 502. Each recursive call sees at most 999
      // keys and therefore takes the single-query path below.
      LongSparseArray<ContactSync> _tmpInnerMap = new LongSparseArray<ContactSync>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          loadContacts(_tmpInnerMap);
          // The batch's keys all come from _map, so putAll only replaces values of existing keys.
          // The key order that keyAt reads in this loop therefore stays stable.
          _map.putAll(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ContactSync>(999);
          _tmpIndex = 0;
        }
      }
      // Flushes the last partial batch. With exactly 1,998 keys, _tmpIndex is 0 here and no empty
      // query is run.
      if (_tmpIndex > 0) {
        loadContacts(_tmpInnerMap);
        _map.putAll(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("SELECT `customerOuterId`,`surname`,`position`,`main`,`telMob`,`email`,`customerInnerId`,`code`,`outerId`,`name`,`innerId` FROM `ContactSync` WHERE `innerId` IN (");
    final int _inputSize = _map.size();
    // Appends one placeholder per key; for example, 3 keys give IN (?,?,?).
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The argument count equals the key count, so the acquired query has exactly one slot per
    // placeholder.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Keys are bound in keyAt order, which is LongSparseArray's ascending key order. The IN match
    // does not depend on that order.
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    // false requests no in-memory copy of the cursor, and null passes no cancellation signal.
    final Cursor _cursor = DBUtil.query(database, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "innerId");
      // Without an innerId column, no row can be matched to a key, so the map is left unchanged.
      if (_itemKeyIndex == -1) {
        return;
      }
      // Any of these indexes may also be -1. The setter for that field is then skipped.
      final int _cursorIndexOfCustomerOuterId = CursorUtil.getColumnIndex(_cursor, "customerOuterId");
      final int _cursorIndexOfSurname = CursorUtil.getColumnIndex(_cursor, "surname");
      final int _cursorIndexOfPosition = CursorUtil.getColumnIndex(_cursor, "position");
      final int _cursorIndexOfMain = CursorUtil.getColumnIndex(_cursor, "main");
      final int _cursorIndexOfTelMob = CursorUtil.getColumnIndex(_cursor, "telMob");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndex(_cursor, "email");
      final int _cursorIndexOfCustomerInnerId = CursorUtil.getColumnIndex(_cursor, "customerInnerId");
      final int _cursorIndexOfCode = CursorUtil.getColumnIndex(_cursor, "code");
      final int _cursorIndexOfOuterId = CursorUtil.getColumnIndex(_cursor, "outerId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndex(_cursor, "name");
      final int _cursorIndexOfInnerId = CursorUtil.getColumnIndex(_cursor, "innerId");
      while (_cursor.moveToNext()) {
        // Rows with a NULL innerId are skipped. The containsKey check ignores any row whose key
        // was not requested.
        if (!_cursor.isNull(_itemKeyIndex)) {
          final long _tmpKey = _cursor.getLong(_itemKeyIndex);
          if (_map.containsKey(_tmpKey)) {
            final ContactSync _item_1;
            _item_1 = new ContactSync();
            if (_cursorIndexOfCustomerOuterId != -1) {
              final String _tmp;
              _tmp = _cursor.getString(_cursorIndexOfCustomerOuterId);
              _item_1.setCustomerOuterId(_tmp);
            }
            if (_cursorIndexOfSurname != -1) {
              final String _tmp_1;
              _tmp_1 = _cursor.getString(_cursorIndexOfSurname);
              _item_1.setSurname(_tmp_1);
            }
            if (_cursorIndexOfPosition != -1) {
              final String _tmp_2;
              _tmp_2 = _cursor.getString(_cursorIndexOfPosition);
              _item_1.setPosition(_tmp_2);
            }
            if (_cursorIndexOfMain != -1) {
              final Integer _tmp_3;
              // The explicit isNull check keeps a NULL main as null instead of letting getInt turn
              // it into 0.
              if (_cursor.isNull(_cursorIndexOfMain)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = _cursor.getInt(_cursorIndexOfMain);
              }
              _item_1.setMain(_tmp_3);
            }
            if (_cursorIndexOfTelMob != -1) {
              final String _tmp_4;
              _tmp_4 = _cursor.getString(_cursorIndexOfTelMob);
              _item_1.setTelMob(_tmp_4);
            }
            if (_cursorIndexOfEmail != -1) {
              final String _tmp_5;
              _tmp_5 = _cursor.getString(_cursorIndexOfEmail);
              _item_1.setEmail(_tmp_5);
            }
            if (_cursorIndexOfCustomerInnerId != -1) {
              final Long _tmp_6;
              if (_cursor.isNull(_cursorIndexOfCustomerInnerId)) {
                _tmp_6 = null;
              } else {
                _tmp_6 = _cursor.getLong(_cursorIndexOfCustomerInnerId);
              }
              _item_1.setCustomerInnerId(_tmp_6);
            }
            if (_cursorIndexOfCode != -1) {
              final String _tmp_7;
              _tmp_7 = _cursor.getString(_cursorIndexOfCode);
              _item_1.setCode(_tmp_7);
            }
            if (_cursorIndexOfOuterId != -1) {
              final String _tmp_8;
              _tmp_8 = _cursor.getString(_cursorIndexOfOuterId);
              _item_1.setOuterId(_tmp_8);
            }
            if (_cursorIndexOfName != -1) {
              final String _tmp_9;
              _tmp_9 = _cursor.getString(_cursorIndexOfName);
              _item_1.setName(_tmp_9);
            }
            // This index is the same as _itemKeyIndex, so the value stored here equals _tmpKey.
            if (_cursorIndexOfInnerId != -1) {
              final long _tmp_10;
              _tmp_10 = _cursor.getLong(_cursorIndexOfInnerId);
              _item_1.setInnerId(_tmp_10);
            }
            // If two rows shared an innerId, the later row's object would replace the earlier one.
            _map.put(_tmpKey, _item_1);
          }
        }
      }
    } finally {
      // Closing in finally releases the cursor even when a getter throws partway through.
      _cursor.close();
    }
  }

  /**
   * Follows the same keys-in, objects-out contract as loadContacts, for CustomerSync. It also
   * gathers address, contact and coordinate columns into a nested AddressSync with an optional
   * GpsSync.
   */
  public final void loadCustomers(final LongSparseArray<CustomerSync> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // Too many keys for one query: load them in batches of 999
    if (_map.size() > 999) {
      // Uses the same 999-key batching and merge as loadContacts, recursing once per batch.
      LongSparseArray<CustomerSync> _tmpInnerMap = new LongSparseArray<CustomerSync>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          loadCustomers(_tmpInnerMap);
          _map.putAll(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<CustomerSync>(999);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        loadCustomers(_tmpInnerMap);
        _map.putAll(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = new StringBuilder();
    // Selects 23 columns. The last nine, address through lon, feed the nested AddressSync and
    // GpsSync rather than CustomerSync's own setters.
    _stringBuilder.append("SELECT `companyCode`,`vatNo`,`classificationId`,`discountAgreementCatalogId`,`paymentTermId`,`mine`,`note`,`systemNote`,`foreColor`,`backColor`,`code`,`outerId`,`name`,`innerId`,`address`,`countryId`,`cityId`,`tel1`,`tel2`,`telMob`,`email`,`lat`,`lon` FROM `CustomerSync` WHERE `innerId` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(database, _stmt, false, null);
    try {
      // An absent innerId column leaves every key's value untouched.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "innerId");
      if (_itemKeyIndex == -1) {
        return;
      }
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
        if (!_cursor.isNull(_itemKeyIndex)) {
          final long _tmpKey = _cursor.getLong(_itemKeyIndex);
          if (_map.containsKey(_tmpKey)) {
            final AddressSync _tmpAddress;
            // AddressSync stays null only when all nine of its columns are absent or NULL. A
            // single non-null value, even just lat, creates it, and its other fields are left
            // null.
            if (!(_cursorIndexOfAddress != -1 && !_cursor.isNull(_cursorIndexOfAddress)) && !(_cursorIndexOfCountryId != -1 && !_cursor.isNull(_cursorIndexOfCountryId)) && !(_cursorIndexOfCityId != -1 && !_cursor.isNull(_cursorIndexOfCityId)) && !(_cursorIndexOfTel1 != -1 && !_cursor.isNull(_cursorIndexOfTel1)) && !(_cursorIndexOfTel2 != -1 && !_cursor.isNull(_cursorIndexOfTel2)) && !(_cursorIndexOfTelMob != -1 && !_cursor.isNull(_cursorIndexOfTelMob)) && !(_cursorIndexOfEmail != -1 && !_cursor.isNull(_cursorIndexOfEmail)) && !(_cursorIndexOfLat != -1 && !_cursor.isNull(_cursorIndexOfLat)) && !(_cursorIndexOfLon != -1 && !_cursor.isNull(_cursorIndexOfLon))) {
              _tmpAddress = null;
            } else {
              final GpsSync _tmpGps;
              // GpsSync is created when lat or lon is non-null. For example, lat 54.7 with lon
              // NULL gives a GpsSync with lat 54.7 and lon null, inside an AddressSync whose text
              // fields are all null.
              if ((_cursorIndexOfLat != -1 && !_cursor.isNull(_cursorIndexOfLat)) || (_cursorIndexOfLon != -1 && !_cursor.isNull(_cursorIndexOfLon))) {
                _tmpGps = new GpsSync();
                if (_cursorIndexOfLat != -1) {
                  final Double _tmp;
                  // The isNull check keeps a NULL coordinate as null instead of 0.0 from
                  // getDouble.
                  if (_cursor.isNull(_cursorIndexOfLat)) {
                    _tmp = null;
                  } else {
                    _tmp = _cursor.getDouble(_cursorIndexOfLat);
                  }
                  _tmpGps.setLat(_tmp);
                }
                if (_cursorIndexOfLon != -1) {
                  final Double _tmp_1;
                  if (_cursor.isNull(_cursorIndexOfLon)) {
                    _tmp_1 = null;
                  } else {
                    _tmp_1 = _cursor.getDouble(_cursorIndexOfLon);
                  }
                  _tmpGps.setLon(_tmp_1);
                }
              } else {
                _tmpGps = null;
              }
              _tmpAddress = new AddressSync();
              if (_cursorIndexOfAddress != -1) {
                final String _tmp_2;
                _tmp_2 = _cursor.getString(_cursorIndexOfAddress);
                _tmpAddress.setAddress(_tmp_2);
              }
              if (_cursorIndexOfCountryId != -1) {
                final String _tmp_3;
                _tmp_3 = _cursor.getString(_cursorIndexOfCountryId);
                _tmpAddress.setCountryId(_tmp_3);
              }
              if (_cursorIndexOfCityId != -1) {
                final String _tmp_4;
                _tmp_4 = _cursor.getString(_cursorIndexOfCityId);
                _tmpAddress.setCityId(_tmp_4);
              }
              if (_cursorIndexOfTel1 != -1) {
                final String _tmp_5;
                _tmp_5 = _cursor.getString(_cursorIndexOfTel1);
                _tmpAddress.setTel1(_tmp_5);
              }
              if (_cursorIndexOfTel2 != -1) {
                final String _tmp_6;
                _tmp_6 = _cursor.getString(_cursorIndexOfTel2);
                _tmpAddress.setTel2(_tmp_6);
              }
              if (_cursorIndexOfTelMob != -1) {
                final String _tmp_7;
                _tmp_7 = _cursor.getString(_cursorIndexOfTelMob);
                _tmpAddress.setTelMob(_tmp_7);
              }
              if (_cursorIndexOfEmail != -1) {
                final String _tmp_8;
                _tmp_8 = _cursor.getString(_cursorIndexOfEmail);
                _tmpAddress.setEmail(_tmp_8);
              }
              _tmpAddress.setGps(_tmpGps);
            }
            final CustomerSync _item_1;
            _item_1 = new CustomerSync();
            if (_cursorIndexOfCompanyCode != -1) {
              final String _tmp_9;
              _tmp_9 = _cursor.getString(_cursorIndexOfCompanyCode);
              _item_1.setCompanyCode(_tmp_9);
            }
            if (_cursorIndexOfVatNo != -1) {
              final String _tmp_10;
              _tmp_10 = _cursor.getString(_cursorIndexOfVatNo);
              _item_1.setVatNo(_tmp_10);
            }
            if (_cursorIndexOfClassificationId != -1) {
              final String _tmp_11;
              _tmp_11 = _cursor.getString(_cursorIndexOfClassificationId);
              _item_1.setClassificationId(_tmp_11);
            }
            if (_cursorIndexOfDiscountAgreementCatalogId != -1) {
              final String _tmp_12;
              _tmp_12 = _cursor.getString(_cursorIndexOfDiscountAgreementCatalogId);
              _item_1.setDiscountAgreementCatalogId(_tmp_12);
            }
            if (_cursorIndexOfPaymentTermId != -1) {
              final String _tmp_13;
              _tmp_13 = _cursor.getString(_cursorIndexOfPaymentTermId);
              _item_1.setPaymentTermId(_tmp_13);
            }
            if (_cursorIndexOfMine != -1) {
              final Integer _tmp_14;
              // As with main in loadContacts, a NULL mine stays null rather than 0.
              if (_cursor.isNull(_cursorIndexOfMine)) {
                _tmp_14 = null;
              } else {
                _tmp_14 = _cursor.getInt(_cursorIndexOfMine);
              }
              _item_1.setMine(_tmp_14);
            }
            if (_cursorIndexOfNote != -1) {
              final String _tmp_15;
              _tmp_15 = _cursor.getString(_cursorIndexOfNote);
              _item_1.setNote(_tmp_15);
            }
            if (_cursorIndexOfSystemNote != -1) {
              final String _tmp_16;
              _tmp_16 = _cursor.getString(_cursorIndexOfSystemNote);
              _item_1.setSystemNote(_tmp_16);
            }
            if (_cursorIndexOfForeColor != -1) {
              final String _tmp_17;
              _tmp_17 = _cursor.getString(_cursorIndexOfForeColor);
              _item_1.setForeColor(_tmp_17);
            }
            if (_cursorIndexOfBackColor != -1) {
              final String _tmp_18;
              _tmp_18 = _cursor.getString(_cursorIndexOfBackColor);
              _item_1.setBackColor(_tmp_18);
            }
            if (_cursorIndexOfCode != -1) {
              final String _tmp_19;
              _tmp_19 = _cursor.getString(_cursorIndexOfCode);
              _item_1.setCode(_tmp_19);
            }
            if (_cursorIndexOfOuterId != -1) {
              final String _tmp_20;
              _tmp_20 = _cursor.getString(_cursorIndexOfOuterId);
              _item_1.setOuterId(_tmp_20);
            }
            if (_cursorIndexOfName != -1) {
              final String _tmp_21;
              _tmp_21 = _cursor.getString(_cursorIndexOfName);
              _item_1.setName(_tmp_21);
            }
            if (_cursorIndexOfInnerId != -1) {
              final long _tmp_22;
              _tmp_22 = _cursor.getLong(_cursorIndexOfInnerId);
              _item_1.setInnerId(_tmp_22);
            }
            // _tmpAddress may be null, following the nine-column test above.
            _item_1.setAddress(_tmpAddress);
            _map.put(_tmpKey, _item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Follows the same contract and 999-key batching as loadContacts, building EventType objects
   * from code, outerId, name and innerId.
   */
  public final void loadEventTypes(final LongSparseArray<EventType> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // Too many keys for one query: load them in batches of 999
    if (_map.size() > 999) {
      LongSparseArray<EventType> _tmpInnerMap = new LongSparseArray<EventType>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          loadEventTypes(_tmpInnerMap);
          _map.putAll(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<EventType>(999);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        loadEventTypes(_tmpInnerMap);
        _map.putAll(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("SELECT `code`,`outerId`,`name`,`innerId` FROM `EventType` WHERE `innerId` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(database, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "innerId");
      // Without an innerId column, no row can be matched, so the map is left as given.
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfCode = CursorUtil.getColumnIndex(_cursor, "code");
      final int _cursorIndexOfOuterId = CursorUtil.getColumnIndex(_cursor, "outerId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndex(_cursor, "name");
      final int _cursorIndexOfInnerId = CursorUtil.getColumnIndex(_cursor, "innerId");
      while (_cursor.moveToNext()) {
        if (!_cursor.isNull(_itemKeyIndex)) {
          final long _tmpKey = _cursor.getLong(_itemKeyIndex);
          // Only requested keys are filled; a row with another key is ignored.
          if (_map.containsKey(_tmpKey)) {
            final EventType _item_1;
            _item_1 = new EventType();
            if (_cursorIndexOfCode != -1) {
              final String _tmp;
              _tmp = _cursor.getString(_cursorIndexOfCode);
              _item_1.setCode(_tmp);
            }
            if (_cursorIndexOfOuterId != -1) {
              final String _tmp_1;
              _tmp_1 = _cursor.getString(_cursorIndexOfOuterId);
              _item_1.setOuterId(_tmp_1);
            }
            if (_cursorIndexOfName != -1) {
              final String _tmp_2;
              _tmp_2 = _cursor.getString(_cursorIndexOfName);
              _item_1.setName(_tmp_2);
            }
            if (_cursorIndexOfInnerId != -1) {
              final long _tmp_3;
              _tmp_3 = _cursor.getLong(_cursorIndexOfInnerId);
              _item_1.setInnerId(_tmp_3);
            }
            _map.put(_tmpKey, _item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }

  @Override
  public Object updateEvent(ModelBase chop, Continuation continuation) {
    return CoroutinesRoom.execute(database, true, new EventUpdateCallable(this, (Event) chop), continuation);
  }

  @Override
  public Object getAllEvents(final Continuation<? super java.util.List<lt.evtaro.datalib.models.dgs.event.EventForList>> continuation) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM Event ORDER BY startDate DESC", 0);
    return CoroutinesRoom.execute(database, false, new EventListQuery(this, _statement), continuation);
  }

  @Override
  public Object getEventsWithoutOuterId(final Continuation<? super java.util.List<lt.evtaro.datalib.models.dgs.event.EventForList>> continuation) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM Event where outerId is null ORDER BY startDate DESC", 0);
    return CoroutinesRoom.execute(database, false, new EventListQuery(this, _statement), continuation);
  }
}
