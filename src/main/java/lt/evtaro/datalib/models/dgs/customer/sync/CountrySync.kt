package lt.evtaro.datalib.models.dgs.customer.sync

import androidx.room.Entity
import lt.evtaro.datalib.models.dgs.ModelBase

/** Reference row (code, outer id, name); table `CountrySync`. */
@Entity
open class CountrySync : ModelBase()
