package lt.evtaro.datalib.models.dgs.customer.sync

import androidx.room.Entity
import lt.evtaro.datalib.models.dgs.ModelBase

/** Reference row (code, outer id, name); table `PaymentTermsSync`. */
@Entity
open class PaymentTermsSync : ModelBase()
