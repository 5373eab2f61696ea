/*
 * Loads the stored info for the handler's order by its inner id, then opens the sale order form in
 * edit mode with that info as its argument.
 */
package sale.list

import androidx.core.os.bundleOf
import app.model.EditMode
import app.orderform.SaleOrderFormController
import app.ui.BaseActivity
import base.AppContextHolder
import lt.evtaro.datalib.database.DgsDatabase

suspend fun SaleOrderActionHandler.editSaleOrder() {
	val innerId = order.innerId
	// This suspends on a database query, so the caller must be in a coroutine.
	val saleOrderInfo = DgsDatabase.getInstance(AppContextHolder.get()).saleOrderDao()
		.getOrderInfoCoroutines(innerId)
	(fragment.requireActivity() as BaseActivity).replaceFragment(SaleOrderFormController().apply {
		setFormType(EditMode.EDIT)
		arguments = bundleOf("form_grouped_item" to saleOrderInfo)
	})
}
