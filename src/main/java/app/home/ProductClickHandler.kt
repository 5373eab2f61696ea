/*
 * Turns a tap on a product row into opening its info screen, which is identified only by the
 * product's server outer id.
 */
package app.home

import androidx.core.os.bundleOf
import app.ui.BaseDialogFragment
import lt.evtaro.datalib.models.dgs.products.ProductForList
import product.info.ProductInfoFragment

/**
 * Opens a tapped product's info tabs; the product is looked up on the server by its outer id.
 */
class ProductClickHandler(private val fragment: BaseDialogFragment) : (ProductForList) -> Unit {
    override fun invoke(product: ProductForList) {
        fragment.baseActivity.replaceFragment(ProductInfoFragment().apply {
            arguments = bundleOf("args_product_outer_id" to product.outerId)
        })
    }
}
