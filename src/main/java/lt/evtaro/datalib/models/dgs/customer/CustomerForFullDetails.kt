/*
 * A wrapper with one private CustomerSync field and no methods of its own.
 */
package lt.evtaro.datalib.models.dgs.customer

import lt.evtaro.datalib.models.dgs.customer.sync.CustomerSync

class CustomerForFullDetails {
    private var customer: CustomerSync? = null
}
