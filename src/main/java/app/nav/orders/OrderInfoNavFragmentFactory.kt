/*
 * Tab host for one sale document. onCreate copies the order and customer outer ids from the
 * fragment's arguments into OrderInfoNavState, and createFragment reads them back to give each tab
 * a bundle under the same two keys.
 */
package app.nav.orders

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.navbar.BaseNavbarFragment
import app.orders.info.SaleDocumentItem
import lt.evtaro.dagosmanager.R
import sale.list.SaleItemListFragment

/**
 * One sale document of the server: its header and its lines, both keyed by the document's outer
 * id ("args_order_outer_id"; "args_customer_outer_id" is passed on too).
 */
class OrderInfoNavFragmentFactory : BaseNavbarFragment<OrderInfoNavFragmentFactory.OrderInfoNavState>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.outerId = arguments?.getString("args_order_outer_id")
        viewModel.customerOuterId = arguments?.getString("args_customer_outer_id")
    }

    override fun createFragment(itemIndex: Int): Fragment? {
        // Menu ids other than the two tabs return null before any bundle is built.
        val f = when (itemIndex) {
            R.id.nav_sale_info -> SaleDocumentItem()
            R.id.nav_sale_items -> SaleItemListFragment()
            else -> return null
        }
        // Each tab gets a fresh bundle; an id missing from the host's arguments is passed on as
        // null.
        f.arguments = bundleOf(
            "args_order_outer_id" to viewModel.outerId,
            "args_customer_outer_id" to viewModel.customerOuterId,
        )
        return f
    }

    override fun getMenuResId() = R.menu.menu_order_info_nav
    override fun getViewModelClass() = OrderInfoNavState::class.java
    override fun getDefaultTabId() = R.id.nav_sale_info

    class OrderInfoNavState : NavViewModel() {
        var outerId: String? = null
        var customerOuterId: String? = null
    }
}
