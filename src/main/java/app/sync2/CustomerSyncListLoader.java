/*
 * Reads every row of a prepared Room query into CustomerSync objects, rebuilding the nested
 * AddressSync and GpsSync from flat columns. call() resolves all 23 column indexes up front. For
 * each row it builds the GPS part first, then the address around it, then the customer, and
 * attaches the address last. The caller supplies the statement already bound, and this loader
 * closes the cursor and releases the statement itself. As a Callable it does no thread switching,
 * so it runs on whatever thread invokes call().
 */
package app.sync2;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import lt.evtaro.datalib.models.dgs.customer.sync.AddressSync;
import lt.evtaro.datalib.models.dgs.customer.sync.CustomerSync;
import lt.evtaro.datalib.models.dgs.customer.sync.GpsSync;

/**
 * Builds a list of CustomerSync rows from an already prepared query on the given DAO's database.
 * The statement is released after one call, so each instance runs only once.
 */
public class CustomerSyncListLoader implements Callable<List<CustomerSync>> {
    /**
     * Owned by this loader from construction. call() releases it, so the caller must not release
     * or reuse it afterwards.
     */
    public final RoomSQLiteQuery statement;
    /**
     * Only dao.database is used, as the database the statement runs on.
     */
    public final CustomerSyncDao dao;

