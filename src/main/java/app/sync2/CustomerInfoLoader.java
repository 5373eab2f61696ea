/*
 * Reads customer rows from a prepared Room query and builds one CustomerForInfo with its nested
 * address, GPS point and five related records. call() walks the cursor twice. The first pass
 * gathers every non-null classification, discount agreement catalog, payment term, country and
 * city id into key maps, and each map is then handed to the dao's matching fetchRelationship
 * method. The second pass builds the result from the first row and looks its related records up in
 * those maps by id. call() does not release the query, so the loader can run it again; the query
 * is released only in finalize().
 */
package app.sync2;

import android.database.Cursor;

import androidx.collection.ArrayMap;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

import lt.evtaro.datalib.models.dgs.customer.CustomerForInfo;
import lt.evtaro.datalib.models.dgs.customer.sync.AddressSync;
import lt.evtaro.datalib.models.dgs.customer.sync.CitySync;
import lt.evtaro.datalib.models.dgs.customer.sync.ClassificationSync;
import lt.evtaro.datalib.models.dgs.customer.sync.CountrySync;
import lt.evtaro.datalib.models.dgs.customer.sync.DiscountAgreementCatalogSync;
import lt.evtaro.datalib.models.dgs.customer.sync.GpsSync;
import lt.evtaro.datalib.models.dgs.customer.sync.PaymentTermsSync;

/**
 * A {@link Callable} that loads a single {@link CustomerForInfo} together with its
 * address and related classification, discount agreement catalog, payment terms,
 * country and city.
 *
 */
@SuppressWarnings("unchecked")
public class CustomerInfoLoader implements Callable {

    /**
     * Prepared statement owned by this loader: call() reads it on every run, and only finalize()
     * releases it.
     */
    public final RoomSQLiteQuery query;
    /**
     * Supplies the database to query and the fetchRelationship methods that receive the key maps.
     */
    public final CustomerDao dao;

