/*
 * Tab host for one order under registration. onCreate stores the parsed inner id in OrderNavState
 * and, on a first start only, marks that order active through SaleOrderSelection.select in the
 * lifecycle scope. createFragment passes the same id as a bundle to the info and items tabs, and
 * to the quantity dialog that a product tap opens; while the id is null every tab is null.
 */
package app.nav.orders

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.navbar.BaseNavbarFragment
import app.order.quantity.SaleOrderQuantityDialog
import app.orders.info.SaleOrderInfoRegistrationFragment
import kotlinx.coroutines.launch
import lt.evtaro.dagosmanager.R
import product.list.ProductListFragment
import sale.list.SaleOrderItemListFragment

/**
 * The order being registered ("args_order_inner_id"): its ordered items (shown first), its header
 * (edit, finish), and the products, where a tap asks for the quantity to order. Opening it makes the order
 * the active one until it is finished.
 */
class SaleOrderRegistrationNavFragment : BaseNavbarFragment<SaleOrderRegistrationNavFragment.OrderNavState>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reading with get and toString takes the id whether it was stored as a Long or as text:
        // 42L and "42" both give 42, "x" gives null.
        val innerId = arguments?.get("args_order_inner_id")?.toString()?.toLongOrNull()
        viewModel.innerId = innerId
        // A restored instance skips this, so recreation does not write the selection again.
        if (innerId != null && savedInstanceState == null) {
            lifecycleScope.launch { SaleOrderSelection.select(innerId) }
        }
    }

    override fun createFragment(itemIndex: Int): Fragment? {
        val innerId = viewModel.innerId ?: return null
        val args = bundleOf("args_order_inner_id" to innerId)
        return when (itemIndex) {
            R.id.nav_order_info -> SaleOrderInfoRegistrationFragment().apply { arguments = args }
            R.id.nav_order_items -> SaleOrderItemListFragment().apply { arguments = args }
            R.id.nav_order_products -> ProductListFragment().apply {
                clickHandler = { product ->
                    SaleOrderQuantityDialog(baseActivity, this, innerId, product.innerId)
                }
            }
            else -> null
        }
    }

    override fun getMenuResId() = R.menu.menu_sale_order_registration_nav
    override fun getViewModelClass() = OrderNavState::class.java
    override fun getDefaultTabId() = R.id.nav_order_items

    class OrderNavState : NavViewModel() {
        var innerId: Long? = null
    }
}
