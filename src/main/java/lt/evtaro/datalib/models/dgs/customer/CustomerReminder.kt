package lt.evtaro.datalib.models.dgs.customer

import lt.evtaro.datalib.models.dgs.ModelBase

/**
 * Open so CustomerReminderForList can add the customer; completed defaults to false.
 */
open class CustomerReminder : ModelBase() {
    var customerInnerId: Long? = null
    var date: String? = null
    @get:JvmName("isCompleted")
    var completed: Boolean = false
    var note: String? = null
}
