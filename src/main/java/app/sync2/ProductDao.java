/*
 * Fills a map of product groups keyed by outer id from the ProductGroupSync table. The caller puts
 * the wanted keys in the map; loadProductGroups queries the matching rows with an IN list and
 * writes a new ProductGroupSync under each key found, while keys without a row keep their old
 * value. Maps above 999 entries are split into batches that each go through the same method.
 */
package app.sync2;

import androidx.room.util.CursorUtil;
import android.database.Cursor;

import java.util.Iterator;
import java.util.Set;

import lt.evtaro.datalib.models.dgs.products.sync.ProductGroupSync;

public final class ProductDao extends ProductQueries {
    /**
     * Holds the same RoomDatabase as database; the query here runs through this one.
     */
    public final androidx.room.RoomDatabase direct;
    /** The same database under the name the loaders use. */
    public final androidx.room.RoomDatabase database;

    public ProductDao(androidx.room.RoomDatabase direct) {
        this.direct = direct;
        this.database = direct;
    }

    public final void loadProductGroups(androidx.collection.ArrayMap<String, ProductGroupSync> groups) {
        Set<String> keys = groups.keySet();
        // An empty map issues no query.
        if(keys.isEmpty()) {
            return;
        }

        // Large key sets are loaded in batches of 999 keys.
        if(groups.size() > 999) {
            androidx.collection.ArrayMap<String, ProductGroupSync> batch = new androidx.collection.ArrayMap<>(999);
            int size = groups.size();
            int index = 0;
            int count = 0;
            while(index < size) {
                batch.put(groups.keyAt(index), groups.valueAt(index));
                ++index;
                ++count;
                if(count == 999) {
                    loadProductGroups(batch);
                    groups.putAll((java.util.Map) batch);
                    batch = new androidx.collection.ArrayMap<>(999);
                    count = 0;
                }
            }

            // count is 0 when the size is an exact multiple of 999, so no empty batch is run.
            if(count <= 0) {
                return;
            }

            loadProductGroups(batch);
            groups.putAll((java.util.Map) batch);
            return;
        }

        StringBuilder builder = new StringBuilder("SELECT `code`,`outerId`,`name`,`innerId` FROM `ProductGroupSync` WHERE `outerId` IN (");
        int keyCount = keys.size();
        // Adds one comma-separated placeholder per key, so three keys give IN (?,?,?).
        androidx.room.util.StringUtil.appendPlaceholders(builder, keyCount);
        builder.append(")");
        androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire(builder.toString(), keyCount + 0);
        Iterator<String> iterator = keys.iterator();
        int argIndex = 1;
        while(iterator.hasNext()) {
            String key = iterator.next();
            // A null key is bound as NULL, which IN never matches, so it finds no row.
            if(key == null) {
                query.bindNull(argIndex);
            }
            else {
                query.bindString(argIndex, key);
            }

            ++argIndex;
        }

        Cursor cursor = androidx.room.util.DBUtil.query(this.direct, query, false, null);
        try {
            // The non-throwing lookup gives -1 for a missing column; without the key column no row
            // can be matched, so the map stays unchanged.
            int keyIndex = CursorUtil.getColumnIndex(cursor, "outerId");
            if(keyIndex == -1) {
                return;
            }

            int codeIndex = CursorUtil.getColumnIndex(cursor, "code");
            int outerIdIndex = CursorUtil.getColumnIndex(cursor, "outerId");
            int nameIndex = CursorUtil.getColumnIndex(cursor, "name");
            int innerIdIndex = CursorUtil.getColumnIndex(cursor, "innerId");
            while(cursor.moveToNext()) {
                if(cursor.isNull(keyIndex)) {
                    continue;
                }

                String key = cursor.getString(keyIndex);
                // Rows for keys not asked for are skipped.
                if(!groups.containsKey(key)) {
                    continue;
                }

                ProductGroupSync group = new ProductGroupSync();
                if(codeIndex != -1) {
                    group.setCode(cursor.getString(codeIndex));
                }

                if(outerIdIndex != -1) {
                    group.setOuterId(cursor.getString(outerIdIndex));
                }

                if(nameIndex != -1) {
                    group.setName(cursor.getString(nameIndex));
                }

                if(innerIdIndex != -1) {
                    group.setInnerId(cursor.getLong(innerIdIndex));
                }

                groups.put(key, group);
            }
        }
        finally {
            cursor.close();
        }
    }
}
