/*
 * Room converter pair that maps CallResult to and from its constant name.
 */
package lt.evtaro.datalib.models.dgs.customer.call

import androidx.room.TypeConverter
import app.calls.CallResult

/** Stores a CallResult by its enum name; an unknown or missing name reads back as UNKNOWN. */
class CallResultConverter {
    /**
     * Renaming a constant makes rows stored under the old name read back as UNKNOWN.
     */
    @TypeConverter
    fun convert(value: String?): CallResult =
        CallResult.values().firstOrNull { it.name == value } ?: CallResult.UNKNOWN

    @TypeConverter
    fun convert(value: CallResult?): String = (value ?: CallResult.UNKNOWN).name
}
