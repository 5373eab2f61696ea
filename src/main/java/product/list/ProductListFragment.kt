/*
 * Product list screen that supplies its title, item layout and item class to ListFragmentBase and
 * uses one ProductListViewModel as its list source.
 */
package product.list

import app.admin.ProductListViewModel
import app.filter3.ListFragmentBase
import app.list.ListFilterBase
import lt.evtaro.dagosmanager.R
import lt.evtaro.datalib.models.dgs.products.ProductForList

class ProductListFragment: ListFragmentBase<ProductForList>() {

    override val title: Any get() {
        return titleRes
    }

    override val listUseCase: ListFilterBase<ProductForList> get() {
        return adapter9
    }

    override val itemClass: Class<ProductForList> get() {
        return Companion.itemClass
    }

    override val itemLayout: Int get() {
        return layoutRes
    }

    /**
     * Created once per fragment, so every read of listUseCase returns the same instance.
     */
    private val adapter9 = ProductListViewModel()

    companion object {
        val titleRes = R.string.title_products
        val layoutRes = R.layout.item_pl_product
        val itemClass = ProductForList::class.java
    }
}
