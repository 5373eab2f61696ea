package lt.evtaro.datalib.models.dgs.products.sync

import androidx.room.Entity
import lt.evtaro.datalib.models.dgs.ModelBase

/** A product group (code, outer id, name); table `ProductGroupSync`. */
@Entity
open class ProductGroupSync : ModelBase()
