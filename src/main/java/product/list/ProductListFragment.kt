package product.list

import app.admin.ProductListViewModel
import app.filter3.ListFragmentBase
import app.list.ListFilterBase
import lt.evtaro.dagosmanager.R
import lt.evtaro.datalib.models.dgs.products.ProductForList

class ProductListFragment: ListFragmentBase<ProductForList>() {

    override fun getTitle(): Any {
        return titleRes
    }

    override fun getListUseCase(): ListFilterBase {
        return adapter9
    }

    override fun getItemClass(): Class<ProductForList> {
        return itemClass
    }

    override fun getItemLayout(): Int {
        return layoutRes
    }

    private val adapter9 = ProductListViewModel()

    companion object {
        val titleRes = R.string.title_products
        val layoutRes = R.layout.item_pl_product
        val itemClass = ProductForList::class.java
    }
}
