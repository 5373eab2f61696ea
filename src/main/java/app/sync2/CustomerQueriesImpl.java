/*
 * Fills caller-supplied ArrayMaps keyed by outerId with CitySync or CountrySync rows, using
 * hand-built IN queries on the Room database passed to the constructor. Each loader first splits a
 * key set larger than 999 into batches, calling itself on each batch and copying the batch back
 * with putAll. A set of at most 999 keys is queried directly: one argument is bound per key, the
 * query runs, and each matched key gets a new object built from its row. The two loaders share
 * only the database reference, and because ArrayMap is not synchronized, the map must not be
 * changed elsewhere while a load runs.
 */
package app.sync2;

import androidx.room.util.CursorUtil;
import android.database.Cursor;

import java.util.Iterator;
import java.util.Set;

import lt.evtaro.datalib.models.dgs.customer.sync.CitySync;
import lt.evtaro.datalib.models.dgs.customer.sync.CountrySync;

/**
 * Looks up CitySync and CountrySync rows by outerId and writes them into caller-supplied maps, so
 * the caller's map is both the key list and the result.
 */
public final class CustomerQueriesImpl extends CustomerQueries {

    /**
     * The database that both loaders query through DBUtil.query.
     */
    public final androidx.room.RoomDatabase direct;

    /** The same database under the name the loaders use. */
    public final androidx.room.RoomDatabase database;

    /**
     * Both fields get the one argument, so direct and database always refer to the same instance.
     */
    public CustomerQueriesImpl(androidx.room.RoomDatabase direct) {
        this.direct = direct;
        this.database = direct;
    }

    /**
     * Every key of cities is replaced by the row whose outerId matches it; keys with no matching
     * row keep their current value. An empty map returns without running a query.
     */
    public final void loadCities(androidx.collection.ArrayMap<String, CitySync> cities) {
        // The early return means an empty map never acquires a query or opens a cursor.
        Set<String> keys = cities.keySet();
        if(keys.isEmpty()) {
            return;
        }

        // Large key sets are loaded in batches of 999 keys.
        if(cities.size() > 999) {
            androidx.collection.ArrayMap<String, CitySync> batch = new androidx.collection.ArrayMap<>(999);
            // Size is read once. putAll of a batch only rewrites keys that already exist, so the
            // map's size does not change while the loop walks it by index.
            int size = cities.size();
            int index = 0;
            int count = 0;
            while(index < size) {
                // Only the key is copied and its value starts as null, so the recursive call fills
                // the batch. Each batch is then merged back with putAll.
                batch.put(cities.keyAt(index), null);
                ++index;
                ++count;
                // For example, 2,500 keys give full batches at indexes 999 and 1,998 and then a
                // tail of 502 keys: three queries in all.
                if(count == 999) {
                    // A full batch holds exactly 999 keys, which fails the size > 999 test, so
                    // this call goes straight to the query and recursion is one level deep.
                    loadCities(batch);
                    cities.putAll((java.util.Map) batch);
                    // A new map starts the next batch, so keys from the flushed batch are not
                    // queried again.
                    batch = new androidx.collection.ArrayMap<>(999);
                    count = 0;
                }
            }

            // A zero count means the last full batch was already flushed inside the loop, so there
            // is no tail left to query.
            if(count <= 0) {
                return;
            }

            // The tail holds the 1 to 998 keys left after the last full batch, such as 502 of
            // 2,500.
            loadCities(batch);
            cities.putAll((java.util.Map) batch);
            return;
        }

        // The columns are named explicitly, so the cursor indexes looked up below depend on these
        // names and not on table order.
        StringBuilder builder = new StringBuilder("SELECT `countryId`,`code`,`outerId`,`name`,`innerId` FROM `CitySync` WHERE `outerId` IN (");
        int keyCount = keys.size();
        // One placeholder is appended per key, so the placeholder count always matches the
        // argIndex bindings below.
        androidx.room.util.StringUtil.appendPlaceholders(builder, keyCount);
        builder.append(")");
        // The query is sized for keyCount bind arguments, with no fixed arguments beyond the keys.
        androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire(builder.toString(), keyCount + 0);
        Iterator<String> iterator = keys.iterator();
        int argIndex = 1;
        while(iterator.hasNext()) {
            String key = iterator.next();
            // A null key is bound as SQL NULL. Because IN never matches NULL, that key keeps its
            // prior value.
            if(key == null) {
                // Bind positions are 1-based, which is why argIndex starts at 1.
                query.bindNull(argIndex);
            }
            else {
                query.bindString(argIndex, key);
            }

            argIndex++;
        }

        // The false and null arguments run the query without copying the cursor and without a
        // cancellation signal.
        Cursor cursor = androidx.room.util.DBUtil.query(this.direct, query, false, null);
        try {
            int keyIndex = CursorUtil.getColumnIndex(cursor, "outerId");
            // Without an outerId column no row can be matched to a key, so the maps are left
            // untouched.
            if(keyIndex == -1) {
                return;
            }

            int countryIdIndex = CursorUtil.getColumnIndex(cursor, "countryId");
            int codeIndex = CursorUtil.getColumnIndex(cursor, "code");
            // outerId is looked up again here so that it is copied onto the new object like any
            // other field.
            int outerIdIndex = CursorUtil.getColumnIndex(cursor, "outerId");
            int nameIndex = CursorUtil.getColumnIndex(cursor, "name");
            int innerIdIndex = CursorUtil.getColumnIndex(cursor, "innerId");
            while(cursor.moveToNext()) {
                // A row with a NULL outerId cannot equal any key, so it is skipped before
                // getString.
                if(cursor.isNull(keyIndex)) {
                    continue;
                }

                String key = cursor.getString(keyIndex);
                // Rows whose outerId is not a requested key are skipped. A matching key is
                // overwritten by each matching row, so the last one wins.
                if(!cities.containsKey(key)) {
                    continue;
                }

                CitySync city = new CitySync();
                // A column missing from the cursor leaves that field at its default rather than
                // failing.
                if(countryIdIndex != -1) {
                    city.setCountryId(cursor.getString(countryIdIndex));
                }

                if(codeIndex != -1) {
                    city.setCode(cursor.getString(codeIndex));
                }

                if(outerIdIndex != -1) {
                    city.setOuterId(cursor.getString(outerIdIndex));
                }

                if(nameIndex != -1) {
                    city.setName(cursor.getString(nameIndex));
                }

                if(innerIdIndex != -1) {
                    // innerId is read as a primitive long, unlike the string fields.
                    city.setInnerId(cursor.getLong(innerIdIndex));
                }

                // put on an existing key replaces its value in place, so the map's size stays the
                // same.
                cities.put(key, city);
            }
        }
        finally {
            // The cursor is closed on every exit, including the early return when outerId is
            // missing.
            cursor.close();
        }
    }