    public CustomerInfoLoader(CustomerDao dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public Object call() {
        // Passing true lets Room hand back a copied cursor. The rows are read in two passes below,
        // so the cursor is repositioned between them.
        final Cursor cursor = DBUtil.query(dao.database, this.query, true, null);
        try {
            // Column indexes are resolved once by name. A query whose result lacks any of these
            // columns throws here, before any row is read, which ties this loader to the full
            // column set.
            final int _cursorIndexOfCompanyCode = CursorUtil.getColumnIndexOrThrow(cursor, "companyCode");
            final int _cursorIndexOfVatNo = CursorUtil.getColumnIndexOrThrow(cursor, "vatNo");
            final int _cursorIndexOfClassificationId = CursorUtil.getColumnIndexOrThrow(cursor, "classificationId");
            final int _cursorIndexOfDiscountAgreementCatalogId = CursorUtil.getColumnIndexOrThrow(cursor, "discountAgreementCatalogId");
            final int _cursorIndexOfPaymentTermId = CursorUtil.getColumnIndexOrThrow(cursor, "paymentTermId");
            final int _cursorIndexOfMine = CursorUtil.getColumnIndexOrThrow(cursor, "mine");
            final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(cursor, "note");
            final int _cursorIndexOfSystemNote = CursorUtil.getColumnIndexOrThrow(cursor, "systemNote");
            final int _cursorIndexOfForeColor = CursorUtil.getColumnIndexOrThrow(cursor, "foreColor");
            final int _cursorIndexOfBackColor = CursorUtil.getColumnIndexOrThrow(cursor, "backColor");
            final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(cursor, "code");
            final int _cursorIndexOfOuterId = CursorUtil.getColumnIndexOrThrow(cursor, "outerId");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            final int _cursorIndexOfInnerId = CursorUtil.getColumnIndexOrThrow(cursor, "innerId");
            final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(cursor, "address");
            final int _cursorIndexOfCountryId = CursorUtil.getColumnIndexOrThrow(cursor, "countryId");
            final int _cursorIndexOfCityId = CursorUtil.getColumnIndexOrThrow(cursor, "cityId");
            final int _cursorIndexOfTel1 = CursorUtil.getColumnIndexOrThrow(cursor, "tel1");
            final int _cursorIndexOfTel2 = CursorUtil.getColumnIndexOrThrow(cursor, "tel2");
            final int _cursorIndexOfTelMob = CursorUtil.getColumnIndexOrThrow(cursor, "telMob");
            final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(cursor, "email");
            final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(cursor, "lat");
            final int _cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(cursor, "lon");
            // Each map holds distinct related ids as keys with null values, so repeated ids
            // collapse; rows with classificationId A, A and B leave two keys, A and B.
            final ArrayMap<String, ClassificationSync> _collectionClassification = new ArrayMap<>();
            final ArrayMap<String, DiscountAgreementCatalogSync> _collectionDiscountAgreementCatalog = new ArrayMap<>();
            final ArrayMap<String, PaymentTermsSync> _collectionPaymentTerms = new ArrayMap<>();
            final ArrayMap<String, CountrySync> _collectionCountry = new ArrayMap<>();
            final ArrayMap<String, CitySync> _collectionCity = new ArrayMap<>();
            // Key pass over every row, not just the first, so the maps hold ids from all returned
            // rows. A NULL id is skipped and adds no key.
            while (cursor.moveToNext()) {
                final String _tmpKey;
                if (!cursor.isNull(_cursorIndexOfClassificationId)) {
                    _tmpKey = cursor.getString(_cursorIndexOfClassificationId);
                    _collectionClassification.put(_tmpKey, null);
                }
                final String _tmpKey_1;
                if (!cursor.isNull(_cursorIndexOfDiscountAgreementCatalogId)) {
                    _tmpKey_1 = cursor.getString(_cursorIndexOfDiscountAgreementCatalogId);
                    _collectionDiscountAgreementCatalog.put(_tmpKey_1, null);
                }
                final String _tmpKey_2;
                if (!cursor.isNull(_cursorIndexOfPaymentTermId)) {
                    _tmpKey_2 = cursor.getString(_cursorIndexOfPaymentTermId);
                    _collectionPaymentTerms.put(_tmpKey_2, null);
                }
                final String _tmpKey_3;
                if (!cursor.isNull(_cursorIndexOfCountryId)) {
                    _tmpKey_3 = cursor.getString(_cursorIndexOfCountryId);
                    _collectionCountry.put(_tmpKey_3, null);
                }
                final String _tmpKey_4;
                if (!cursor.isNull(_cursorIndexOfCityId)) {
                    _tmpKey_4 = cursor.getString(_cursorIndexOfCityId);
                    _collectionCity.put(_tmpKey_4, null);
                }
            }
            // Puts the cursor back before the first row once the key pass has consumed it.
            cursor.moveToPosition(-1);
            // Each relation is resolved once per map, after all keys are gathered, rather than
            // once per row. The lookups below read values from these same map objects, so these
            // calls must come before them.
            dao.fetchRelationshipClassificationSync(_collectionClassification);
            dao.fetchRelationshipDiscountAgreementCatalogSync(_collectionDiscountAgreementCatalog);
            dao.fetchRelationshipPaymentTermsSync(_collectionPaymentTerms);
            dao.fetchRelationshipCountrySync(_collectionCountry);
            dao.fetchRelationshipCitySync(_collectionCity);

            final CustomerForInfo _result;
            // Only the first row becomes the result, and an empty cursor gives null. Any later
            // rows only added keys to the maps.
            if (cursor.moveToFirst()) {
                /* ---------------- Address object start ------------------------------ */
                final AddressSync _tmpAddressSync;
                // An AddressSync is built when at least one of the nine address, country, city,
                // phone, email and coordinate columns is non-null. If all nine are NULL, the
                // address is null rather than an empty object.
                if (!(cursor.isNull(_cursorIndexOfAddress) && cursor.isNull(_cursorIndexOfCountryId) && cursor.isNull(_cursorIndexOfCityId)
                        && cursor.isNull(_cursorIndexOfTel1) && cursor.isNull(_cursorIndexOfTel2)
                        && cursor.isNull(_cursorIndexOfTelMob) && cursor.isNull(_cursorIndexOfEmail)
                        && cursor.isNull(_cursorIndexOfLat) && cursor.isNull(_cursorIndexOfLon))) {
                    /* ---- Gps object start ---- */
                    final GpsSync _tmpGpsSync;
                    // A GpsSync exists when lat or lon is non-null, and the missing coordinate
                    // stays null. For example, lat 54.7 with lon NULL gives a point with lat 54.7
                    // and lon null.
                    if (!(cursor.isNull(_cursorIndexOfLat) && cursor.isNull(_cursorIndexOfLon))) {
                        _tmpGpsSync = new GpsSync();
                        final Double _tmpD;
                        // isNull is checked first because getDouble has no way to return null for
                        // a NULL column.
                        if (cursor.isNull(_cursorIndexOfLat)) {
                            _tmpD = null;
                        } else {
                            _tmpD = cursor.getDouble(_cursorIndexOfLat);
                        }
                        _tmpGpsSync.setLat(_tmpD);
                        final Double _tmpD_1;
                        if (cursor.isNull(_cursorIndexOfLon)) {
                            _tmpD_1 = null;
                        } else {
                            _tmpD_1 = cursor.getDouble(_cursorIndexOfLon);
                        }
                        _tmpGpsSync.setLon(_tmpD_1);
                    } else {
                        _tmpGpsSync = null;
                    }
                    /* ---- Gps object end ------ */
                    _tmpAddressSync = new AddressSync();
                    final String _tmpAddress;
                    // Address strings are read without an isNull check; getString gives null for a
                    // NULL column, so those fields simply stay null.
                    _tmpAddress = cursor.getString(_cursorIndexOfAddress);
                    _tmpAddressSync.setAddress(_tmpAddress);
                    final String _tmpCountryId;
                    // countryId and cityId feed both the address here and the Country and City
                    // lookups further down, so both places carry the same value.
                    _tmpCountryId = cursor.getString(_cursorIndexOfCountryId);
                    _tmpAddressSync.setCountryId(_tmpCountryId);
                    final String _tmpCityId;
                    _tmpCityId = cursor.getString(_cursorIndexOfCityId);
                    _tmpAddressSync.setCityId(_tmpCityId);
                    final String _tmpTel1;
                    _tmpTel1 = cursor.getString(_cursorIndexOfTel1);
                    _tmpAddressSync.setTel1(_tmpTel1);
                    final String _tmpTel2;
                    _tmpTel2 = cursor.getString(_cursorIndexOfTel2);
                    _tmpAddressSync.setTel2(_tmpTel2);
                    final String _tmpTelMob;
                    _tmpTelMob = cursor.getString(_cursorIndexOfTelMob);
                    _tmpAddressSync.setTelMob(_tmpTelMob);
                    final String _tmpEmail;
                    _tmpEmail = cursor.getString(_cursorIndexOfEmail);
                    _tmpAddressSync.setEmail(_tmpEmail);
                    // The GPS point, possibly null, is attached only after every address string is
                    // set.
                    _tmpAddressSync.setGps(_tmpGpsSync);
                } else {
                    _tmpAddressSync = null;
                }
                /* ---------------- Address object end -------------------------------- */

                /* ---------------- Classification object start ----------------------- */
                final ClassificationSync _tmpClassificationSync;
                // A non-null id is looked up in the map filled by
                // fetchRelationshipClassificationSync. A key whose value was never filled gives
                // null, the same result as a NULL id.
                if (!cursor.isNull(_cursorIndexOfClassificationId)) {
                    final String _tmpCollectionKey;
                    _tmpCollectionKey = cursor.getString(_cursorIndexOfClassificationId);
                    _tmpClassificationSync = _collectionClassification.get(_tmpCollectionKey);
                } else {
                    _tmpClassificationSync = null;
                }
                /* ---------------- Classification object end ------------------------- */

                /* ---------------- DiscountAgreementCatalog object start ------------- */
                final DiscountAgreementCatalogSync _tmpDiscountAgreementCatalogSync;
                // The discount agreement catalog, payment terms, country and city lookups follow
                // the same pattern: the key comes from the row and the value from the map the dao
                // filled.
                if (!cursor.isNull(_cursorIndexOfDiscountAgreementCatalogId)) {
                    final String _tmpCollectionKey_1;
                    _tmpCollectionKey_1 = cursor.getString(_cursorIndexOfDiscountAgreementCatalogId);
                    _tmpDiscountAgreementCatalogSync = _collectionDiscountAgreementCatalog.get(_tmpCollectionKey_1);
                } else {
                    _tmpDiscountAgreementCatalogSync = null;
                }
                /* ---------------- DiscountAgreementCatalog object end --------------- */

                /* ---------------- PaymentTerms object start ------------------------- */
                final PaymentTermsSync _tmpPaymentTermsSync;
                if (!cursor.isNull(_cursorIndexOfPaymentTermId)) {
                    final String _tmpCollectionKey_2;
                    _tmpCollectionKey_2 = cursor.getString(_cursorIndexOfPaymentTermId);
                    _tmpPaymentTermsSync = _collectionPaymentTerms.get(_tmpCollectionKey_2);
                } else {
                    _tmpPaymentTermsSync = null;
                }
                /* ---------------- PaymentTerms object end --------------------------- */

                /* ---------------- Country object start ------------------------------ */
                final CountrySync _tmpCountrySync;
                if (!cursor.isNull(_cursorIndexOfCountryId)) {
                    final String _tmpCollectionKey_3;
                    _tmpCollectionKey_3 = cursor.getString(_cursorIndexOfCountryId);
                    _tmpCountrySync = _collectionCountry.get(_tmpCollectionKey_3);
                } else {
                    _tmpCountrySync = null;
                }
                /* ---------------- Country object end -------------------------------- */

                /* ---------------- City object start --------------------------------- */
                final CitySync _tmpCitySync;
                if (!cursor.isNull(_cursorIndexOfCityId)) {
                    final String _tmpCollectionKey_4;
                    _tmpCollectionKey_4 = cursor.getString(_cursorIndexOfCityId);
                    _tmpCitySync = _collectionCity.get(_tmpCollectionKey_4);
                } else {
                    _tmpCitySync = null;
                }
                /* ---------------- City object end ----------------------------------- */

                _result = new CustomerForInfo();
                // companyCode, vatNo and the three relation ids are copied as raw strings too, so
                // the result carries each id alongside its resolved object.
                final String _tmpCompanyCode;
                _tmpCompanyCode = cursor.getString(_cursorIndexOfCompanyCode);
                _result.setCompanyCode(_tmpCompanyCode);
                final String _tmpVatNo;
                _tmpVatNo = cursor.getString(_cursorIndexOfVatNo);
                _result.setVatNo(_tmpVatNo);
                final String _tmpClassificationId;
                _tmpClassificationId = cursor.getString(_cursorIndexOfClassificationId);
                _result.setClassificationId(_tmpClassificationId);
                final String _tmpDiscountAgreementCatalogId;
                _tmpDiscountAgreementCatalogId = cursor.getString(_cursorIndexOfDiscountAgreementCatalogId);
                _result.setDiscountAgreementCatalogId(_tmpDiscountAgreementCatalogId);
                final String _tmpPaymentTermId;
                _tmpPaymentTermId = cursor.getString(_cursorIndexOfPaymentTermId);
                _result.setPaymentTermId(_tmpPaymentTermId);
                // mine is a nullable Integer, so a NULL column stays null instead of going through
                // getInt.
                final Integer _tmpMine;
                if (cursor.isNull(_cursorIndexOfMine)) {
                    _tmpMine = null;
                } else {
                    _tmpMine = cursor.getInt(_cursorIndexOfMine);
                }
                _result.setMine(_tmpMine);
                final String _tmpNote;
                _tmpNote = cursor.getString(_cursorIndexOfNote);
                _result.setNote(_tmpNote);
                final String _tmpSystemNote;
                _tmpSystemNote = cursor.getString(_cursorIndexOfSystemNote);
                _result.setSystemNote(_tmpSystemNote);
                final String _tmpForeColor;
                _tmpForeColor = cursor.getString(_cursorIndexOfForeColor);
                _result.setForeColor(_tmpForeColor);
                final String _tmpBackColor;
                _tmpBackColor = cursor.getString(_cursorIndexOfBackColor);
                _result.setBackColor(_tmpBackColor);
                final String _tmpCode;
                _tmpCode = cursor.getString(_cursorIndexOfCode);
                _result.setCode(_tmpCode);
                final String _tmpOuterId;
                _tmpOuterId = cursor.getString(_cursorIndexOfOuterId);
                _result.setOuterId(_tmpOuterId);
                final String _tmpName;
                _tmpName = cursor.getString(_cursorIndexOfName);
                _result.setName(_tmpName);
                // innerId is read as a primitive long, with no null check.
                final long _tmpInnerId;
                _tmpInnerId = cursor.getLong(_cursorIndexOfInnerId);
                _result.setInnerId(_tmpInnerId);
                _result.setAddress(_tmpAddressSync);
                _result.setClassification(_tmpClassificationSync);
                _result.setDiscountAgreementCatalog(_tmpDiscountAgreementCatalogSync);
                _result.setPaymentTerms(_tmpPaymentTermsSync);
                _result.setCountry(_tmpCountrySync);
                _result.setCity(_tmpCitySync);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // Closes the cursor on every path, including a throw from a column lookup or a
            // fetchRelationship call. The query is left unreleased for a later call().
            cursor.close();
        }
    }

    /**
     * Returns the prepared query to Room only when this loader is finalized, because call() keeps
     * the query so the loader can run more than once.
     */
    @Override
    public void finalize(){
        query.release();
    }
}
