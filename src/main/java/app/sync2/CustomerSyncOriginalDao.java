/*
 * Gives Room-style access to the CustomerSyncOriginal table. A reusable insertion adapter and a
 * shared delete statement are built once in the constructor and then driven by three suspend-style
 * methods. Each method wraps its work in a Callable and hands it to CoroutinesRoom.execute, which
 * runs it against __db and returns the result through the Continuation. Writes run inside explicit
 * transactions, while getAll turns each flat row back into a CustomerSyncOriginal with nested
 * AddressSync and GpsSync. Insert and read must agree on that flattening, because the address and
 * GPS fields live in the same row as the customer.
 */
package app.sync2;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import dao.CustomerOriginalDao;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import lt.evtaro.datalib.models.dgs.customer.sync.AddressSync;
import lt.evtaro.datalib.models.dgs.customer.sync.CustomerSyncOriginal;
import lt.evtaro.datalib.models.dgs.customer.sync.GpsSync;

public final class CustomerSyncOriginalDao extends CustomerOriginalDao {

    /**
     * This is the database that every statement and transaction in this DAO runs against; both
     * adapters below are bound to it.
     */
    public final RoomDatabase __db;

    /**
     * Compiled once and reused for every insert. Its bind method fills the 23 query parameters
     * from a CustomerSyncOriginal.
     */
    public final EntityInsertionAdapter<CustomerSyncOriginal> __insertionAdapterOfCustomerSyncOriginal;

    /**
     * One compiled DELETE is shared between calls, so each use must pair acquire with release to
     * let other callers take it.
     */
    public final SharedSQLiteStatement __preparedStmtOfDeleteByInnerId;

