/*
 * A Room entity for a reminder tied to a customer through customerInnerId, holding a date string,
 * a note and a completed flag.
 */
package lt.evtaro.datalib.models.dgs.customer

import androidx.room.Entity
import lt.evtaro.datalib.models.dgs.ModelBase

@Entity
open class CustomerReminder : ModelBase() {
    var customerInnerId: Long? = null
    var date: String? = null
    /**
     * Names the Java getter isCompleted. The flag is non-null and starts false.
     */
    @get:JvmName("isCompleted")
    var completed: Boolean = false
    var note: String? = null
}
