package lt.evtaro.datalib.models.dgs.event

import lt.evtaro.datalib.models.dgs.ModelBase
import lt.evtaro.datalib.models.dgs.customer.sync.GpsSync

/**
 * Base for event models; every field may be null until it is filled in.
 */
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
    var gps: GpsSync? = null

    /** Event start date */
    var startDate: String? = null

    /** Event end date */
    var endDate: String? = null
}
