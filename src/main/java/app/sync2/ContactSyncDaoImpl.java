/*
 * Reads and writes ContactSync rows through a Room database and joins CustomerSync rows onto
 * contacts found by phone. The constructor builds three reusable statements: an insert, an update
 * keyed on innerId, and a reset of the main flag. The write methods run these statements inside
 * transactions. Each read acquires a RoomSQLiteQuery, runs it through DBUtil.query and copies each
 * row, column by column, into a new object. Two reads return LiveData that re-runs whenever its
 * tables are invalidated, and the rest hand their result to a coroutine through
 * CoroutinesRoom.execute. For call logs, contacts are read first, their customerInnerId keys are
 * collected, and loadCustomers fills a LongSparseArray that supplies each contact's customer.
 */
package app.sync2;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import lt.evtaro.datalib.models.dgs.ModelBase;
import lt.evtaro.datalib.models.dgs.customer.call.CallContactForLog;
import lt.evtaro.datalib.models.dgs.customer.sync.AddressSync;
import lt.evtaro.datalib.models.dgs.customer.sync.ContactSync;
import lt.evtaro.datalib.models.dgs.customer.sync.CustomerSync;
import lt.evtaro.datalib.models.dgs.customer.sync.GpsSync;

import androidx.room.util.CursorUtil;
import kotlin.coroutines.Continuation;
import androidx.room.CoroutinesRoom;
import androidx.room.util.StringUtil;
import androidx.collection.LongSparseArray;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;

/**
 * Implements the queries declared by ContactSyncQueries against the single RoomDatabase passed to
 * the constructor. After construction its only state is that database and the three statement
 * holders.
 */
public final class ContactSyncDaoImpl extends ContactSyncQueries {
    /**
     * Binds a ContactSync to the INSERT OR IGNORE statement used by insertAll; the compiled
     * statement is kept and reused across calls rather than recompiled each time.
     */
    public final EntityInsertionAdapter<ContactSync> __insertionAdapterOfContactSync;
    /**
     * Runs the UPDATE keyed on innerId for updateAll, binding each contact in turn into the same
     * compiled statement.
     */
    public final EntityDeletionOrUpdateAdapter<ContactSync> __updateAdapterOfContactSync;
    /**
     * Shared statement that resets the main flag for one customer's contacts. clearMainByCustomer
     * acquires it and must release it so the next caller gets the compiled copy back.
     */
    public final SharedSQLiteStatement __preparedStmtOfClearMain;
    /**
     * The database that every query, statement and transaction in this class runs against. It is
     * set once in the constructor and never replaced.
     */
    public final RoomDatabase __db;

