/*
 * Runs a Room query and turns each result row into a CustomerForList with an optional embedded
 * address, GPS point, country and city. call() reads the cursor twice. A first pass gathers
 * distinct country and city ids into maps with null values, and the dao's loadCountries and
 * loadCities then fill those maps. A second pass builds one item per row and looks its country and
 * city up by id. The query stays held by this object and is released only in finalize, so call()
 * can run more than once, each run opening and closing its own cursor.
 */
package app.sync2;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import lt.evtaro.datalib.models.dgs.customer.CustomerForList;
import lt.evtaro.datalib.models.dgs.customer.sync.AddressSync;
import lt.evtaro.datalib.models.dgs.customer.sync.CitySync;
import lt.evtaro.datalib.models.dgs.customer.sync.CountrySync;
import lt.evtaro.datalib.models.dgs.customer.sync.GpsSync;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.room.util.CursorUtil;
import androidx.collection.ArrayMap;

public class CustomerListQuery implements Callable<List<CustomerForList>> {

    /**
     * The prepared Room query, kept until finalize releases it.
     */
    public final RoomSQLiteQuery query;
    /**
     * Supplies the database the query runs on and the loaders that fill the country and city maps.
     */
    public final CustomerQueriesImpl dao;

    public CustomerListQuery(CustomerQueriesImpl dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public void finalize() {
        query.release();
    }

    @Override
    public List<CustomerForList> call() {
        // Opens a cursor on the dao's database; the finally block closes it on every path,
        // including when a column lookup below throws.
        final Cursor cursor = DBUtil.query(dao.database, query, true, null);
        try {
            // Each column index is resolved once before the loops; getColumnIndexOrThrow throws if
            // the result lacks a column, so every named column must appear in the query's output.
            final int cursorIndexOfCompanyCode = CursorUtil.getColumnIndexOrThrow(cursor, "companyCode");
            final int cursorIndexOfVatNo = CursorUtil.getColumnIndexOrThrow(cursor, "vatNo");
            final int cursorIndexOfClassificationId = CursorUtil.getColumnIndexOrThrow(cursor, "classificationId");
            final int cursorIndexOfDiscountAgreementCatalogId = CursorUtil.getColumnIndexOrThrow(cursor, "discountAgreementCatalogId");
            final int cursorIndexOfPaymentTermId = CursorUtil.getColumnIndexOrThrow(cursor, "paymentTermId");
            final int cursorIndexOfMine = CursorUtil.getColumnIndexOrThrow(cursor, "mine");
            final int cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(cursor, "note");
            final int cursorIndexOfSystemNote = CursorUtil.getColumnIndexOrThrow(cursor, "systemNote");
            final int cursorIndexOfForeColor = CursorUtil.getColumnIndexOrThrow(cursor, "foreColor");
            final int cursorIndexOfBackColor = CursorUtil.getColumnIndexOrThrow(cursor, "backColor");
            final int cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(cursor, "code");
            final int cursorIndexOfOuterId = CursorUtil.getColumnIndexOrThrow(cursor, "outerId");
            final int cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            final int cursorIndexOfInnerId = CursorUtil.getColumnIndexOrThrow(cursor, "innerId");
            final int cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(cursor, "address");
            final int cursorIndexOfCountryId = CursorUtil.getColumnIndexOrThrow(cursor, "countryId");
            final int cursorIndexOfCityId = CursorUtil.getColumnIndexOrThrow(cursor, "cityId");
            final int cursorIndexOfTel1 = CursorUtil.getColumnIndexOrThrow(cursor, "tel1");
            final int cursorIndexOfTel2 = CursorUtil.getColumnIndexOrThrow(cursor, "tel2");
            final int cursorIndexOfTelMob = CursorUtil.getColumnIndexOrThrow(cursor, "telMob");
            final int cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(cursor, "email");
            final int cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(cursor, "lat");
            final int cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(cursor, "lon");
            // Relationships.
            final ArrayMap<String, CountrySync> _collectionCountry = new ArrayMap<String, CountrySync>();
            // Both maps only collect keys at first; their values stay null until the dao's loaders
            // run.
            final ArrayMap<String, CitySync> _collectionCity = new ArrayMap<String, CitySync>();
            // First pass: only keys are collected. Putting the same id twice keeps one entry, so
            // rows with countryId A, A and B leave two keys, A and B, each mapped to null. Rows
            // with a null id add no key.
            while(cursor.moveToNext()) {
                if (!cursor.isNull(cursorIndexOfCountryId)) {
                    final String _tmpKey = cursor.getString(cursorIndexOfCountryId);
                    _collectionCountry.put(_tmpKey, null);
                }
                if (!cursor.isNull(cursorIndexOfCityId)) {
                    final String _tmpKey_1 = cursor.getString(cursorIndexOfCityId);
                    _collectionCity.put(_tmpKey_1, null);
                }
            }
            // Rewinds to before the first row so the second moveToNext loop starts at row 0;
            // without it the second loop would find no rows left.
            cursor.moveToPosition(-1);
            // The loaders run between the passes so each gets the full key set at once. Later
            // lookups read whatever they put into the maps, and any key still holding null gives
            // that row a null country or city.
            dao.loadCountries(_collectionCountry);
            dao.loadCities(_collectionCity);
            // Sized to the row count because each row yields exactly one item.
            final List<CustomerForList> _result = new ArrayList<CustomerForList>(cursor.getCount());
            while(cursor.moveToNext()) {
                final AddressSync _tmpAddress;
                // The address is null only when all nine of its columns are null; a single
                // non-null column, such as email alone, creates an AddressSync whose other fields
                // stay null.
                if (!(cursor.isNull(cursorIndexOfAddress) && cursor.isNull(cursorIndexOfCountryId) && cursor.isNull(cursorIndexOfCityId) && cursor.isNull(cursorIndexOfTel1) && cursor.isNull(cursorIndexOfTel2) && cursor.isNull(cursorIndexOfTelMob) && cursor.isNull(cursorIndexOfEmail) && cursor.isNull(cursorIndexOfLat) && cursor.isNull(cursorIndexOfLon))) {
                    final GpsSync _tmpGps;
                    // A GPS point is built when either coordinate is present: lat 54.7 with lon
                    // null gives a GpsSync with lat 54.7 and lon null, while both null gives no
                    // GpsSync at all.
                    if (!cursor.isNull(cursorIndexOfLat) || !cursor.isNull(cursorIndexOfLon)) {
                        _tmpGps = new GpsSync();
                        final Double _tmpLat;
                        // A boxed Double lets a SQL null stay null instead of being read as a
                        // number.
                        if (cursor.isNull(cursorIndexOfLat)) {
                            _tmpLat = null;
                        } else {
                            _tmpLat = cursor.getDouble(cursorIndexOfLat);
                        }
                        _tmpGps.setLat(_tmpLat);
                        final Double _tmpLon;
                        if (cursor.isNull(cursorIndexOfLon)) {
                            _tmpLon = null;
                        } else {
                            _tmpLon = cursor.getDouble(cursorIndexOfLon);
                        }
                        _tmpGps.setLon(_tmpLon);
                    } else {
                        _tmpGps = null;
                    }
                    _tmpAddress = new AddressSync();
                    final String _tmpAddress1;
                    // String columns are read without a null check; Android's SQLite cursor
                    // returns null for a null column, so absent address fields stay null.
                    _tmpAddress1 = cursor.getString(cursorIndexOfAddress);
                    _tmpAddress.setAddress(_tmpAddress1);
                    final String _tmpCountryId;
                    // countryId and cityId are read here as plain address fields and again below
                    // as keys for the loaded country and city.
                    _tmpCountryId = cursor.getString(cursorIndexOfCountryId);
                    _tmpAddress.setCountryId(_tmpCountryId);
                    final String _tmpCityId;
                    _tmpCityId = cursor.getString(cursorIndexOfCityId);
                    _tmpAddress.setCityId(_tmpCityId);
                    final String _tmpTel1;
                    _tmpTel1 = cursor.getString(cursorIndexOfTel1);
                    _tmpAddress.setTel1(_tmpTel1);
                    final String _tmpTel2;
                    _tmpTel2 = cursor.getString(cursorIndexOfTel2);
                    _tmpAddress.setTel2(_tmpTel2);
                    final String _tmpTelMob;
                    _tmpTelMob = cursor.getString(cursorIndexOfTelMob);
                    _tmpAddress.setTelMob(_tmpTelMob);
                    final String _tmpEmail;
                    _tmpEmail = cursor.getString(cursorIndexOfEmail);
                    _tmpAddress.setEmail(_tmpEmail);
                    _tmpAddress.setGps(_tmpGps);
                } else {
                    _tmpAddress = null;
                }
                final CountrySync _tmpCountry;
                // Looks up the loaded country by the same string id that was put into the map in
                // the first pass; a null id gives a null country without any lookup.
                if (!cursor.isNull(cursorIndexOfCountryId)) {
                    final String _tmpKey = cursor.getString(cursorIndexOfCountryId);
                    _tmpCountry = _collectionCountry.get(_tmpKey);
                } else {
                    _tmpCountry = null;
                }
                final CitySync _tmpCity;
                // Same lookup for the city, keyed by cityId.
                if (!cursor.isNull(cursorIndexOfCityId)) {
                    final String _tmpKey_1 = cursor.getString(cursorIndexOfCityId);
                    _tmpCity = _collectionCity.get(_tmpKey_1);
                } else {
                    _tmpCity = null;
                }
                final CustomerForList _item;
                _item = new CustomerForList();
                final String _tmpCompanyCode;
                _tmpCompanyCode = cursor.getString(cursorIndexOfCompanyCode);
                _item.setCompanyCode(_tmpCompanyCode);
                final String _tmpVatNo;
                _tmpVatNo = cursor.getString(cursorIndexOfVatNo);
                _item.setVatNo(_tmpVatNo);
                final String _tmpClassificationId;
                _tmpClassificationId = cursor.getString(cursorIndexOfClassificationId);
                _item.setClassificationId(_tmpClassificationId);
                final String _tmpDiscountAgreementCatalogId;
                _tmpDiscountAgreementCatalogId = cursor.getString(cursorIndexOfDiscountAgreementCatalogId);
                _item.setDiscountAgreementCatalogId(_tmpDiscountAgreementCatalogId);
                final String _tmpPaymentTermId;
                _tmpPaymentTermId = cursor.getString(cursorIndexOfPaymentTermId);
                _item.setPaymentTermId(_tmpPaymentTermId);
                final Integer _tmpMine;
                // mine is kept as a boxed Integer so a null column stays null rather than becoming
                // 0.
                if (cursor.isNull(cursorIndexOfMine)) {
                    _tmpMine = null;
                } else {
                    _tmpMine = cursor.getInt(cursorIndexOfMine);
                }
                _item.setMine(_tmpMine);
                final String _tmpNote;
                _tmpNote = cursor.getString(cursorIndexOfNote);
                _item.setNote(_tmpNote);
                final String _tmpSystemNote;
                _tmpSystemNote = cursor.getString(cursorIndexOfSystemNote);
                _item.setSystemNote(_tmpSystemNote);
                final String _tmpForeColor;
                _tmpForeColor = cursor.getString(cursorIndexOfForeColor);
                _item.setForeColor(_tmpForeColor);
                final String _tmpBackColor;
                _tmpBackColor = cursor.getString(cursorIndexOfBackColor);
                _item.setBackColor(_tmpBackColor);
                final String _tmpCode;
                _tmpCode = cursor.getString(cursorIndexOfCode);
                _item.setCode(_tmpCode);
                final String _tmpOuterId;
                _tmpOuterId = cursor.getString(cursorIndexOfOuterId);
                _item.setOuterId(_tmpOuterId);
                final String _tmpName;
                _tmpName = cursor.getString(cursorIndexOfName);
                _item.setName(_tmpName);
                final long _tmpInnerId;
                // innerId is read as a primitive long, with no null check, unlike the boxed
                // columns above.
                _tmpInnerId = cursor.getLong(cursorIndexOfInnerId);
                _item.setInnerId(_tmpInnerId);
                // The address and the resolved country and city are attached after the scalar
                // fields.
                _item.setAddress(_tmpAddress);
                _item.setCountry(_tmpCountry);
                _item.setCity(_tmpCity);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Closes the cursor whether mapping succeeds or throws; the query itself is not
            // released here but in finalize.
            cursor.close();
        }
    }
}