    @Override
    public List<CustomerSync> call() throws Exception {
        // The cursor is not wrapped in a transaction, so reads see only what is committed at query
        // time.
        final Cursor _cursor = DBUtil.query(dao.database, statement, false, null);
        try {
            // getColumnIndexOrThrow throws if any of the 23 columns is absent, so the query must
            // select all of them. The finally block still closes the cursor and releases the
            // statement.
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
            // The nine columns from address through lon belong to the embedded address and its GPS
            // point, and are decoded together below.
            final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
            final int _cursorIndexOfCountryId = CursorUtil.getColumnIndexOrThrow(_cursor, "countryId");
            final int _cursorIndexOfCityId = CursorUtil.getColumnIndexOrThrow(_cursor, "cityId");
            final int _cursorIndexOfTel1 = CursorUtil.getColumnIndexOrThrow(_cursor, "tel1");
            final int _cursorIndexOfTel2 = CursorUtil.getColumnIndexOrThrow(_cursor, "tel2");
            final int _cursorIndexOfTelMob = CursorUtil.getColumnIndexOrThrow(_cursor, "telMob");
            final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
            final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
            final int _cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(_cursor, "lon");
            // The list is presized to the row count; with no rows the result is an empty list,
            // never null.
            final List<CustomerSync> _result = new ArrayList<CustomerSync>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final CustomerSync _item;
                final AddressSync _tmpAddress;
                // _tmpAddress_1 is the address being built; _tmpAddress is the value given to the
                // customer, and is null when all nine columns are NULL.
                final AddressSync _tmpAddress_1;
                // The embedded address is only built when at least one of its columns is set
                if (! (_cursor.isNull(_cursorIndexOfAddress) && _cursor.isNull(_cursorIndexOfCountryId) && _cursor.isNull(_cursorIndexOfCityId) && _cursor.isNull(_cursorIndexOfTel1) && _cursor.isNull(_cursorIndexOfTel2) && _cursor.isNull(_cursorIndexOfTelMob) && _cursor.isNull(_cursorIndexOfEmail) && _cursor.isNull(_cursorIndexOfLat) && _cursor.isNull(_cursorIndexOfLon))) {
                    final GpsSync _tmpGps;
                    // GpsSync is created when either lat or lon is non-null, so a GpsSync object
                    // can still carry one null coordinate.
                    if (! (_cursor.isNull(_cursorIndexOfLat) && _cursor.isNull(_cursorIndexOfLon))) {
                        _tmpGps = new GpsSync();
                        final Double _tmpGps__lat;
                        // Lat and lon are checked one at a time because getDouble cannot express
                        // NULL. A row with lat 54.7 and a NULL lon gives a GpsSync whose lon is
                        // null.
                        if (_cursor.isNull(_cursorIndexOfLat)) {
                            _tmpGps__lat = null;
                        } else {
                            _tmpGps__lat = _cursor.getDouble(_cursorIndexOfLat);
                        }
                        _tmpGps.setLat(_tmpGps__lat);
                        final Double _tmpGps__lon;
                        if (_cursor.isNull(_cursorIndexOfLon)) {
                            _tmpGps__lon = null;
                        } else {
                            _tmpGps__lon = _cursor.getDouble(_cursorIndexOfLon);
                        }
                        _tmpGps.setLon(_tmpGps__lon);
                    }  else  {
                        _tmpGps = null;
                    }
                    // The address exists whenever any address or GPS column is set, so fields such
                    // as address may still be null inside a non-null AddressSync.
                    _tmpAddress_1 = new AddressSync();
                    final String _tmpAddress__address;
                    // String columns need no NULL check, since getString returns null for a NULL
                    // value.
                    _tmpAddress__address = _cursor.getString(_cursorIndexOfAddress);
                    _tmpAddress_1.setAddress(_tmpAddress__address);
                    final String _tmpAddress__countryId;
                    _tmpAddress__countryId = _cursor.getString(_cursorIndexOfCountryId);
                    _tmpAddress_1.setCountryId(_tmpAddress__countryId);
                    final String _tmpAddress__cityId;
                    _tmpAddress__cityId = _cursor.getString(_cursorIndexOfCityId);
                    _tmpAddress_1.setCityId(_tmpAddress__cityId);
                    final String _tmpAddress__tel1;
                    _tmpAddress__tel1 = _cursor.getString(_cursorIndexOfTel1);
                    _tmpAddress_1.setTel1(_tmpAddress__tel1);
                    final String _tmpAddress__tel2;
                    _tmpAddress__tel2 = _cursor.getString(_cursorIndexOfTel2);
                    _tmpAddress_1.setTel2(_tmpAddress__tel2);
                    final String _tmpAddress__telMob;
                    _tmpAddress__telMob = _cursor.getString(_cursorIndexOfTelMob);
                    _tmpAddress_1.setTelMob(_tmpAddress__telMob);
                    final String _tmpAddress__email;
                    _tmpAddress__email = _cursor.getString(_cursorIndexOfEmail);
                    _tmpAddress_1.setEmail(_tmpAddress__email);
                    // gps is null when both lat and lon are NULL even though the address exists,
                    // as for a row where only email is set.
                    _tmpAddress_1.setGps(_tmpGps);
                    _tmpAddress = _tmpAddress_1;
                }  else  {
                    _tmpAddress = null;
                }
                _item = new CustomerSync();
                final String _tmpCompanyCode;
                _tmpCompanyCode = _cursor.getString(_cursorIndexOfCompanyCode);
                _item.setCompanyCode(_tmpCompanyCode);
                final String _tmpVatNo;
                _tmpVatNo = _cursor.getString(_cursorIndexOfVatNo);
                _item.setVatNo(_tmpVatNo);
                final String _tmpClassificationId;
                _tmpClassificationId = _cursor.getString(_cursorIndexOfClassificationId);
                _item.setClassificationId(_tmpClassificationId);
                final String _tmpDiscountAgreementCatalogId;
                _tmpDiscountAgreementCatalogId = _cursor.getString(_cursorIndexOfDiscountAgreementCatalogId);
                _item.setDiscountAgreementCatalogId(_tmpDiscountAgreementCatalogId);
                final String _tmpPaymentTermId;
                _tmpPaymentTermId = _cursor.getString(_cursorIndexOfPaymentTermId);
                _item.setPaymentTermId(_tmpPaymentTermId);
                final Integer _tmpMine;
                // mine is a boxed Integer, so a NULL stays null instead of becoming 0.
                if (_cursor.isNull(_cursorIndexOfMine)) {
                    _tmpMine = null;
                } else {
                    _tmpMine = _cursor.getInt(_cursorIndexOfMine);
                }
                _item.setMine(_tmpMine);
                final String _tmpNote;
                _tmpNote = _cursor.getString(_cursorIndexOfNote);
                _item.setNote(_tmpNote);
                final String _tmpSystemNote;
                _tmpSystemNote = _cursor.getString(_cursorIndexOfSystemNote);
                _item.setSystemNote(_tmpSystemNote);
                final String _tmpForeColor;
                _tmpForeColor = _cursor.getString(_cursorIndexOfForeColor);
                _item.setForeColor(_tmpForeColor);
                final String _tmpBackColor;
                _tmpBackColor = _cursor.getString(_cursorIndexOfBackColor);
                _item.setBackColor(_tmpBackColor);
                final String _tmpCode;
                _tmpCode = _cursor.getString(_cursorIndexOfCode);
                _item.setCode(_tmpCode);
                final String _tmpOuterId;
                _tmpOuterId = _cursor.getString(_cursorIndexOfOuterId);
                _item.setOuterId(_tmpOuterId);
                final String _tmpName;
                _tmpName = _cursor.getString(_cursorIndexOfName);
                _item.setName(_tmpName);
                final long _tmpInnerId;
                // innerId is read as a primitive long, so a NULL there would come back as 0.
                _tmpInnerId = _cursor.getLong(_cursorIndexOfInnerId);
                _item.setInnerId(_tmpInnerId);
                // Address is set after the flat fields and is null when all nine embedded columns
                // are NULL.
                _item.setAddress(_tmpAddress);
                _result.add(_item);
            }
            // The list is returned only after every row is read; an exception on any row drops the
            // partial list.
            return _result;
        } finally {
            _cursor.close();
            // Close comes before release, and both run even if reading a row throws.
            statement.release();
        }
    }

    /**
     * Only stores the two references; nothing touches the database until call().
     */
    public CustomerSyncListLoader(CustomerSyncDao dao, RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }
}
