package app.customer

import lt.evtaro.datalib.models.dgs.ModelBase
import lt.evtaro.datalib.models.dgs.customer.CustomerForInfo

/** What a reference item (classification, catalog, payment terms) shows: its name, else its code. */
val ModelBase.displayName: String? get() = name ?: code

/** No credit column is stored for a customer: always null, and the row stays hidden. */
val CustomerForInfo.credit: String? get() = null

/** No group column is stored for a customer: always null, and the row stays hidden. */
val CustomerForInfo.groupName: String? get() = null
