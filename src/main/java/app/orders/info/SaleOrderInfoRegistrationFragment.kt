/*
 * Adds a two-button footer to the sale order info screen: one button opens the order form to edit
 * the shown order, the other records the sale order as the active task and reloads the data.
 */
package app.orders.info

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import app.calls.ActivityType
import app.model.EditMode
import app.orderform.SaleOrderFormController
import app.task.ActiveTaskInfo
import kotlinx.coroutines.launch
import lt.evtaro.dagosmanager.R
import lt.evtaro.datalib.database.DgsDatabase
import app.binding2.FabPairBinding as ControlsOlOrderInfoBinding

class SaleOrderInfoRegistrationFragment : SaleOrderInfoItem() {

    /**
     * Nullable to match the return type of getFooterLayoutId, though it is always set here.
     */
    private val controlsLayoutId: Int?= R.layout.controls_ol_order_info

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (footerView as ControlsOlOrderInfoBinding).run {
            fabEdit.setOnClickListener {
                viewLifecycleOwner.lifecycleScope.launch {
                    baseActivity.replaceFragment(SaleOrderFormController().apply {setEditMode(EditMode.EDIT)
                        // The form gets this fragment's current view model state under
                        // form_grouped_item.
                        setArguments(bundleOf("form_grouped_item" to this@SaleOrderInfoRegistrationFragment.viewModelState))
                    })
                }
            }
            fabFinish.setOnClickListener {
                // mark the sale order as the active task, then reload the data
                viewLifecycleOwner.lifecycleScope.launch {
                    // Runs in the view lifecycle scope, so it is cancelled if the view is
                    // destroyed.
                    DgsDatabase.getInstance().getSessionDao().insertActiveTask(ActiveTaskInfo(ActivityType.SALE_ORDER, null))
                    // Called only after the insert call returns.
                    refreshData()
                }
            }
        }
    }

    /**
     * Supplies the layout for the footer that the click handlers above bind to.
     */
    override fun getFooterLayoutId(): Int? {
        return controlsLayoutId
    }
}
