/*
 * Loads related lookup rows for cities, classifications, countries, discount agreement catalogs
 * and payment terms into caller-supplied maps keyed by outerId. Each fetch method takes an
 * ArrayMap whose keys are the wanted outerIds. It replaces the value of every key that matches a
 * row with a new object built from that row. Maps of more than 999 keys are cut into chunks, and
 * each chunk is fetched by a recursive call and copied back. The five methods share one shape and
 * differ only in table, entity class and, for cities, an extra countryId column.
 */
package app.sync2;

import android.database.Cursor;

import androidx.collection.ArrayMap;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import java.util.Set;

import lt.evtaro.datalib.models.dgs.customer.sync.CitySync;
import lt.evtaro.datalib.models.dgs.customer.sync.ClassificationSync;
import lt.evtaro.datalib.models.dgs.customer.sync.CountrySync;
import lt.evtaro.datalib.models.dgs.customer.sync.DiscountAgreementCatalogSync;
import lt.evtaro.datalib.models.dgs.customer.sync.PaymentTermsSync;

public final class CustomerDao extends CustomerInfoProvider {
    /**
     * Database that every fetch method queries; set once by the constructor.
     */
    public final RoomDatabase database;

    /**
     * Fills _map in place and returns nothing; keys that match no CitySync row are left unchanged.
     */
    public final void fetchRelationshipCitySync(ArrayMap<String, CitySync> _map) {
        final Set<String> _keySet = _map.keySet();
        // Nothing to look up, so no query is built or run.
        if (_keySet.isEmpty()) {
            return;
        }
        // large key sets are loaded in chunks of at most 999 keys
        if (_map.size() > 999) {
            // The 999 cap matches SQLite's default limit on bound parameters per statement.
            // Example: 2500 keys give chunks of 999, 999 and 502, three queries in all.
            ArrayMap<String, CitySync> _tmpInnerMap = new ArrayMap<>(999);
            int _tmpIndex = 0;
            int _mapIndex = 0;
            final int _limit = _map.size();
            while (_mapIndex < _limit) {
                // Chunk keys get null values; the recursive call fills in the ones it finds.
                _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
                _mapIndex++;
                _tmpIndex++;
                // A full chunk is fetched at once and the counter restarts, so no chunk exceeds
                // 999 keys.
                if (_tmpIndex == 999) {
                    fetchRelationshipCitySync(_tmpInnerMap);
                    // Copying back only overwrites keys that _map already has, so its size and the
                    // keyAt positions the loop still walks stay the same.
                    _map.putAll((java.util.Map) _tmpInnerMap);
                    _tmpInnerMap = new ArrayMap<>(999);
                    _tmpIndex = 0;
                }
            }
            // Fetches the leftover chunk, 502 keys in the 2500 example. With an exact multiple of
            // 999 the counter is 0 here and nothing more runs.
            if (_tmpIndex > 0) {
                fetchRelationshipCitySync(_tmpInnerMap);
                _map.putAll((java.util.Map) _tmpInnerMap);
            }
            // The chunked path ends here; the query below runs only for 999 keys or fewer.
            return;
        }
        final StringBuilder _stringBuilder = new StringBuilder();
        _stringBuilder.append("SELECT `countryId`,`code`,`outerId`,`name`,`innerId` FROM `CitySync` WHERE `outerId` IN (");
        final int _inputSize = _keySet.size();
        // Appends one comma-separated ? per key, e.g. three keys give IN (?,?,?).
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        // The argument count equals the key count, matching the placeholders.
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_stringBuilder.toString(), _inputSize + 0);
        // SQLite arguments are numbered from 1 and are bound in the key set's iteration order.
        int _argIndex = 1;
        for (String _item : _keySet) {
            if (_item == null) {
                // A null key is still bound to keep positions aligned; under SQL rules a
                // comparison with NULL matches no row.
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        final Cursor _cursor = DBUtil.query(database, _stmt, false, null);
        try {
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "outerId");
            // Without the key column, rows can't be matched to keys, so it returns with the map
            // unchanged; the finally block still closes the cursor.
            if (_itemKeyIndex == -1) {
                return;
            }
            final int _cursorIndexOfCountryId = CursorUtil.getColumnIndex(_cursor, "countryId");
            final int _cursorIndexOfCode = CursorUtil.getColumnIndex(_cursor, "code");
            final int _cursorIndexOfOuterId = CursorUtil.getColumnIndex(_cursor, "outerId");
            final int _cursorIndexOfName = CursorUtil.getColumnIndex(_cursor, "name");
            final int _cursorIndexOfInnerId = CursorUtil.getColumnIndex(_cursor, "innerId");
            while (_cursor.moveToNext()) {
                // Rows with a NULL outerId are skipped.
                if (!_cursor.isNull(_itemKeyIndex)) {
                    final String _tmpKey = _cursor.getString(_itemKeyIndex);
                    // Rows whose outerId was not requested are skipped; with duplicate outerIds,
                    // the last row read wins.
                    if (_map.containsKey(_tmpKey)) {
                        final CitySync _item_1 = new CitySync();
                        // Each column is optional: a missing one leaves that field unset on the
                        // new object.
                        if (_cursorIndexOfCountryId != -1) {
                            _item_1.setCountryId(_cursor.getString(_cursorIndexOfCountryId));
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
                        // Replaces the placeholder value for this outerId.
                        _map.put(_tmpKey, _item_1);
                    }
                }
            }
        } finally {
            _cursor.close();
        }
    }

    /**
     * Same chunk-then-query path as fetchRelationshipCitySync, but reading ClassificationSync
     * rows, which have no countryId column.
     */
    public final void fetchRelationshipClassificationSync(ArrayMap<String, ClassificationSync> _map) {
        final Set<String> _keySet = _map.keySet();
        if (_keySet.isEmpty()) {
            return;
        }
        // large key sets are loaded in chunks of at most 999 keys
        if (_map.size() > 999) {
            // With exactly 999 keys the size check fails, so 999 keys still go out as one query;
            // only 1000 or more take this path.
            ArrayMap<String, ClassificationSync> _tmpInnerMap = new ArrayMap<>(999);
            int _tmpIndex = 0;
            int _mapIndex = 0;
            final int _limit = _map.size();
            while (_mapIndex < _limit) {
                _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
                _mapIndex++;
                _tmpIndex++;
                // Example with 1000 keys: the 999th key triggers a fetch and a reset, leaving one
                // key for the trailing chunk.
                if (_tmpIndex == 999) {
                    fetchRelationshipClassificationSync(_tmpInnerMap);
                    _map.putAll((java.util.Map) _tmpInnerMap);
                    _tmpInnerMap = new ArrayMap<>(999);
                    _tmpIndex = 0;
                }
            }
            if (_tmpIndex > 0) {
                fetchRelationshipClassificationSync(_tmpInnerMap);
                _map.putAll((java.util.Map) _tmpInnerMap);
            }
            return;
        }
        final StringBuilder _stringBuilder = new StringBuilder();
        // Only these four columns are selected, and the index lookups below match them by name.
        _stringBuilder.append("SELECT `code`,`outerId`,`name`,`innerId` FROM `ClassificationSync` WHERE `outerId` IN (");
        final int _inputSize = _keySet.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_stringBuilder.toString(), _inputSize + 0);
        int _argIndex = 1;
        for (String _item : _keySet) {
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        final Cursor _cursor = DBUtil.query(database, _stmt, false, null);
        try {
            // The key column is looked up twice, as _itemKeyIndex for matching and as
            // _cursorIndexOfOuterId for the object's own outerId; both point at the same column.
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "outerId");
            if (_itemKeyIndex == -1) {
                return;
            }
            final int _cursorIndexOfCode = CursorUtil.getColumnIndex(_cursor, "code");
            final int _cursorIndexOfOuterId = CursorUtil.getColumnIndex(_cursor, "outerId");
            final int _cursorIndexOfName = CursorUtil.getColumnIndex(_cursor, "name");
            final int _cursorIndexOfInnerId = CursorUtil.getColumnIndex(_cursor, "innerId");
            while (_cursor.moveToNext()) {
                if (!_cursor.isNull(_itemKeyIndex)) {
                    final String _tmpKey = _cursor.getString(_itemKeyIndex);
                    if (_map.containsKey(_tmpKey)) {
                        final ClassificationSync _item_1 = new ClassificationSync();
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
                        // Each matching row creates a new object, so two keys never share an
                        // instance.
                        _map.put(_tmpKey, _item_1);
                    }
                }
            }
        } finally {
            _cursor.close();
        }
    }

