/*
 * Hosts product tabs behind a navigation menu and starts on the info list tab. onCreate copies the
 * product id from the arguments into the ProductInfoArgs view model, and createFragment passes
 * that id to each new tab as its arguments. The info list tab also receives the quantity callback
 * and default quantity set on this fragment.
 */
package product.info

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.navbar.BaseNavbarFragment
import lt.evtaro.dagosmanager.R

class ProductInfoFragment: BaseNavbarFragment<ProductInfoFragment.ProductInfoArgs>() {

    var onQuantityChanged: ((Double) -> Unit)? = null
    var defaultQuantity: Double? = null

    override fun getMenuResId(): Int {
        return menuRes
    }

    override fun getViewModelClass(): Class<ProductInfoArgs> {
        return argsClass
    }

    override fun createFragment(menuId: Int): Fragment? {

        val args = bundleOf(
            "args_product_outer_id" to viewModel.outerId
        )

        // Menu ids other than the three tabs give null.
        val tab = when (menuId) {
            R.id.nav_info_list -> {

                ProductInfoListTab().apply {
                    arguments = args

                    // These values are copied once, when the tab is created; setting them on this
                    // fragment later does not reach an existing tab.
                    this.onQuantityChanged = this@ProductInfoFragment.onQuantityChanged
                    this.defaultQuantity = this@ProductInfoFragment.defaultQuantity
                }
            }
            R.id.nav_image_gal -> {

                ProductImageGalleryTab().apply {
                    arguments = args
                }
            }
            R.id.nav_description -> {

                ProductDescriptionTab().apply {
                    arguments = args
                }
            }
            else -> null
        }

        return tab
    }

    override fun getDefaultTabId(): Int {
        return initialNavId
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel.outerId = arguments?.getString("args_product_outer_id")
    }

    /**
     * Holds the product id in the view model class that the base fragment gets through
     * getViewModelClass.
     */
    class ProductInfoArgs: NavViewModel() {
        var outerId: String? = null
    }

    companion object {
        val menuRes = R.menu.menu_product_info_nav
        val initialNavId = R.id.nav_info_list
        val argsClass = ProductInfoArgs::class.java
    }
}