    /**
     * Only creates the three statement holders. No SQL is compiled or executed until a method
     * first acquires one of them.
     */
    public ContactSyncDaoImpl(final RoomDatabase __db) {
        this.__db = __db;
        __insertionAdapterOfContactSync = new EntityInsertionAdapter<ContactSync>(__db) {
            @Override
            public String createQuery() {
                // OR IGNORE makes SQLite skip a row that hits a constraint conflict instead of
                // raising an error, so that row gets an id of -1. nullif(?, 0) stores an innerId
                // of 0 as NULL and passes any other value through unchanged: innerId 0 goes in as
                // NULL, and innerId 42 goes in as 42.
                return "INSERT OR IGNORE INTO `ContactSync` (`customerOuterId`,`surname`,`position`,`main`,`telMob`,`email`,`customerInnerId`,`code`,`outerId`,`name`,`innerId`) VALUES (?,?,?,?,?,?,?,?,?,?,nullif(?, 0))";
            }

            // Placeholders 1 to 11 follow the column order of the query above. Boxed fields that
            // are null are bound with bindNull because bindString rejects a null value.
            @Override
            public void bind(final SupportSQLiteStatement statement, final ContactSync value) {
                if (value.getCustomerOuterId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getCustomerOuterId());
                }
                if (value.getSurname() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getSurname());
                }
                if (value.getPosition() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getPosition());
                }
                // main is an Integer widened to long for binding. A null flag stays NULL in the
                // row rather than becoming 0.
                if (value.getMain() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindLong(4, ((long) (value.getMain())));
                }
                if (value.getTelMob() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.getTelMob());
                }
                if (value.getEmail() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, value.getEmail());
                }
                // customerInnerId is a Long, so a contact with no customer keeps NULL in this
                // column.
                if (value.getCustomerInnerId() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindLong(7, ((long) (value.getCustomerInnerId())));
                }
                if (value.getCode() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, value.getCode());
                }
                if (value.getOuterId() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, value.getOuterId());
                }
                if (value.getName() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, value.getName());
                }
                // innerId is bound on every call with no null branch. Turning 0 into NULL is left
                // to the nullif in the SQL.
                statement.bindLong(11, value.getInnerId());
            }
        };
        final AtomicBoolean transactionLock = new AtomicBoolean(false);
        __updateAdapterOfContactSync = new EntityDeletionOrUpdateAdapter<ContactSync>(__db) {
            @Override
            public String createQuery() {
                // OR ABORT undoes just this statement on a constraint conflict and throws, which
                // ends updateAll's transaction without success. All eleven columns are rewritten,
                // innerId included, and placeholder 12 selects the row.
                return "UPDATE OR ABORT `ContactSync` SET `customerOuterId` = ?,`surname` = ?,`position` = ?,`main` = ?,`telMob` = ?,`email` = ?,`customerInnerId` = ?,`code` = ?,`outerId` = ?,`name` = ?,`innerId` = ? WHERE `innerId` = ?";
            }

            // Binds the same eleven values in the same order as the insert, then binds the WHERE
            // key as placeholder 12.
            @Override
            public void bind(final SupportSQLiteStatement statement, final ContactSync value) {
                if (value.getCustomerOuterId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getCustomerOuterId());
                }
                if (value.getSurname() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getSurname());
                }
                if (value.getPosition() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getPosition());
                }
                if (value.getMain() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindLong(4, ((long) (value.getMain())));
                }
                if (value.getTelMob() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.getTelMob());
                }
                if (value.getEmail() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, value.getEmail());
                }
                if (value.getCustomerInnerId() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindLong(7, ((long) (value.getCustomerInnerId())));
                }
                if (value.getCode() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, value.getCode());
                }
                if (value.getOuterId() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, value.getOuterId());
                }
                if (value.getName() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, value.getName());
                }
                statement.bindLong(11, value.getInnerId());
                // Placeholder 12 takes the same innerId as placeholder 11, so the key column is
                // rewritten to its own value. A contact whose innerId matches no row changes
                // nothing and raises no error.
                statement.bindLong(12, value.getInnerId());
            }
        };
        __preparedStmtOfClearMain = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Only rows with main = 1 are changed. For example, customer 7 with contacts whose
                // main is 1, 0 and NULL ends with 0, 0 and NULL; only the first row is updated.
                return "UPDATE ContactSync SET main = 0 WHERE customerInnerId = ? and main = 1";
            }
        };
    }

    /**
     * Returns LiveData whose list is rebuilt each time Room marks ContactSync as changed, so
     * observers see a fresh list after any write to that table.
     */
    @Override
    public LiveData<List<ContactSync>> liveContactsByCustomer(final Long customerInnerId) {
        // The statement is acquired once and re-executed on every refresh, which is why it is
        // released in finalize rather than after each run.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM ContactSync where customerInnerId = ?", 1);
        int argIndex = 1;
        // A null customerInnerId binds NULL, and customerInnerId = NULL is never true in SQL. The
        // list therefore comes out empty rather than listing the contacts that have no customer.
        if (customerInnerId == null) {
            _statement.bindNull(argIndex);
        } else {
            _statement.bindLong(argIndex, customerInnerId);
        }
        // The false flag means each refresh runs outside a transaction. The String array names the
        // tables whose invalidation triggers a re-run.
        return __db
            .getInvalidationTracker()
            .createLiveData(new String[] { "ContactSync" }, false, new Callable<List<ContactSync>>() {
                @Override
                public List<ContactSync> call() throws Exception {
                    // maybeCopy is false here because the rows are read in one forward pass and
                    // mapped straight into objects.
                    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                    try {
                        int customerOuterIdIndex;
                        // getColumnIndexOrThrow throws IllegalArgumentException when a column is
                        // missing, so a mismatch between the schema and this mapping fails here
                        // instead of yielding half-filled objects.
                        customerOuterIdIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "customerOuterId");
                        int surnameIndex;
                        surnameIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "surname");
                        int positionIndex;
                        positionIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
                        int mainIndex;
                        mainIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "main");
                        int telMobIndex;
                        telMobIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "telMob");
                        int emailIndex;
                        emailIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
                        int customerInnerIdIndex;
                        customerInnerIdIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "customerInnerId");
                        int codeIndex;
                        codeIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
                        int outerIdIndex;
                        outerIdIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "outerId");
                        int nameIndex;
                        nameIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                        int innerIdIndex;
                        innerIdIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "innerId");
                        // The list is presized to the row count so it does not grow while filling.
                        // No rows gives an empty list, never null.
                        final List<ContactSync> _result = new ArrayList<ContactSync>(_cursor.getCount());
                        while(_cursor.moveToNext()) {
                            final ContactSync _item;
                            _item = new ContactSync();
                            final String _tmpCustomerOuterId;
                            _tmpCustomerOuterId = _cursor.getString(customerOuterIdIndex);
                            _item.setCustomerOuterId(_tmpCustomerOuterId);
                            final String _tmpSurname;
                            _tmpSurname = _cursor.getString(surnameIndex);
                            _item.setSurname(_tmpSurname);
                            final String _tmpPosition;
                            _tmpPosition = _cursor.getString(positionIndex);
                            _item.setPosition(_tmpPosition);
                            final Integer _tmpMain;
                            // main and customerInnerId are boxed, so isNull is checked first.
                            // Otherwise a NULL in the row would be read back as 0.
                            if (_cursor.isNull(mainIndex)) {
                                _tmpMain = null;
                            } else {
                                _tmpMain = _cursor.getInt(mainIndex);
                            }
                            _item.setMain(_tmpMain);
                            final String _tmpTelMob;
                            _tmpTelMob = _cursor.getString(telMobIndex);
                            _item.setTelMob(_tmpTelMob);
                            final String _tmpEmail;
                            _tmpEmail = _cursor.getString(emailIndex);
                            _item.setEmail(_tmpEmail);
                            final Long _tmpCustomerInnerId;
                            if (_cursor.isNull(customerInnerIdIndex)) {
                                _tmpCustomerInnerId = null;
                            } else {
                                _tmpCustomerInnerId = _cursor.getLong(customerInnerIdIndex);
                            }
                            _item.setCustomerInnerId(_tmpCustomerInnerId);
                            final String _tmpCode;
                            _tmpCode = _cursor.getString(codeIndex);
                            _item.setCode(_tmpCode);
                            final String _tmpOuterId;
                            _tmpOuterId = _cursor.getString(outerIdIndex);
                            _item.setOuterId(_tmpOuterId);
                            final String _tmpName;
                            _tmpName = _cursor.getString(nameIndex);
                            _item.setName(_tmpName);
                            _item.setInnerId(_cursor.getLong(innerIdIndex));
                            _result.add(_item);
                        }
                        return _result;
                    } finally {
                        // The cursor is closed after every run, even if mapping throws, while the
                        // statement stays open for the next refresh.
                        _cursor.close();
                    }
                }

                @Override
                public void finalize() {
                    // The statement goes back to RoomSQLiteQuery's pool only when this Callable is
                    // finalized, that is, once the LiveData holding it is no longer reachable.
                    _statement.release();
                }
            });
    }

    // Fills the map with the customers whose innerId matches its keys
    public final void loadCustomers(final LongSparseArray<CustomerSync> map) {
        // An empty map returns at once without touching the database, and no entries change.
        if (map.isEmpty()) {
            return;
        }
        // Each key becomes one bound parameter, and 999 is SQLite's long-standing default limit on
        // parameters per statement. For example, 2100 keys are loaded in chunks of 999, 999 and
        // 102, and each chunk takes the single-query path below.
        if (map.size() > 999) {
            // Load in chunks of at most 999 keys
            LongSparseArray<CustomerSync> _tmpInnerMap = new LongSparseArray<CustomerSync>(999);
            int _tmpIndex = 0;
            int _mapIndex = 0;
            final int _limit = map.size();
            while (_mapIndex < _limit) {
                // Only keys are copied, each with a null value, so a chunk has the same shape as a
                // map the caller would pass in.
                _tmpInnerMap.put(map.keyAt(_mapIndex), null);
                _mapIndex++;
                _tmpIndex++;
                // A full chunk is loaded by a recursive call. With exactly 999 keys that call does
                // not split again and goes straight to the query.
                if (_tmpIndex == 999) {
                    loadCustomers(_tmpInnerMap);
                    // putAll copies every chunk key back into map, including keys that found no
                    // row, which stay null just as the caller left them.
                    map.putAll(_tmpInnerMap);
                    _tmpInnerMap = new LongSparseArray<CustomerSync>(999);
                    _tmpIndex = 0;
                }
            }
            // Loads the final partial chunk. With exactly 1998 keys, _tmpIndex is 0 when the loop
            // ends and no extra query runs.
            if (_tmpIndex > 0) {
                loadCustomers(_tmpInnerMap);
                map.putAll(_tmpInnerMap);
            }
            return;
        }
        final StringBuilder _stringBuilder = new StringBuilder();
        // Each column is later found by name with getColumnIndex, which returns -1 when a column
        // is absent. A missing column is skipped instead of failing the load.
        _stringBuilder.append("SELECT `companyCode`,`vatNo`,`classificationId`,`discountAgreementCatalogId`,`paymentTermId`,`mine`,`note`,`systemNote`,`foreColor`,`backColor`,`code`,`outerId`,`name`,`innerId`,`address`,`countryId`,`cityId`,`tel1`,`tel2`,`telMob`,`email`,`lat`,`lon` FROM `CustomerSync` WHERE `innerId` IN (");
        final int _inputSize = map.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // One placeholder per key. For example, 3 keys produce IN (?,?,?) and _argCount 3.
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        // Keys are bound in the map's index order starting at parameter 1, matching the
        // placeholders one to one.
        for (int i = 0; i < map.size(); i++) {
            final long _item_1 = map.keyAt(i);
            _stmt.bindLong(_argIndex, _item_1);
            _argIndex++;
        }
        final Cursor _cursor = DBUtil.query(this.__db, _stmt, false, null);
        try {
            // Without an innerId column no row can be matched to a key, so the method returns and
            // every key keeps its null value. The finally block still closes the cursor.
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "innerId");
            if (_itemKeyIndex == -1) {
                return;
            }
            // Each field below is set only when its index is not -1. Otherwise the new object
            // keeps whatever default its class gives that field.
            final int _cursorIndexOfCmpany_code = CursorUtil.getColumnIndex(_cursor, "companyCode");
            final int _cursorIndexOfVat_no = CursorUtil.getColumnIndex(_cursor, "vatNo");
            final int _cursorIndexOfClsification_id = CursorUtil.getColumnIndex(_cursor, "classificationId");
            final int _cursorIndexOfDiscount_agreement_catlog_id = CursorUtil.getColumnIndex(_cursor, "discountAgreementCatalogId");
            final int _cursorIndexOfPayment_term_id = CursorUtil.getColumnIndex(_cursor, "paymentTermId");
            final int _cursorIndexOfMine = CursorUtil.getColumnIndex(_cursor, "mine");
            final int _cursorIndexOfNote = CursorUtil.getColumnIndex(_cursor, "note");
            final int _cursorIndexOfSystem_note = CursorUtil.getColumnIndex(_cursor, "systemNote");
            final int _cursorIndexOfFore_color = CursorUtil.getColumnIndex(_cursor, "foreColor");
            final int _cursorIndexOfBack_color = CursorUtil.getColumnIndex(_cursor, "backColor");
            final int _cursorIndexOfCode = CursorUtil.getColumnIndex(_cursor, "code");
            final int _cursorIndexOfOuter_id = CursorUtil.getColumnIndex(_cursor, "outerId");
            final int _cursorIndexOfName = CursorUtil.getColumnIndex(_cursor, "name");
            final int _cursorIndexOfInner_id = CursorUtil.getColumnIndex(_cursor, "innerId");
            final int _cursorIndexOfAddress = CursorUtil.getColumnIndex(_cursor, "address");
            final int _cursorIndexOfCounry_id = CursorUtil.getColumnIndex(_cursor, "countryId");
            final int _cursorIndexOfCity_id = CursorUtil.getColumnIndex(_cursor, "cityId");
            final int _cursorIndexOfTel1 = CursorUtil.getColumnIndex(_cursor, "tel1");
            final int _cursorIndexOfTel2 = CursorUtil.getColumnIndex(_cursor, "tel2");
            final int _cursorIndexOfTel_mob = CursorUtil.getColumnIndex(_cursor, "telMob");
            final int _cursorIndexOfEmail = CursorUtil.getColumnIndex(_cursor, "email");
            final int _cursorIndexOfLat = CursorUtil.getColumnIndex(_cursor, "lat");
            final int _cursorIndexOfLon = CursorUtil.getColumnIndex(_cursor, "lon");
            while(_cursor.moveToNext()) {
                final CustomerSync _value;
                // A row whose innerId is NULL cannot match a long key, so it is skipped.
                if (_cursor.isNull(_itemKeyIndex)) {
                    continue;
                }
                final long _tmpInnerId;
                _tmpInnerId = _cursor.getLong(_itemKeyIndex);
                // Rows whose innerId is not among the requested keys are ignored. Requested keys
                // that no row matches stay null in map.
                if (map.containsKey(_tmpInnerId)) {
                    final AddressSync _tmpAddress;
                    final GpsSync _tmpGps;
                    // An AddressSync is built only if at least one of these nine columns exists
                    // and is non-NULL; otherwise the customer's address is null. For example, a
                    // row with only tel1 set still gets an address, with tel1 filled and gps null.
                    if ((!((_cursorIndexOfAddress == -1) || _cursor.isNull(_cursorIndexOfAddress)) || !((_cursorIndexOfCounry_id == -1) || _cursor.isNull(_cursorIndexOfCounry_id)) || !((_cursorIndexOfCity_id == -1) || _cursor.isNull(_cursorIndexOfCity_id)) || !((_cursorIndexOfTel1 == -1) || _cursor.isNull(_cursorIndexOfTel1)) || !((_cursorIndexOfTel2 == -1) || _cursor.isNull(_cursorIndexOfTel2)) || !((_cursorIndexOfTel_mob == -1) || _cursor.isNull(_cursorIndexOfTel_mob)) || !((_cursorIndexOfEmail == -1) || _cursor.isNull(_cursorIndexOfEmail)) || !((_cursorIndexOfLat == -1) || _cursor.isNull(_cursorIndexOfLat)) || !((_cursorIndexOfLon == -1) || _cursor.isNull(_cursorIndexOfLon)))) {
                        // A GpsSync is built only when lat or lon holds a value. For example, a
                        // row with lat 1.5 and lon NULL gets a GpsSync whose lat is 1.5 and whose
                        // lon is null.
                        if ((!((_cursorIndexOfLat == -1) || _cursor.isNull(_cursorIndexOfLat)) || !((_cursorIndexOfLon == -1) || _cursor.isNull(_cursorIndexOfLon)))) {
                            _tmpGps = new GpsSync();
                            final Double _tmpLat;
                            // When the lat column is absent, the GpsSync default is left
                            // untouched. When the column is present but NULL, lat is set to null
                            // explicitly.
                            if (_cursorIndexOfLat == -1) {
                            } else {
                                if (_cursor.isNull(_cursorIndexOfLat)) {
                                    _tmpLat = null;
                                } else {
                                    _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
                                }
                                _tmpGps.setLat(_tmpLat);
                            }
                            final Double _tmpLon;
                            if (_cursorIndexOfLon == -1) {
                            } else {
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
                        // The address text fields are copied as they are read, so a NULL column
                        // becomes a null field.
                        final AddressSync _tmpAddress_2 = new AddressSync();
                        final String _tmpAddress__2;
                        if (_cursorIndexOfAddress == -1) {
                        } else {
                            _tmpAddress__2 = _cursor.getString(_cursorIndexOfAddress);
                            _tmpAddress_2.setAddress(_tmpAddress__2);
                        }
                        final String _tmpCountryId;
                        if (_cursorIndexOfCounry_id == -1) {
                        } else {
                            _tmpCountryId = _cursor.getString(_cursorIndexOfCounry_id);
                            _tmpAddress_2.setCountryId(_tmpCountryId);
                        }
                        final String _tmpCityId;
                        if (_cursorIndexOfCity_id == -1) {
                        } else {
                            _tmpCityId = _cursor.getString(_cursorIndexOfCity_id);
                            _tmpAddress_2.setCityId(_tmpCityId);
                        }
                        final String _tmpTel1;
                        if (_cursorIndexOfTel1 == -1) {
                        } else {
                            _tmpTel1 = _cursor.getString(_cursorIndexOfTel1);
                            _tmpAddress_2.setTel1(_tmpTel1);
                        }
                        final String _tmpTel2;
                        if (_cursorIndexOfTel2 == -1) {
                        } else {
                            _tmpTel2 = _cursor.getString(_cursorIndexOfTel2);
                            _tmpAddress_2.setTel2(_tmpTel2);
                        }
                        final String _tmpTelMob;
                        if (_cursorIndexOfTel_mob == -1) {
                        } else {
                            _tmpTelMob = _cursor.getString(_cursorIndexOfTel_mob);
                            _tmpAddress_2.setTelMob(_tmpTelMob);
                        }
                        final String _tmpEmail;
                        if (_cursorIndexOfEmail == -1) {
                        } else {
                            _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
                            _tmpAddress_2.setEmail(_tmpEmail);
                        }
                        // gps is null here when both lat and lon are NULL or absent, even though
                        // the address itself exists.
                        _tmpAddress_2.setGps(_tmpGps);
                        _tmpAddress = _tmpAddress_2;
                    } else {
                        _tmpAddress = null;
                    }
                    // The customer is created only after its address is complete, and setAddress
                    // near the end attaches the finished AddressSync.
                    _value = new CustomerSync();
                    final String _tmpCompany_code;
                    if (_cursorIndexOfCmpany_code == -1) {
                    } else {
                        _tmpCompany_code = _cursor.getString(_cursorIndexOfCmpany_code);
                        _value.setCompanyCode(_tmpCompany_code);
                    }
                    final String _tmpVat_no;
                    if (_cursorIndexOfVat_no == -1) {
                    } else {
                        _tmpVat_no = _cursor.getString(_cursorIndexOfVat_no);
                        _value.setVatNo(_tmpVat_no);
                    }
                    final String _tmpClsification_id;
                    if (_cursorIndexOfClsification_id == -1) {
                    } else {
                        _tmpClsification_id = _cursor.getString(_cursorIndexOfClsification_id);
                        _value.setClassificationId(_tmpClsification_id);
                    }
                    final String _tmpDiscount_agreement_catlog_id;
                    if (_cursorIndexOfDiscount_agreement_catlog_id == -1) {
                    } else {
                        _tmpDiscount_agreement_catlog_id = _cursor.getString(_cursorIndexOfDiscount_agreement_catlog_id);
                        _value.setDiscountAgreementCatalogId(_tmpDiscount_agreement_catlog_id);
                    }
                    final String _tmpPayment_term_id;
                    if (_cursorIndexOfPayment_term_id == -1) {
                    } else {
                        _tmpPayment_term_id = _cursor.getString(_cursorIndexOfPayment_term_id);
                        _value.setPaymentTermId(_tmpPayment_term_id);
                    }
                    // mine is an Integer, so isNull is checked first to keep NULL as null rather
                    // than 0.
                    final Integer _tmpMine;
                    if (_cursorIndexOfMine == -1) {
                    } else {
                        if (_cursor.isNull(_cursorIndexOfMine)) {
                            _tmpMine = null;
                        } else {
                            _tmpMine = _cursor.getInt(_cursorIndexOfMine);
                        }
                        _value.setMine(_tmpMine);
                    }
                    final String _tmpNote;
                    if (_cursorIndexOfNote == -1) {
                    } else {
                        _tmpNote = _cursor.getString(_cursorIndexOfNote);
                        _value.setNote(_tmpNote);
                    }
                    final String _tmpSystem_note;
                    if (_cursorIndexOfSystem_note == -1) {
                    } else {
                        _tmpSystem_note = _cursor.getString(_cursorIndexOfSystem_note);
                        _value.setSystemNote(_tmpSystem_note);
                    }
                    final String _tmpFore_color;
                    if (_cursorIndexOfFore_color == -1) {
                    } else {
                        _tmpFore_color = _cursor.getString(_cursorIndexOfFore_color);
                        _value.setForeColor(_tmpFore_color);
                    }
                    final String _tmpBack_color;
                    if (_cursorIndexOfBack_color == -1) {
                    } else {
                        _tmpBack_color = _cursor.getString(_cursorIndexOfBack_color);
                        _value.setBackColor(_tmpBack_color);
                    }
                    final String _tmpCode;
                    if (_cursorIndexOfCode == -1) {
                    } else {
                        _tmpCode = _cursor.getString(_cursorIndexOfCode);
                        _value.setCode(_tmpCode);
                    }
                    final String _tmpOuter_id;
                    if (_cursorIndexOfOuter_id == -1) {
                    } else {
                        _tmpOuter_id = _cursor.getString(_cursorIndexOfOuter_id);
                        _value.setOuterId(_tmpOuter_id);
                    }
                    final String _tmpName;
                    if (_cursorIndexOfName == -1) {
                    } else {
                        _tmpName = _cursor.getString(_cursorIndexOfName);
                        _value.setName(_tmpName);
                    }
                    // This reads the same innerId column that served as the match key, so the
                    // stored customer's innerId equals its map key.
                    final long _tmpInt_id;
                    if (_cursorIndexOfInner_id == -1) {
                    } else {
                        _tmpInt_id = _cursor.getLong(_cursorIndexOfInner_id);
                        _value.setInnerId(_tmpInt_id);
                    }
                    _value.setAddress(_tmpAddress);
                    // put replaces the null placeholder for this key. If two rows shared an
                    // innerId, the later row would overwrite the earlier one.
                    map.put(_tmpInnerId, _value);
                }
            }
        } finally {
            // The cursor is closed on every path out of the try block, including the early return
            // when innerId is missing.
            _cursor.close();
        }
    }

    /**
     * The cast throws ClassCastException for any ModelBase that is not a ContactSync. The work is
     * handed to ContactSyncInsertCallable along with this DAO, and the true flag sends it to the
     * database's transaction executor.
     */
    public Object insertContact(final ModelBase contact, final Continuation continuation) {
        final ContactSync contactSync = (ContactSync)contact;
        return CoroutinesRoom.execute(__db, true, new ContactSyncInsertCallable(this, contactSync),
                continuation);
    }

    /**
     * Casts the same way as insertContact, but hands the contact to ContactSyncUpsertCallable,
     * again on the transaction executor.
     */
    public Object updateContact(final ModelBase contact, final Continuation continuation) {
        final ContactSync contactSync = (ContactSync)contact;
        return CoroutinesRoom.execute(__db, true, new ContactSyncUpsertCallable(this, contactSync),
                continuation);
    }

    /**
     * Builds one CallContactForLog per contact whose telMob matches the pattern, each with its
     * customer attached. Because both CustomerSync and ContactSync are watched, a change to either
     * table refreshes the list.
     */
    @Override
    public LiveData<List<CallContactForLog>> liveCallLogsByPhone(final String phone) {
        // phone is a LIKE pattern, so % and _ inside it act as wildcards. Without wildcards it
        // matches telMob exactly, apart from the case of ASCII letters.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM ContactSync where telMob like ?", 1);
        int argIndex = 1;
        // phone must be non-null here, since it is bound with bindString and there is no null
        // branch.
        _statement.bindString(argIndex, phone);
        return __db
            .getInvalidationTracker()
            .createLiveData(new String[] { "CustomerSync", "ContactSync" }, false, new Callable<List<CallContactForLog>>() {
                @Override
                public List<CallContactForLog> call() throws Exception {
                    // maybeCopy is true, which lets DBUtil copy a cursor that would span more than
                    // one window into memory. This keeps the rewind and the second pass below
                    // reading the same rows.
                    final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
                    try {
                        int customerOuterIdIndex;
                        customerOuterIdIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "customerOuterId");
                        int surnameIndex;
                        surnameIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "surname");
                        int positionIndex;
                        positionIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
                        int mainIndex;
                        mainIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "main");
                        int telMobIndex;
                        telMobIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "telMob");
                        int emailIndex;
                        emailIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
                        final int customerInnerIdIndex;
                        customerInnerIdIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "customerInnerId");
                        int codeIndex;
                        codeIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
                        int outerIdIndex;
                        outerIdIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "outerId");
                        int nameIndex;
                        nameIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                        int innerIdIndex;
                        innerIdIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "innerId");
                        // Collect the customer keys first, then load those customers in one pass
                        final LongSparseArray<CustomerSync> _longSparseArrayCustomerSync = new LongSparseArray<CustomerSync>(10);
                        while(_cursor.moveToNext()) {
                            final long _tmpKey;
                            // Contacts without a customer add no key. Repeated customer ids
                            // collapse into one map entry, so each customer is queried once
                            // however many contacts it has.
                            if (_cursor.isNull(customerInnerIdIndex)) {
                                continue;
                            }
                            _tmpKey = _cursor.getLong(customerInnerIdIndex);
                            _longSparseArrayCustomerSync.put(_tmpKey, null);
                        }
                        // Rewinds to before the first row so the second loop starts from the top
                        // again.
                        _cursor.moveToPosition(-1);
                        // Fills the map before any item is built, so each item can take its
                        // customer straight from it.
                        loadCustomers(_longSparseArrayCustomerSync);
                        final List<CallContactForLog> _result = new ArrayList<CallContactForLog>(_cursor.getCount());
                        while(_cursor.moveToNext()) {
                            final CallContactForLog _item;
                            final CustomerSync _tmpCustomer;
                            // The customer is null when the contact has no customerInnerId, or
                            // when loadCustomers found no CustomerSync with that id.
                            if (!_cursor.isNull(customerInnerIdIndex)) {
                                final long _tmpCustomerKey = _cursor.getLong(customerInnerIdIndex);
                                _tmpCustomer = _longSparseArrayCustomerSync.get(_tmpCustomerKey);
                            } else {
                                _tmpCustomer = null;
                            }
                            _item = new CallContactForLog();
                            final String _tmpCustomerOuterId;
                            _tmpCustomerOuterId = _cursor.getString(customerOuterIdIndex);
                            _item.setCustomerOuterId(_tmpCustomerOuterId);
                            final String _tmpSurname;
                            _tmpSurname = _cursor.getString(surnameIndex);
                            _item.setSurname(_tmpSurname);
                            final String _tmpPosition;
                            _tmpPosition = _cursor.getString(positionIndex);
                            _item.setPosition(_tmpPosition);
                            final Integer _tmpMain;
                            if (_cursor.isNull(mainIndex)) {
                                _tmpMain = null;
                            } else {
                                _tmpMain = _cursor.getInt(mainIndex);
                            }
                            _item.setMain(_tmpMain);
                            final String _tmpTelMob;
                            _tmpTelMob = _cursor.getString(telMobIndex);
                            _item.setTelMob(_tmpTelMob);
                            final String _tmpEmail;
                            _tmpEmail = _cursor.getString(emailIndex);
                            _item.setEmail(_tmpEmail);
                            final Long _tmpCustomerInnerId;
                            if (_cursor.isNull(customerInnerIdIndex)) {
                                _tmpCustomerInnerId = null;
                            } else {
                                _tmpCustomerInnerId = _cursor.getLong(customerInnerIdIndex);
                            }
                            _item.setCustomerInnerId(_tmpCustomerInnerId);
                            final String _tmpCode;
                            _tmpCode = _cursor.getString(codeIndex);
                            _item.setCode(_tmpCode);
                            final String _tmpOuterId;
                            _tmpOuterId = _cursor.getString(outerIdIndex);
                            _item.setOuterId(_tmpOuterId);
                            final String _tmpName;
                            _tmpName = _cursor.getString(nameIndex);
                            _item.setName(_tmpName);
                            _item.setInnerId(_cursor.getLong(innerIdIndex));
                            // Contacts of the same customer receive the same CustomerSync instance
                            // from the map, not separate copies.
                            _item.setCustomer(_tmpCustomer);
                            _result.add(_item);
                        }
                        return _result;
                    } finally {
                        _cursor.close();
                    }
                }

                @Override
                public void finalize() {
                    // As in liveContactsByCustomer, the statement lives as long as the Callable
                    // and is released only when it is finalized.
                    _statement.release();
                }
            });
    }

    /**
     * Suspends until the lookup finishes. The Continuation receives the contact, or null when no
     * row has this innerId.
     */
    @Override
    public Object findContactByInnerId(final long innerId, final Continuation<? super ContactSync> continuation) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * from ContactSync where innerId = ?", 1);
        int argIndex = 1;
        _statement.bindLong(argIndex, innerId);
        // The false flag runs the read on the query executor without opening a transaction.
        return CoroutinesRoom.execute(__db, false, new Callable<ContactSync>() {
            @Override
            public ContactSync call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                final ContactSync _result;
                try {
                    int customerOuterIdIndex;
                    customerOuterIdIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "customerOuterId");
                    int surnameIndex;
                    surnameIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "surname");
                    int positionIndex;
                    positionIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
                    int mainIndex;
                    mainIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "main");
                    int telMobIndex;
                    telMobIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "telMob");
                    int emailIndex;
                    emailIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
                    int customerInnerIdIndex;
                    customerInnerIdIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "customerInnerId");
                    int codeIndex;
                    codeIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
                    int outerIdIndex;
                    outerIdIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "outerId");
                    int nameIndex;
                    nameIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    int innerIdIndex;
                    innerIdIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "innerId");
                    // Only the first row is mapped; when no row matches, the result is null.
                    if (_cursor.moveToFirst()) {
                        _result = new ContactSync();
                        final String _tmpCustomerOuterId;
                        _tmpCustomerOuterId = _cursor.getString(customerOuterIdIndex);
                        _result.setCustomerOuterId(_tmpCustomerOuterId);
                        final String _tmpSurname;
                        _tmpSurname = _cursor.getString(surnameIndex);
                        _result.setSurname(_tmpSurname);
                        final String _tmpPosition;
                        _tmpPosition = _cursor.getString(positionIndex);
                        _result.setPosition(_tmpPosition);
                        final Integer _tmpMain;
                        if (_cursor.isNull(mainIndex)) {
                            _tmpMain = null;
                        } else {
                            _tmpMain = _cursor.getInt(mainIndex);
                        }
                        _result.setMain(_tmpMain);
                        final String _tmpTelMob;
                        _tmpTelMob = _cursor.getString(telMobIndex);
                        _result.setTelMob(_tmpTelMob);
                        final String _tmpEmail;
                        _tmpEmail = _cursor.getString(emailIndex);
                        _result.setEmail(_tmpEmail);
                        final Long _tmpCustomerInnerId;
                        if (_cursor.isNull(customerInnerIdIndex)) {
                            _tmpCustomerInnerId = null;
                        } else {
                            _tmpCustomerInnerId = _cursor.getLong(customerInnerIdIndex);
                        }
                        _result.setCustomerInnerId(_tmpCustomerInnerId);
                        final String _tmpCode;
                        _tmpCode = _cursor.getString(codeIndex);
                        _result.setCode(_tmpCode);
                        final String _tmpOuterId;
                        _tmpOuterId = _cursor.getString(outerIdIndex);
                        _result.setOuterId(_tmpOuterId);
                        final String _tmpName;
                        _tmpName = _cursor.getString(nameIndex);
                        _result.setName(_tmpName);
                        _result.setInnerId(_cursor.getLong(innerIdIndex));
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    // This statement serves a single run, so it is released right after the cursor
                    // closes, unlike the statements behind the LiveData queries.
                    _statement.release();
                }
            }
        }, continuation);
    }

    /**
     * Updates the contacts by innerId inside one transaction, so either every update is kept or,
     * if one throws, none are.
     */
    @Override
    public Object updateAll(final List<? extends ContactSync> contacts,
            final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    // handleMultiple binds and executes the update once per element, in list
                    // order, reusing one compiled statement.
                    __updateAdapterOfContactSync.handleMultiple(contacts);
                    // Reached only if every update returned normally. endTransaction in finally
                    // then commits, or rolls everything back after an exception.
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Resets the main flag on the given customer's contacts with a single UPDATE. Afterwards none
     * of that customer's rows has main = 1.
     */
    @Override
    public Object clearMainByCustomer(final long customerInnerId, final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // acquire returns the shared compiled statement, or a fresh one if another caller
                // holds it. Binding happens before the transaction begins.
                final SupportSQLiteStatement _stmt = __preparedStmtOfClearMain.acquire();
                int argIndex = 1;
                _stmt.bindLong(argIndex, customerInnerId);
                __db.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                    // Releasing after endTransaction frees the statement for reuse. Without it,
                    // later calls would each compile a new statement.
                    __preparedStmtOfClearMain.release(_stmt);
                }
            }
        }, continuation);
    }

    /**
     * Uses the same LIKE match as liveCallLogsByPhone, but reads only once, attaches no customer,
     * and returns plain ContactSync objects.
     */
    @Override
    public Object findContactsByPhone(final String phone, final Continuation<? super List<? extends ContactSync>> continuation) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM ContactSync where telMob like ?", 1);
        int argIndex = 1;
        // A null phone binds NULL, and telMob LIKE NULL is never true, so the result is an empty
        // list.
        if (phone == null) {
            _statement.bindNull(argIndex);
        } else {
            _statement.bindString(argIndex, phone);
        }
        return CoroutinesRoom.execute(__db, false, new Callable<List<? extends ContactSync>>() {
            @Override
            public List<? extends ContactSync> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    int customerOuterIdIndex;
                    customerOuterIdIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "customerOuterId");
                    int surnameIndex;
                    surnameIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "surname");
                    int positionIndex;
                    positionIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
                    int mainIndex;
                    mainIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "main");
                    int telMobIndex;
                    telMobIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "telMob");
                    int emailIndex;
                    emailIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
                    int customerInnerIdIndex;
                    customerInnerIdIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "customerInnerId");
                    int codeIndex;
                    codeIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
                    int outerIdIndex;
                    outerIdIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "outerId");
                    int nameIndex;
                    nameIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    int innerIdIndex;
                    innerIdIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "innerId");
                    // An empty result gives an empty list, never null.
                    final List<ContactSync> _result = new ArrayList<ContactSync>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final ContactSync _item;
                        final ContactSync _item_1 = new ContactSync();
                        final String _tmpCustomerOuterId;
                        _tmpCustomerOuterId = _cursor.getString(customerOuterIdIndex);
                        _item_1.setCustomerOuterId(_tmpCustomerOuterId);
                        final String _tmpSurname;
                        _tmpSurname = _cursor.getString(surnameIndex);
                        _item_1.setSurname(_tmpSurname);
                        final String _tmpPosition;
                        _tmpPosition = _cursor.getString(positionIndex);
                        _item_1.setPosition(_tmpPosition);
                        final Integer _tmpMain;
                        if (_cursor.isNull(mainIndex)) {
                            _tmpMain = null;
                        } else {
                            _tmpMain = _cursor.getInt(mainIndex);
                        }
                        _item_1.setMain(_tmpMain);
                        final String _tmpTelMob;
                        _tmpTelMob = _cursor.getString(telMobIndex);
                        _item_1.setTelMob(_tmpTelMob);
                        final String _tmpEmail;
                        _tmpEmail = _cursor.getString(emailIndex);
                        _item_1.setEmail(_tmpEmail);
                        final Long _tmpCustomerInnerId;
                        if (_cursor.isNull(customerInnerIdIndex)) {
                            _tmpCustomerInnerId = null;
                        } else {
                            _tmpCustomerInnerId = _cursor.getLong(customerInnerIdIndex);
                        }
                        _item_1.setCustomerInnerId(_tmpCustomerInnerId);
                        final String _tmpCode;
                        _tmpCode = _cursor.getString(codeIndex);
                        _item_1.setCode(_tmpCode);
                        final String _tmpOuterId;
                        _tmpOuterId = _cursor.getString(outerIdIndex);
                        _item_1.setOuterId(_tmpOuterId);
                        final String _tmpName;
                        _tmpName = _cursor.getString(nameIndex);
                        _item_1.setName(_tmpName);
                        _item_1.setInnerId(_cursor.getLong(innerIdIndex));
                        _item = _item_1;
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    // The cursor and the statement are both freed whether mapping succeeds or
                    // throws.
                    _statement.release();
                }
            }
        }, continuation);
    }

    /**
     * Looks a contact up by outerId. With no ORDER BY, if several rows share the value, which one
     * becomes the result depends on SQLite's row order.
     */
    @Override
    public Object findContactByOuterId(final String outerId, final Continuation<? super ContactSync> continuation) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * from ContactSync where outerId = ?", 1);
        int argIndex = 1;
        // A null outerId binds NULL, which matches no row, so the coroutine receives null.
        if (outerId == null) {
            _statement.bindNull(argIndex);
        } else {
            _statement.bindString(argIndex, outerId);
        }
        return CoroutinesRoom.execute(__db, false, new Callable<ContactSync>() {
            @Override
            public ContactSync call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                final ContactSync _result;
                try {
                    int customerOuterIdIndex;
                    customerOuterIdIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "customerOuterId");
                    int surnameIndex;
                    surnameIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "surname");
                    int positionIndex;
                    positionIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
                    int mainIndex;
                    mainIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "main");
                    int telMobIndex;
                    telMobIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "telMob");
                    int emailIndex;
                    emailIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
                    int customerInnerIdIndex;
                    customerInnerIdIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "customerInnerId");
                    int codeIndex;
                    codeIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
                    int outerIdIndex;
                    outerIdIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "outerId");
                    int nameIndex;
                    nameIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    int innerIdIndex;
                    innerIdIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "innerId");
                    if (_cursor.moveToFirst()) {
                        _result = new ContactSync();
                        final String _tmpCustomerOuterId;
                        _tmpCustomerOuterId = _cursor.getString(customerOuterIdIndex);
                        _result.setCustomerOuterId(_tmpCustomerOuterId);
                        final String _tmpSurname;
                        _tmpSurname = _cursor.getString(surnameIndex);
                        _result.setSurname(_tmpSurname);
                        final String _tmpPosition;
                        _tmpPosition = _cursor.getString(positionIndex);
                        _result.setPosition(_tmpPosition);
                        final Integer _tmpMain;
                        if (_cursor.isNull(mainIndex)) {
                            _tmpMain = null;
                        } else {
                            _tmpMain = _cursor.getInt(mainIndex);
                        }
                        _result.setMain(_tmpMain);
                        final String _tmpTelMob;
                        _tmpTelMob = _cursor.getString(telMobIndex);
                        _result.setTelMob(_tmpTelMob);
                        final String _tmpEmail;
                        _tmpEmail = _cursor.getString(emailIndex);
                        _result.setEmail(_tmpEmail);
                        final Long _tmpCustomerInnerId;
                        if (_cursor.isNull(customerInnerIdIndex)) {
                            _tmpCustomerInnerId = null;
                        } else {
                            _tmpCustomerInnerId = _cursor.getLong(customerInnerIdIndex);
                        }
                        _result.setCustomerInnerId(_tmpCustomerInnerId);
                        final String _tmpCode;
                        _tmpCode = _cursor.getString(codeIndex);
                        _result.setCode(_tmpCode);
                        final String _tmpOuterId;
                        _tmpOuterId = _cursor.getString(outerIdIndex);
                        _result.setOuterId(_tmpOuterId);
                        final String _tmpName;
                        _tmpName = _cursor.getString(nameIndex);
                        _result.setName(_tmpName);
                        _result.setInnerId(_cursor.getLong(innerIdIndex));
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    /**
     * Reads every ContactSync row with no filter and no ordering. An empty table yields an empty
     * list.
     */
    @Override
    public Object listAllContacts(final Continuation<? super List<? extends ContactSync>> continuation) {
        // The query takes no arguments, so it is acquired with zero bind slots.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM ContactSync", 0);
        return CoroutinesRoom.execute(__db, false, new Callable<List<? extends ContactSync>>() {
            @Override
            public List<ContactSync> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    int customerOuterIdIndex;
                    customerOuterIdIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "customerOuterId");
                    int surnameIndex;
                    surnameIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "surname");
                    int positionIndex;
                    positionIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
                    int mainIndex;
                    mainIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "main");
                    int telMobIndex;
                    telMobIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "telMob");
                    int emailIndex;
                    emailIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
                    int customerInnerIdIndex;
                    customerInnerIdIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "customerInnerId");
                    int codeIndex;
                    codeIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
                    int outerIdIndex;
                    outerIdIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "outerId");
                    int nameIndex;
                    nameIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    int innerIdIndex;
                    innerIdIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "innerId");
                    final List<ContactSync> _result = new ArrayList<ContactSync>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final ContactSync _item;
                        final ContactSync _item_1 = new ContactSync();
                        final String _tmpCustomerOuterId;
                        _tmpCustomerOuterId = _cursor.getString(customerOuterIdIndex);
                        _item_1.setCustomerOuterId(_tmpCustomerOuterId);
                        final String _tmpSurname;
                        _tmpSurname = _cursor.getString(surnameIndex);
                        _item_1.setSurname(_tmpSurname);
                        final String _tmpPosition;
                        _tmpPosition = _cursor.getString(positionIndex);
                        _item_1.setPosition(_tmpPosition);
                        final Integer _tmpMain;
                        if (_cursor.isNull(mainIndex)) {
                            _tmpMain = null;
                        } else {
                            _tmpMain = _cursor.getInt(mainIndex);
                        }
                        _item_1.setMain(_tmpMain);
                        final String _tmpTelMob;
                        _tmpTelMob = _cursor.getString(telMobIndex);
                        _item_1.setTelMob(_tmpTelMob);
                        final String _tmpEmail;
                        _tmpEmail = _cursor.getString(emailIndex);
                        _item_1.setEmail(_tmpEmail);
                        final Long _tmpCustomerInnerId;
                        if (_cursor.isNull(customerInnerIdIndex)) {
                            _tmpCustomerInnerId = null;
                        } else {
                            _tmpCustomerInnerId = _cursor.getLong(customerInnerIdIndex);
                        }
                        _item_1.setCustomerInnerId(_tmpCustomerInnerId);
                        final String _tmpCode;
                        _tmpCode = _cursor.getString(codeIndex);
                        _item_1.setCode(_tmpCode);
                        final String _tmpOuterId;
                        _tmpOuterId = _cursor.getString(outerIdIndex);
                        _item_1.setOuterId(_tmpOuterId);
                        final String _tmpName;
                        _tmpName = _cursor.getString(nameIndex);
                        _item_1.setName(_tmpName);
                        _item_1.setInnerId(_cursor.getLong(innerIdIndex));
                        _item = _item_1;
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    /**
     * Deletes every contact whose innerId is in the list, with one DELETE inside a transaction.
     * Ids that match no row are simply ignored.
     */
    @Override
    public Object deleteByInnerIds(final List<Long> contactsIds,
            final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                final StringBuilder _stringBuilder = common.SqlStatementBuilder.newBuilder("DELETE from ContactSync where innerId in (");
                // Appends one placeholder per id and the closing ")"
                final String _sql = app.types.JoinUtil.buildInQuery(contactsIds, _stringBuilder, ")");
                // The placeholder count depends on the list size, so a new statement is compiled
                // on every call instead of sharing one.
                final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
                int _argIndex = 1;
                // Ids are bound in list order starting at 1, and their count must equal the
                // placeholders built above. A null id binds NULL, which innerId in (...) never
                // matches: for [4, null, 9], only rows 4 and 9 are removed.
                for (final Long _item : contactsIds) {
                    final long _tmp;
                    if (_item == null) {
                        _stmt.bindNull(_argIndex);
                    } else {
                        _tmp = _item;
                        _stmt.bindLong(_argIndex, _tmp);
                    }
                    _argIndex++;
                }
                // The transaction starts only after binding, so a failure while binding leaves the
                // table untouched.
                __db.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Inserts all contacts in one transaction and returns one id per input, in the same order. A
     * row skipped by OR IGNORE reports -1 in its slot.
     */
    @Override
    public Object insertAll(final List<? extends ContactSync> contacts,
            final Continuation<? super List<Long>> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
            @Override
            public List<Long> call() throws Exception {
                __db.beginTransaction();
                try {
                    // Binds and runs the shared insert statement once per contact, collecting each
                    // resulting row id.
                    final List<Long> _result = __insertionAdapterOfContactSync.insertAndReturnIdsList(contacts);
                    __db.setTransactionSuccessful();
                    return _result;
                } finally {
                    // Commits only if setTransactionSuccessful ran. An exception from any single
                    // insert rolls back every row of the batch.
                    __db.endTransaction();
                }
            }
        }, continuation);
    }
}
