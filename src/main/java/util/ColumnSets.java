/*
 * Puts a column into the given map, replacing any column with the same name, then returns a new
 * empty foreign-key set with capacity foreignKeyCount. A negative count makes HashSet throw.
 */
package util;

import java.util.HashSet;
import java.util.Map;

import androidx.room.util.TableInfo;

/** Helper of the schema validation: puts the last column and starts the (empty) foreign-key set. */
public final class ColumnSets {
    private ColumnSets() {
    }

    public static HashSet<TableInfo.ForeignKey> putAndNewSet(Map<String, TableInfo.Column> columns, String name,
            TableInfo.Column column, int foreignKeyCount) {
        columns.put(name, column);
        return new HashSet<>(foreignKeyCount);
    }
}
