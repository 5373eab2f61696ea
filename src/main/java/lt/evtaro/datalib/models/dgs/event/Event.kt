package lt.evtaro.datalib.models.dgs.event

import androidx.room.Embedded
import androidx.room.Entity
import lt.evtaro.datalib.models.dgs.ModelBase
import lt.evtaro.datalib.models.dgs.customer.sync.GpsSync

/**
 * Base for event models; every field may be null until it is filled in.
 */
@Entity
open class Event : ModelBase() {

    /** Id of event type */
    var eventTypeInnerId: Long? = null

    /** Id of customer */
    var customerInnerId: Long? = null

    /** Id of customer contact, nullable */
    var customerContactInnerId: Long? = null

    /**
     * Free-text note, null when none was given.
     */
    var note: String? = null

    /** GPS coordinates */
    @Embedded
    var gps: GpsSync? = null

    /** Event start date */
    var startDate: String? = null

    /** Event end date */
    var endDate: String? = null
}
