/*
 * Shared base for product tabs: each tab creates one CustomerQueryProvider as its use case, and
 * its activity-scope choice follows the mutable enabled flag.
 */
package product.info

import app.admin.CustomerQueryProvider
import app.info.InfoFragmentBase
import app.list.LiveDataViewModel
import lt.evtaro.datalib.models.dgs.products.Product

abstract class BaseProductTab: InfoFragmentBase<Product>() {

    var enabled = true

    override fun usesActivityScope(): Boolean {
        return enabled
    }

    override fun createUseCase(): LiveDataViewModel<Product> {
        return adapter
    }

    private val adapter = CustomerQueryProvider<Product>(3)
}
