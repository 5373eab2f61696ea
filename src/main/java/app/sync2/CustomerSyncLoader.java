/*
 * Reads the first row of a prepared query into one CustomerSync, or returns null when no row comes
 * back. Column indexes are looked up by name once. The row then builds the GPS part, then the
 * address around it, then the customer, which receives the address last. The cursor and statement
 * are released in finally, so a loader instance runs once.
 */
package app.sync2;

import androidx.room.util.CursorUtil;
import android.database.Cursor;

import java.util.concurrent.Callable;

import lt.evtaro.datalib.models.dgs.customer.sync.AddressSync;
import lt.evtaro.datalib.models.dgs.customer.sync.CustomerSync;
import lt.evtaro.datalib.models.dgs.customer.sync.GpsSync;

public class CustomerSyncLoader implements Callable<CustomerSync> {

    /**
     * The statement is released at the end of call and must not be reused afterwards.
     */
    public final androidx.room.RoomSQLiteQuery __statement;
    public final CustomerSyncDao owner;

    public CustomerSyncLoader(CustomerSyncDao owner, androidx.room.RoomSQLiteQuery __statement) {
        this.owner = owner;
        this.__statement = __statement;
    }

    @Override
    public CustomerSync call() {
        final Cursor __cursor = androidx.room.util.DBUtil.query(owner.database, this.__statement, false, null);
        try {
            // All 23 columns below must be selected; any missing name throws
            // IllegalArgumentException before the row is read.
            final int _cursorIndexOfCompanyCode = CursorUtil.getColumnIndexOrThrow(__cursor, "companyCode");
            final int _cursorIndexOfVatNo = CursorUtil.getColumnIndexOrThrow(__cursor, "vatNo");
            final int _cursorIndexOfClassificationId = CursorUtil.getColumnIndexOrThrow(__cursor, "classificationId");
            final int _cursorIndexOfDiscountAgreementCatalogId = CursorUtil.getColumnIndexOrThrow(__cursor, "discountAgreementCatalogId");
            final int _cursorIndexOfPaymentTermId = CursorUtil.getColumnIndexOrThrow(__cursor, "paymentTermId");
            final int _cursorIndexOfMine = CursorUtil.getColumnIndexOrThrow(__cursor, "mine");
            final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(__cursor, "note");
            final int _cursorIndexOfSystemNote = CursorUtil.getColumnIndexOrThrow(__cursor, "systemNote");
            final int _cursorIndexOfForeColor = CursorUtil.getColumnIndexOrThrow(__cursor, "foreColor");
            final int _cursorIndexOfBackColor = CursorUtil.getColumnIndexOrThrow(__cursor, "backColor");
            final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(__cursor, "code");
            final int _cursorIndexOfOuterId = CursorUtil.getColumnIndexOrThrow(__cursor, "outerId");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(__cursor, "name");
            final int _cursorIndexOfInnerId = CursorUtil.getColumnIndexOrThrow(__cursor, "innerId");
            final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(__cursor, "address");
            final int _cursorIndexOfCountryId = CursorUtil.getColumnIndexOrThrow(__cursor, "countryId");
            final int _cursorIndexOfCityId = CursorUtil.getColumnIndexOrThrow(__cursor, "cityId");
            final int _cursorIndexOfTel1 = CursorUtil.getColumnIndexOrThrow(__cursor, "tel1");
            final int _cursorIndexOfTel2 = CursorUtil.getColumnIndexOrThrow(__cursor, "tel2");
            final int _cursorIndexOfTelMob = CursorUtil.getColumnIndexOrThrow(__cursor, "telMob");
            final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(__cursor, "email");
            final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(__cursor, "lat");
            final int _cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(__cursor, "lon");
            final CustomerSync _result;
            // Only the first row is used; any further rows are ignored.
            if(__cursor.moveToFirst()) {
                // The address is only built when at least one of its columns is set
                final AddressSync _tmpAddress;
                // Example: if all nine columns are NULL, the address is null. If only email is
                // set, the AddressSync has that email, its other fields are null, and gps is null.
                if (!(__cursor.isNull(_cursorIndexOfAddress) && __cursor.isNull(_cursorIndexOfCountryId) && __cursor.isNull(_cursorIndexOfCityId) && __cursor.isNull(_cursorIndexOfTel1) && __cursor.isNull(_cursorIndexOfTel2) && __cursor.isNull(_cursorIndexOfTelMob) && __cursor.isNull(_cursorIndexOfEmail) && __cursor.isNull(_cursorIndexOfLat) && __cursor.isNull(_cursorIndexOfLon))) {
                    final GpsSync _tmpGps;
                    // GPS is built when lat or lon is set. Example: lat 54.6 with lon NULL gives a
                    // GpsSync with lat 54.6 and lon null.
                    if (!(__cursor.isNull(_cursorIndexOfLat) && __cursor.isNull(_cursorIndexOfLon))) {
                        _tmpGps = new GpsSync();
                        final Double _tmpLatitude;
                        // A boxed Double keeps SQL NULL as null instead of reading it as 0.0.
                        if (__cursor.isNull(_cursorIndexOfLat)) {
                            _tmpLatitude = null;
                        } else {
                            _tmpLatitude = __cursor.getDouble(_cursorIndexOfLat);
                        }
                        _tmpGps.setLat(_tmpLatitude);
                        final Double _tmpLongitude;
                        if (__cursor.isNull(_cursorIndexOfLon)) {
                            _tmpLongitude = null;
                        } else {
                            _tmpLongitude = __cursor.getDouble(_cursorIndexOfLon);
                        }
                        _tmpGps.setLon(_tmpLongitude);
                    } else {
                        _tmpGps = null;
                    }
                    _tmpAddress = new AddressSync();
                    final String _tmpFull_address;
                    // String columns need no isNull check, because getString already yields null
                    // for a NULL value.
                    _tmpFull_address = __cursor.getString(_cursorIndexOfAddress);
                    _tmpAddress.setAddress(_tmpFull_address);
                    final String _tmpCountryCode;
                    _tmpCountryCode = __cursor.getString(_cursorIndexOfCountryId);
                    _tmpAddress.setCountryId(_tmpCountryCode);
                    final String _tmpCityCode;
                    _tmpCityCode = __cursor.getString(_cursorIndexOfCityId);
                    _tmpAddress.setCityId(_tmpCityCode);
                    final String _tmpTel1;
                    _tmpTel1 = __cursor.getString(_cursorIndexOfTel1);
                    _tmpAddress.setTel1(_tmpTel1);
                    final String _tmpTel2;
                    _tmpTel2 = __cursor.getString(_cursorIndexOfTel2);
                    _tmpAddress.setTel2(_tmpTel2);
                    final String _tmpTelMob;
                    _tmpTelMob = __cursor.getString(_cursorIndexOfTelMob);
                    _tmpAddress.setTelMob(_tmpTelMob);
                    final String _tmpEmail;
                    _tmpEmail = __cursor.getString(_cursorIndexOfEmail);
                    _tmpAddress.setEmail(_tmpEmail);
                    // The gps attached here is null when both coordinates are NULL.
                    _tmpAddress.setGps(_tmpGps);
                } else {
                    _tmpAddress = null;
                }
                // Customer fields are read whether or not an address was built.
                _result = new CustomerSync();
                final String _tmpCompanyCode;
                _tmpCompanyCode = __cursor.getString(_cursorIndexOfCompanyCode);
                _result.setCompanyCode(_tmpCompanyCode);
                final String _tmpVatCode;
                _tmpVatCode = __cursor.getString(_cursorIndexOfVatNo);
                _result.setVatNo(_tmpVatCode);
                final String _tmpClassificationId;
                _tmpClassificationId = __cursor.getString(_cursorIndexOfClassificationId);
                _result.setClassificationId(_tmpClassificationId);
                final String _tmpDiscountAgreementCatalogId;
                _tmpDiscountAgreementCatalogId = __cursor.getString(_cursorIndexOfDiscountAgreementCatalogId);
                _result.setDiscountAgreementCatalogId(_tmpDiscountAgreementCatalogId);
                final String _tmpPaymentTermId;
                _tmpPaymentTermId = __cursor.getString(_cursorIndexOfPaymentTermId);
                _result.setPaymentTermId(_tmpPaymentTermId);
                // mine is a boxed Integer so that NULL stays null rather than 0.
                final Integer _tmpMine;
                if (__cursor.isNull(_cursorIndexOfMine)) {
                    _tmpMine = null;
                } else {
                    _tmpMine = __cursor.getInt(_cursorIndexOfMine);
                }
                _result.setMine(_tmpMine);
                final String _tmpNote;
                _tmpNote = __cursor.getString(_cursorIndexOfNote);
                _result.setNote(_tmpNote);
                final String _tmpSystemNote;
                _tmpSystemNote = __cursor.getString(_cursorIndexOfSystemNote);
                _result.setSystemNote(_tmpSystemNote);
                final String _tmpForeColor;
                _tmpForeColor = __cursor.getString(_cursorIndexOfForeColor);
                _result.setForeColor(_tmpForeColor);
                final String _tmpBackColor;
                _tmpBackColor = __cursor.getString(_cursorIndexOfBackColor);
                _result.setBackColor(_tmpBackColor);
                final String _tmpCode;
                _tmpCode = __cursor.getString(_cursorIndexOfCode);
                _result.setCode(_tmpCode);
                final String _tmpOuterId;
                _tmpOuterId = __cursor.getString(_cursorIndexOfOuterId);
                _result.setOuterId(_tmpOuterId);
                final String _tmpName;
                _tmpName = __cursor.getString(_cursorIndexOfName);
                _result.setName(_tmpName);
                final long _tmpInnerId;
                // innerId is a primitive long with no null check, unlike mine.
                _tmpInnerId = __cursor.getLong(_cursorIndexOfInnerId);
                _result.setInnerId(_tmpInnerId);
                // The address is attached last and may be null.
                _result.setAddress(_tmpAddress);
            } else {
                // No row gives null rather than an exception, so callers must handle a missing
                // customer.
                _result = null;
            }
            return _result;
        } finally {
            // Both releases run on every path, including when a column lookup throws.
            __cursor.close();
            __statement.release();
        }
    }
}