    /**
     * Builds both statement holders once, tied to __db. Every method below relies on them being
     * set.
     */
    public CustomerSyncOriginalDao(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfCustomerSyncOriginal = new EntityInsertionAdapter<CustomerSyncOriginal>(__db) {
            @Override
            public String createQuery() {
                // INSERT OR IGNORE skips a row that breaks a constraint instead of failing, and
                // nullif(?, 0) stores an innerId of 0 as NULL rather than 0. The column order here
                // fixes the parameter numbers used in bind.
                return "INSERT OR IGNORE INTO `CustomerSyncOriginal` (`companyCode`,`vatNo`,`classificationId`,`discountAgreementCatalogId`,`paymentTermId`,`mine`,`note`,`systemNote`,`foreColor`,`backColor`,`code`,`outerId`,`name`,`innerId`,`address`,`countryId`,`cityId`,`tel1`,`tel2`,`telMob`,`email`,`lat`,`lon`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,nullif(?, 0),?,?,?,?,?,?,?,?,?)";
            }

            // Parameters follow the column list: 1 to 13 are the customer's own fields, 14 is
            // innerId, 15 to 21 come from the address, and 22 and 23 come from its GPS. Every path
            // binds all 23, so nothing from the previous use of the shared statement is left
            // behind.
            @Override
            public void bind(SupportSQLiteStatement stmt, CustomerSyncOriginal value) {
                // Nullable fields are bound as NULL explicitly, because bindString rejects a null
                // value.
                if (value.getCompanyCode() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getCompanyCode());
                }
                if (value.getVatNo() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getVatNo());
                }
                if (value.getClassificationId() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getClassificationId());
                }
                if (value.getDiscountAgreementCatalogId() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getDiscountAgreementCatalogId());
                }
                if (value.getPaymentTermId() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getPaymentTermId());
                }
                if (value.getMine() == null) {
                    stmt.bindNull(6);
                } else {
                    // mine is an Integer widened to long because SQLite integers are bound through
                    // bindLong. getAll narrows it back with getInt.
                    stmt.bindLong(6, value.getMine());
                }
                if (value.getNote() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getNote());
                }
                if (value.getSystemNote() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getSystemNote());
                }
                if (value.getForeColor() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getForeColor());
                }
                if (value.getBackColor() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getBackColor());
                }
                if (value.getCode() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getCode());
                }
                if (value.getOuterId() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getOuterId());
                }
                if (value.getName() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getName());
                }
                // innerId is a primitive long, so it has no null branch. A value of 0 is turned
                // into NULL by the nullif in the query.
                stmt.bindLong(14, value.getInnerId());
                // The embedded address is flattened into parameters 15 to 23 of the same row
                // rather than stored separately.
                final AddressSync _tmpAddress = value.getAddress();
                if (_tmpAddress != null) {
                    if (_tmpAddress.getAddress() == null) {
                        stmt.bindNull(15);
                    } else {
                        stmt.bindString(15, _tmpAddress.getAddress());
                    }
                    if (_tmpAddress.getCountryId() == null) {
                        stmt.bindNull(16);
                    } else {
                        stmt.bindString(16, _tmpAddress.getCountryId());
                    }
                    if (_tmpAddress.getCityId() == null) {
                        stmt.bindNull(17);
                    } else {
                        stmt.bindString(17, _tmpAddress.getCityId());
                    }
                    if (_tmpAddress.getTel1() == null) {
                        stmt.bindNull(18);
                    } else {
                        stmt.bindString(18, _tmpAddress.getTel1());
                    }
                    if (_tmpAddress.getTel2() == null) {
                        stmt.bindNull(19);
                    } else {
                        stmt.bindString(19, _tmpAddress.getTel2());
                    }
                    if (_tmpAddress.getTelMob() == null) {
                        stmt.bindNull(20);
                    } else {
                        stmt.bindString(20, _tmpAddress.getTelMob());
                    }
                    if (_tmpAddress.getEmail() == null) {
                        stmt.bindNull(21);
                    } else {
                        stmt.bindString(21, _tmpAddress.getEmail());
                    }
                    final GpsSync _tmpGps = _tmpAddress.getGps();
                    // Latitude and longitude are Double, so each can be missing on its own. A
                    // missing one becomes NULL in its column.
                    if (_tmpGps != null) {
                        if (_tmpGps.getLat() == null) {
                            stmt.bindNull(22);
                        } else {
                            stmt.bindDouble(22, _tmpGps.getLat());
                        }
                        if (_tmpGps.getLon() == null) {
                            stmt.bindNull(23);
                        } else {
                            stmt.bindDouble(23, _tmpGps.getLon());
                        }
                    } else {
                        // An address without GPS leaves lat and lon NULL.
                        stmt.bindNull(22);
                        stmt.bindNull(23);
                    }
                } else {
                    // When there is no address at all, all nine address and GPS columns are NULL,
                    // and getAll reads that back as a null address.
                    stmt.bindNull(15);
                    stmt.bindNull(16);
                    stmt.bindNull(17);
                    stmt.bindNull(18);
                    stmt.bindNull(19);
                    stmt.bindNull(20);
                    stmt.bindNull(21);
                    stmt.bindNull(22);
                    stmt.bindNull(23);
                }
            }
        };
        // The innerId is bound through parameter 1 each time deleteByInnerId acquires this
        // statement.
        this.__preparedStmtOfDeleteByInnerId = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE from CustomerSyncOriginal where innerId = ?";
                return _query;
            }
        };
    }

    /**
     * Deletes the row with this innerId through the shared statement. The true flag makes
     * CoroutinesRoom run the Callable in a transaction context, and the returned Object is the
     * suspend result handed back through the Continuation.
     */
    @Override
    public Object deleteByInnerId(final long innerId,
            final Continuation<? super Unit> arg1) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // The acquired statement must go back through release in the finally block, even
                // when the delete throws.
                final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByInnerId.acquire();
                int _argIndex = 1;
                // Binding on every call overwrites the innerId left by the previous caller.
                _stmt.bindLong(_argIndex, innerId);
                __db.beginTransaction();
                try {
                    // Deleting an innerId that has no row changes nothing and does not throw.
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    // The transaction ends before the statement is released. Without
                    // setTransactionSuccessful, the delete is rolled back.
                    __db.endTransaction();
                    __preparedStmtOfDeleteByInnerId.release(_stmt);
                }
            }
        }, arg1);
    }

    /**
     * Loads every CustomerSyncOriginal row, in no defined order since the query has no ORDER BY,
     * and rebuilds the nested address and GPS objects. The false flag means it runs without a
     * transaction.
     */
    @Override
    public Object getAll(final Continuation<? super List<CustomerSyncOriginal>> arg0) {
        final String _sql = "SELECT * from CustomerSyncOriginal";
        // Acquired here with no arguments and released in the Callable's finally block, so the
        // statement lives for exactly one run.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return CoroutinesRoom.execute(__db, false, new Callable<List<CustomerSyncOriginal>>() {
            @Override
            public List<CustomerSyncOriginal> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // All 23 columns must exist in the result, or getColumnIndexOrThrow throws
                    // before any row is read.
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
                    // Sized to the row count, so an empty table gives an empty list.
                    final List<CustomerSyncOriginal> _result = new ArrayList<CustomerSyncOriginal>(_cursor.getCount());
                    // Each pass maps one row. moveToNext returns false after the last row, or at
                    // once for an empty result.
                    while (_cursor.moveToNext()) {
                        final CustomerSyncOriginal _item;
                        final String _tmpCompanyCode;
                        // String columns are read with getString, which yields null for NULL, so
                        // they need no isNull check.
                        _tmpCompanyCode = _cursor.getString(_cursorIndexOfCompanyCode);
                        final String _tmpVatNo;
                        _tmpVatNo = _cursor.getString(_cursorIndexOfVatNo);
                        final String _tmpClassificationId;
                        _tmpClassificationId = _cursor.getString(_cursorIndexOfClassificationId);
                        final String _tmpDiscountAgreementCatalogId;
                        _tmpDiscountAgreementCatalogId = _cursor.getString(_cursorIndexOfDiscountAgreementCatalogId);
                        final String _tmpPaymentTermId;
                        _tmpPaymentTermId = _cursor.getString(_cursorIndexOfPaymentTermId);
                        final Integer _tmpMine;
                        // getInt cannot return null, so checking isNull first keeps an unset mine
                        // apart from a stored 0.
                        if (_cursor.isNull(_cursorIndexOfMine)) {
                            _tmpMine = null;
                        } else {
                            _tmpMine = _cursor.getInt(_cursorIndexOfMine);
                        }
                        final String _tmpNote;
                        _tmpNote = _cursor.getString(_cursorIndexOfNote);
                        final String _tmpSystemNote;
                        _tmpSystemNote = _cursor.getString(_cursorIndexOfSystemNote);
                        final String _tmpForeColor;
                        _tmpForeColor = _cursor.getString(_cursorIndexOfForeColor);
                        final String _tmpBackColor;
                        _tmpBackColor = _cursor.getString(_cursorIndexOfBackColor);
                        final String _tmpCode;
                        _tmpCode = _cursor.getString(_cursorIndexOfCode);
                        final String _tmpOuterId;
                        _tmpOuterId = _cursor.getString(_cursorIndexOfOuterId);
                        final String _tmpName;
                        _tmpName = _cursor.getString(_cursorIndexOfName);
                        final long _tmpInnerId;
                        _tmpInnerId = _cursor.getLong(_cursorIndexOfInnerId);
                        final AddressSync _tmpAddress;
                        // An AddressSync is built only when at least one of the nine address and
                        // GPS columns is non-null. All nine NULL gives a null address, matching
                        // how bind stores a missing one, so an address whose fields were all null
                        // is read back as null.
                        if (!(_cursor.isNull(_cursorIndexOfAddress) && _cursor.isNull(_cursorIndexOfCountryId) && _cursor.isNull(_cursorIndexOfCityId) && _cursor.isNull(_cursorIndexOfTel1) && _cursor.isNull(_cursorIndexOfTel2) && _cursor.isNull(_cursorIndexOfTelMob) && _cursor.isNull(_cursorIndexOfEmail) && _cursor.isNull(_cursorIndexOfLat) && _cursor.isNull(_cursorIndexOfLon))) {
                            final GpsSync _tmpGps;
                            // GPS follows the same rule with just lat and lon. With lat 54.6 and
                            // lon NULL, a GpsSync with lat 54.6 and lon null is built; if both are
                            // NULL, no GpsSync is built.
                            if (!(_cursor.isNull(_cursorIndexOfLat) && _cursor.isNull(_cursorIndexOfLon))) {
                                _tmpGps = new GpsSync();
                                final Double _tmpLat;
                                if (_cursor.isNull(_cursorIndexOfLat)) {
                                    _tmpLat = null;
                                } else {
                                    _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
                                }
                                _tmpGps.setLat(_tmpLat);
                                final Double _tmpLon;
                                if (_cursor.isNull(_cursorIndexOfLon)) {
                                    _tmpLon = null;
                                } else {
                                    _tmpLon = _cursor.getDouble(_cursorIndexOfLon);
                                }
                                _tmpGps.setLon(_tmpLon);
                            } else {
                                _tmpGps = null;
                            }
                            _tmpAddress = new AddressSync();
                            final String _tmpAddressName;
                            _tmpAddressName = _cursor.getString(_cursorIndexOfAddress);
                            _tmpAddress.setAddress(_tmpAddressName);
                            final String _tmpCountryId;
                            _tmpCountryId = _cursor.getString(_cursorIndexOfCountryId);
                            _tmpAddress.setCountryId(_tmpCountryId);
                            final String _tmpCityId;
                            _tmpCityId = _cursor.getString(_cursorIndexOfCityId);
                            _tmpAddress.setCityId(_tmpCityId);
                            final String _tmpTel1;
                            _tmpTel1 = _cursor.getString(_cursorIndexOfTel1);
                            _tmpAddress.setTel1(_tmpTel1);
                            final String _tmpTel2;
                            _tmpTel2 = _cursor.getString(_cursorIndexOfTel2);
                            _tmpAddress.setTel2(_tmpTel2);
                            final String _tmpTelMob;
                            _tmpTelMob = _cursor.getString(_cursorIndexOfTelMob);
                            _tmpAddress.setTelMob(_tmpTelMob);
                            final String _tmpEmail;
                            _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
                            _tmpAddress.setEmail(_tmpEmail);
                            _tmpAddress.setGps(_tmpGps);
                        } else {
                            _tmpAddress = null;
                        }
                        _item = new CustomerSyncOriginal();
                        _item.setCompanyCode(_tmpCompanyCode);
                        _item.setVatNo(_tmpVatNo);
                        _item.setClassificationId(_tmpClassificationId);
                        _item.setDiscountAgreementCatalogId(_tmpDiscountAgreementCatalogId);
                        _item.setPaymentTermId(_tmpPaymentTermId);
                        _item.setMine(_tmpMine);
                        _item.setNote(_tmpNote);
                        _item.setSystemNote(_tmpSystemNote);
                        _item.setForeColor(_tmpForeColor);
                        _item.setBackColor(_tmpBackColor);
                        _item.setCode(_tmpCode);
                        _item.setOuterId(_tmpOuterId);
                        _item.setName(_tmpName);
                        _item.setInnerId(_tmpInnerId);
                        _item.setAddress(_tmpAddress);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Closes the cursor and releases the statement whether mapping succeeds or
                    // throws.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, arg0);
    }

    /**
     * Inserts one customer inside a transaction and returns its row id. Under INSERT OR IGNORE, a
     * row skipped by a constraint yields -1 instead of an exception.
     */
    @Override
    public Object insert(final CustomerSyncOriginal customerData,
            final Continuation<? super Long> arg1) {
        return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
            @Override
            public Long call() throws Exception {
                __db.beginTransaction();
                try {
                    final Long _result = __insertionAdapterOfCustomerSyncOriginal.insertAndReturnId(customerData);
                    // The transaction is marked successful only after the insert returns, so an
                    // exception rolls the insert back in endTransaction.
                    __db.setTransactionSuccessful();
                    return _result;
                } finally {
                    __db.endTransaction();
                }
            }
        }, arg1);
    }
}
