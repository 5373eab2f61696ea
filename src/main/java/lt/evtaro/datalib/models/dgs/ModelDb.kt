/*
 * Holds the Room row id, which Room generates on insert while it is 0.
 */
package lt.evtaro.datalib.models.dgs

import androidx.room.PrimaryKey

open class ModelDb {
    @PrimaryKey(autoGenerate = true)
    var innerId: Long = 0

}
