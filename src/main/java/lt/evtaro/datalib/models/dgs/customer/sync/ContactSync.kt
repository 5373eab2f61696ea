package lt.evtaro.datalib.models.dgs.customer.sync

import androidx.room.Entity
import lt.evtaro.datalib.models.dgs.ModelBase

/** A customer's contact person; table `ContactSync`. */
@Entity
open class ContactSync : ModelBase() {
    var customerOuterId: String? = null
    var surname: String? = null
    var position: String? = null
    var main: Int? = null
    var telMob: String? = null
    var email: String? = null
    var customerInnerId: Long? = null
}