    /**
     * Same contract as loadCities, applied to CountrySync rows: matched keys are filled in place
     * and unmatched keys keep their values.
     */
    public final void loadCountries(androidx.collection.ArrayMap<String, CountrySync> countries) {
        Set<String> keys = countries.keySet();
        if(keys.isEmpty()) {
            return;
        }

        // Large key sets are loaded in batches of 999 keys.
        if(countries.size() > 999) {
            // Batching follows the same steps as loadCities: each 999-key batch takes the direct
            // path once and is copied back.
            androidx.collection.ArrayMap<String, CountrySync> batch = new androidx.collection.ArrayMap<>(999);
            int size = countries.size();
            int index = 0;
            int count = 0;
            while(index < size) {
                batch.put(countries.keyAt(index), null);
                ++index;
                ++count;
                if(count == 999) {
                    loadCountries(batch);
                    countries.putAll((java.util.Map) batch);
                    batch = new androidx.collection.ArrayMap<>(999);
                    count = 0;
                }
            }

            // Skips the tail query once the final batch has already been flushed.
            if(count <= 0) {
                return;
            }

            loadCountries(batch);
            countries.putAll((java.util.Map) batch);
            return;
        }

        // Four columns are selected, one fewer than for cities, since countries have no countryId.
        StringBuilder builder = new StringBuilder("SELECT `code`,`outerId`,`name`,`innerId` FROM `CountrySync` WHERE `outerId` IN (");
        int keyCount = keys.size();
        androidx.room.util.StringUtil.appendPlaceholders(builder, keyCount);
        builder.append(")");
        androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire(builder.toString(), keyCount + 0);
        Iterator<String> iterator = keys.iterator();
        int argIndex = 1;
        while(iterator.hasNext()) {
            String key = iterator.next();
            if(key == null) {
                query.bindNull(argIndex);
            }
            else {
                query.bindString(argIndex, key);
            }

            argIndex++;
        }

        // Runs without copying the cursor and without cancellation, as in loadCities.
        Cursor cursor = androidx.room.util.DBUtil.query(this.direct, query, false, null);
        try {
            int keyIndex = CursorUtil.getColumnIndex(cursor, "outerId");
            // Without an outerId column there is nothing to match, so the map stays unchanged.
            if(keyIndex == -1) {
                return;
            }

            int codeIndex = CursorUtil.getColumnIndex(cursor, "code");
            int outerIdIndex = CursorUtil.getColumnIndex(cursor, "outerId");
            int nameIndex = CursorUtil.getColumnIndex(cursor, "name");
            int innerIdIndex = CursorUtil.getColumnIndex(cursor, "innerId");
            while(cursor.moveToNext()) {
                // Rows with a NULL outerId are skipped because they cannot match a key.
                if(cursor.isNull(keyIndex)) {
                    continue;
                }

                String key = cursor.getString(keyIndex);
                // Only requested keys are replaced. If several rows share an outerId, each
                // overwrites the previous one.
                if(!countries.containsKey(key)) {
                    continue;
                }

                CountrySync country = new CountrySync();
                if(codeIndex != -1) {
                    country.setCode(cursor.getString(codeIndex));
                }

                if(outerIdIndex != -1) {
                    country.setOuterId(cursor.getString(outerIdIndex));
                }

                if(nameIndex != -1) {
                    country.setName(cursor.getString(nameIndex));
                }

                if(innerIdIndex != -1) {
                    country.setInnerId(cursor.getLong(innerIdIndex));
                }

                countries.put(key, country);
            }
        }
        finally {
            // Closing in finally releases the cursor even if reading a row throws.
            cursor.close();
        }
    }
}
