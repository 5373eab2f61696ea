/*
 * Maps a string resource id to one of four order actions. View and edit items replace the current
 * fragment with a screen given the order's innerId. Edit document and delete run suspend functions
 * in the fragment's lifecycleScope, so they are cancelled with that scope.
 */
package sale.list

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.nav.orders.SaleOrderRegistrationNavFragment
import app.nav.orders.SaleOrderSelection
import app.orders.info.SaleOrderInfoItem
import app.ui.BaseActivity
import kotlinx.coroutines.launch
import lt.evtaro.dagosmanager.R
import lt.evtaro.datalib.models.dgs.orders.SaleOrderForList

/**
 * Runs the action chosen for one order row; [ChoiceDialog][dialog.ChoiceDialog] hands over the
 * chosen label's string resource id.
 */
class SaleOrderActionHandler(val fragment: Fragment, val order: SaleOrderForList) : (Int) -> Unit {

    override fun invoke(action: Int) {
        // Any other id does nothing.
        when (action) {
            R.string.title_view -> activity().replaceFragment(SaleOrderInfoItem().apply {
                arguments = bundleOf("args_order_inner_id" to order.innerId)
            })
            R.string.title_edit_doc -> fragment.lifecycleScope.launch { editSaleOrder() }
            R.string.title_edit_items -> activity().replaceFragment(SaleOrderRegistrationNavFragment().apply {
                arguments = bundleOf("args_order_inner_id" to order.innerId)
            })
            R.string.title_delete -> fragment.lifecycleScope.launch {
                deleteSaleOrder()
                // A deleted order can no longer be the one being registered.
                if (SaleOrderSelection.activeOrderId() == order.innerId) SaleOrderSelection.clear()
            }
        }
    }

    /**
     * requireActivity throws when the fragment is not attached, and the cast throws unless the
     * host is a BaseActivity.
     */
    private fun activity() = fragment.requireActivity() as BaseActivity
}
