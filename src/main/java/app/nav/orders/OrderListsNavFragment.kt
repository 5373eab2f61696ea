/*
 * Tab host for two list tabs: each known menu id builds a new list fragment without arguments, any
 * other id gives null, and the sale-orders tab opens first; it keeps no state, so the plain
 * NavViewModel serves.
 */
package app.nav.orders

import androidx.fragment.app.Fragment
import app.navbar.BaseNavbarFragment
import lt.evtaro.dagosmanager.R
import sale.list.SaleDocumentListFragment
import sale.list.SaleOrderListFragment

/**
 * The order lists of the home menu: the local sale orders and the server's sale documents.
 */
class OrderListsNavFragment : BaseNavbarFragment<BaseNavbarFragment.NavViewModel>() {

    override fun createFragment(itemIndex: Int): Fragment? = when (itemIndex) {
        R.id.nav_sale_orders -> SaleOrderListFragment()
        R.id.nav_sale_documents -> SaleDocumentListFragment()
        else -> null
    }

    override fun getMenuResId() = R.menu.menu_order_lists_nav
    override fun getViewModelClass() = NavViewModel::class.java
    override fun getDefaultTabId() = R.id.nav_sale_orders
}