    /**
     * Looks up CountrySync rows by outerId; the column set and mapping match
     * fetchRelationshipClassificationSync.
     */
    public final void fetchRelationshipCountrySync(ArrayMap<String, CountrySync> _map) {
        final Set<String> _keySet = _map.keySet();
        if (_keySet.isEmpty()) {
            return;
        }
        // large key sets are loaded in chunks of at most 999 keys
        if (_map.size() > 999) {
            ArrayMap<String, CountrySync> _tmpInnerMap = new ArrayMap<>(999);
            int _tmpIndex = 0;
            int _mapIndex = 0;
            final int _limit = _map.size();
            // Indexing with keyAt means no iterator over _map is open while putAll writes to it
            // inside the loop.
            while (_mapIndex < _limit) {
                _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
                _mapIndex++;
                _tmpIndex++;
                if (_tmpIndex == 999) {
                    fetchRelationshipCountrySync(_tmpInnerMap);
                    _map.putAll((java.util.Map) _tmpInnerMap);
                    _tmpInnerMap = new ArrayMap<>(999);
                    _tmpIndex = 0;
                }
            }
            if (_tmpIndex > 0) {
                fetchRelationshipCountrySync(_tmpInnerMap);
                _map.putAll((java.util.Map) _tmpInnerMap);
            }
            return;
        }
        final StringBuilder _stringBuilder = new StringBuilder();
        _stringBuilder.append("SELECT `code`,`outerId`,`name`,`innerId` FROM `CountrySync` WHERE `outerId` IN (");
        final int _inputSize = _keySet.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_stringBuilder.toString(), _inputSize + 0);
        int _argIndex = 1;
        // Binding follows the same key set that the placeholder count came from, so the count and
        // the bound positions agree.
        for (String _item : _keySet) {
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        final Cursor _cursor = DBUtil.query(database, _stmt, false, null);
        try {
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "outerId");
            if (_itemKeyIndex == -1) {
                return;
            }
            final int _cursorIndexOfCode = CursorUtil.getColumnIndex(_cursor, "code");
            final int _cursorIndexOfOuterId = CursorUtil.getColumnIndex(_cursor, "outerId");
            final int _cursorIndexOfName = CursorUtil.getColumnIndex(_cursor, "name");
            final int _cursorIndexOfInnerId = CursorUtil.getColumnIndex(_cursor, "innerId");
            while (_cursor.moveToNext()) {
                // A row is mapped only when its outerId is non-NULL and was one of the requested
                // keys.
                if (!_cursor.isNull(_itemKeyIndex)) {
                    final String _tmpKey = _cursor.getString(_itemKeyIndex);
                    if (_map.containsKey(_tmpKey)) {
                        final CountrySync _item_1 = new CountrySync();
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
                        _map.put(_tmpKey, _item_1);
                    }
                }
            }
        } finally {
            _cursor.close();
        }
    }

    /**
     * Loads DiscountAgreementCatalogSync rows for the requested outerIds, chunking above 999 keys
     * like the other fetch methods.
     */
    public final void fetchRelationshipDiscountAgreementCatalogSync(ArrayMap<String, DiscountAgreementCatalogSync> _map) {
        final Set<String> _keySet = _map.keySet();
        if (_keySet.isEmpty()) {
            return;
        }
        // large key sets are loaded in chunks of at most 999 keys
        if (_map.size() > 999) {
            ArrayMap<String, DiscountAgreementCatalogSync> _tmpInnerMap = new ArrayMap<>(999);
            int _tmpIndex = 0;
            int _mapIndex = 0;
            final int _limit = _map.size();
            while (_mapIndex < _limit) {
                _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
                _mapIndex++;
                _tmpIndex++;
                if (_tmpIndex == 999) {
                    fetchRelationshipDiscountAgreementCatalogSync(_tmpInnerMap);
                    _map.putAll((java.util.Map) _tmpInnerMap);
                    _tmpInnerMap = new ArrayMap<>(999);
                    _tmpIndex = 0;
                }
            }
            if (_tmpIndex > 0) {
                fetchRelationshipDiscountAgreementCatalogSync(_tmpInnerMap);
                _map.putAll((java.util.Map) _tmpInnerMap);
            }
            return;
        }
        final StringBuilder _stringBuilder = new StringBuilder();
        _stringBuilder.append("SELECT `code`,`outerId`,`name`,`innerId` FROM `DiscountAgreementCatalogSync` WHERE `outerId` IN (");
        final int _inputSize = _keySet.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_stringBuilder.toString(), _inputSize + 0);
        int _argIndex = 1;
        for (String _item : _keySet) {
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        // The query runs on the database field; the cursor is closed in finally, even on the early
        // return below.
        final Cursor _cursor = DBUtil.query(database, _stmt, false, null);
        try {
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "outerId");
            if (_itemKeyIndex == -1) {
                return;
            }
            final int _cursorIndexOfCode = CursorUtil.getColumnIndex(_cursor, "code");
            final int _cursorIndexOfOuterId = CursorUtil.getColumnIndex(_cursor, "outerId");
            final int _cursorIndexOfName = CursorUtil.getColumnIndex(_cursor, "name");
            final int _cursorIndexOfInnerId = CursorUtil.getColumnIndex(_cursor, "innerId");
            while (_cursor.moveToNext()) {
                if (!_cursor.isNull(_itemKeyIndex)) {
                    final String _tmpKey = _cursor.getString(_itemKeyIndex);
                    // Keys that the query did not return keep their previous value.
                    if (_map.containsKey(_tmpKey)) {
                        final DiscountAgreementCatalogSync _item_1 = new DiscountAgreementCatalogSync();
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
                        _map.put(_tmpKey, _item_1);
                    }
                }
            }
        } finally {
            _cursor.close();
        }
    }

    /**
     * Loads PaymentTermsSync rows into _map by outerId, with the same flow, chunk size and NULL
     * handling as the other fetch methods.
     */
    public final void fetchRelationshipPaymentTermsSync(ArrayMap<String, PaymentTermsSync> _map) {
        final Set<String> _keySet = _map.keySet();
        if (_keySet.isEmpty()) {
            return;
        }
        // large key sets are loaded in chunks of at most 999 keys
        if (_map.size() > 999) {
            ArrayMap<String, PaymentTermsSync> _tmpInnerMap = new ArrayMap<>(999);
            int _tmpIndex = 0;
            int _mapIndex = 0;
            final int _limit = _map.size();
            while (_mapIndex < _limit) {
                _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
                _mapIndex++;
                _tmpIndex++;
                if (_tmpIndex == 999) {
                    fetchRelationshipPaymentTermsSync(_tmpInnerMap);
                    _map.putAll((java.util.Map) _tmpInnerMap);
                    _tmpInnerMap = new ArrayMap<>(999);
                    _tmpIndex = 0;
                }
            }
            if (_tmpIndex > 0) {
                fetchRelationshipPaymentTermsSync(_tmpInnerMap);
                _map.putAll((java.util.Map) _tmpInnerMap);
            }
            return;
        }
        final StringBuilder _stringBuilder = new StringBuilder();
        _stringBuilder.append("SELECT `code`,`outerId`,`name`,`innerId` FROM `PaymentTermsSync` WHERE `outerId` IN (");
        final int _inputSize = _keySet.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_stringBuilder.toString(), _inputSize + 0);
        int _argIndex = 1;
        for (String _item : _keySet) {
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        final Cursor _cursor = DBUtil.query(database, _stmt, false, null);
        try {
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "outerId");
            if (_itemKeyIndex == -1) {
                return;
            }
            final int _cursorIndexOfCode = CursorUtil.getColumnIndex(_cursor, "code");
            final int _cursorIndexOfOuterId = CursorUtil.getColumnIndex(_cursor, "outerId");
            final int _cursorIndexOfName = CursorUtil.getColumnIndex(_cursor, "name");
            final int _cursorIndexOfInnerId = CursorUtil.getColumnIndex(_cursor, "innerId");
            while (_cursor.moveToNext()) {
                if (!_cursor.isNull(_itemKeyIndex)) {
                    final String _tmpKey = _cursor.getString(_itemKeyIndex);
                    // Only keys present in _map receive an object; a PaymentTermsSync row for any
                    // other outerId is ignored.
                    if (_map.containsKey(_tmpKey)) {
                        final PaymentTermsSync _item_1 = new PaymentTermsSync();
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
                        _map.put(_tmpKey, _item_1);
                    }
                }
            }
        } finally {
            _cursor.close();
        }
    }

    /**
     * Stores the database used by every fetch method; nothing else is initialised here.
     */
    public CustomerDao(RoomDatabase database) {
        this.database = database;
    }
}
