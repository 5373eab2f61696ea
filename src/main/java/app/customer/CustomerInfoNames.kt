package app.customer

import lt.evtaro.datalib.models.dgs.customer.CustomerForInfo

/** No credit column is stored for a customer: always null, and the row stays hidden. */
val CustomerForInfo.credit: String? get() = null

/** No group column is stored for a customer: always null, and the row stays hidden. */
val CustomerForInfo.groupName: String? get() = null
