/*
 * Builds the tab fragments for one customer's navigation bar. onCreate copies the customer's inner
 * and outer ids from the fragment arguments into the view model, and createFragment passes both
 * ids on to each new tab fragment under the same argument keys.
 */
package app.contact.action

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.navbar.BaseNavbarFragment
import lt.evtaro.dagosmanager.R

class CustomerNavFragment : BaseNavbarFragment<CustomerNavFragment.CustomerNavState>() {
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Bundle.getLong gives 0 when the key is missing, so innerId is null only when there are no
    // arguments at all.
    viewModel.innerId = arguments?.getLong("args_customer_inner_id")
    viewModel.outerId = arguments?.getString("args_customer_outer_id")
  }

  override fun createFragment(index: Int): Fragment? {
    val innerId = viewModel.innerId
    val outerId = viewModel.outerId
    val args = bundleOf(
      "args_customer_inner_id" to innerId,
      "args_customer_outer_id" to outerId
    )
    // A menu id other than the three tabs returns null, and no fragment is built.
    val f = when (index) {
      R.id.nav_info -> CustomerInfoItem()
      R.id.nav_contacts -> ContactItem()
      R.id.nav_debts -> DebtItem()
      else -> return null
    }
    f.arguments = args
    return f
  }

  override fun getMenuResId() = R.menu.menu_customer_info_nav
  override fun getViewModelClass(): Class<CustomerNavState> = CustomerNavState::class.java
  override fun defaultTabId() = R.id.nav_info

  class CustomerNavState : BaseNavbarFragment.NavViewModel() {
    var innerId: Long? = null
    var outerId: String? = null
  }
}
