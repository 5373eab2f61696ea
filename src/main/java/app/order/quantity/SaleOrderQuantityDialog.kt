/*
 * Shows a quantity dialog for one product in one order and saves the chosen amount. The
 * constructor binds the product from a LiveData query to the layout, fills the input from the
 * stored order item on a main-thread coroutine, and wires the buttons. The step buttons change the
 * typed value by one. The positive button checks the value and saves it through
 * OrdersUseCases.addOrderedItem. The neutral button opens a product info fragment whose callback
 * saves through the same call.
 */
package app.order.quantity

import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import app.admin.CustomerQueryProvider
import app.admin.OrdersUseCases
import app.binding2.PickerItemBinding as DialogSaleOrderQuantityBinding
import app.state.Result
import app.ui.BaseActivity
import app.utils.AppUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import lt.evtaro.dagosmanager.R
import lt.evtaro.datalib.database.DgsDatabase
import lt.evtaro.datalib.models.dgs.products.ProductForList
import product.info.ProductInfoFragment
import java.math.BigDecimal
import java.math.RoundingMode

class SaleOrderQuantityDialog(
	activity: BaseActivity,
	lifecycleOwner: LifecycleOwner,
	orderInnerId: Long,
	productInnerId: Long
): View.OnClickListener {
	/**
	 * SupervisorJob keeps one failed launch, such as a failing save, from cancelling the other
	 * launches in this scope.
	 */
	private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
	private val input: EditText
	private val product: LiveData<Result<ProductForList>>

	/**
	 * Quantity from the stored order item, or null when there is none; it is handed to the info
	 * fragment as its default quantity.
	 */
	private var savedQuantity: Double? = null

	init {
		val builder = AlertDialog.Builder(activity)
		builder.setTitle(R.string.title_quantity)
		val inflater = LayoutInflater.from(activity)
		val bodyView = DialogSaleOrderQuantityBinding.inflate(inflater)
		input = bodyView.quantityInput.textInputEditText

		product = CustomerQueryProvider<ProductForList>().liveItems(bundleOf("args_product_inner_id" to productInnerId))
		product.observe(lifecycleOwner) { result ->
			bodyView.product = result.value
		}

		scope.launch {
			val dao = DgsDatabase.getDatabase().itemDao
			val saleOrderItem = dao.orderItem(orderInnerId, productInnerId)
			savedQuantity = saleOrderItem?.quantity
			val orderQuantity = saleOrderItem?.quantity ?: 0.0

			// Example: 2.5 shows as 2.5, 3.0 shows as 3, and 1.23456 shows as 1.2346. Zero or a
			// missing item shows as 0.
			val quantityAmt = if(orderQuantity == 0.0) BigDecimal.ZERO.toPlainString() else BigDecimal.valueOf(orderQuantity).setScale(4, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString()

			input.setText(quantityAmt)
		}

		builder.setView(bodyView.root)
		bodyView.removeButton.setOnClickListener(this)
		bodyView.addButton.setOnClickListener(this)
		builder.setPositiveButton(R.string.btn_confirm, ConfirmClickListener)
		builder.setNegativeButton(R.string.btn_cancel, CancelClickListener)
		builder.setNeutralButton(R.string.btn_more_info,
			MoreInfoClickListener(activity, orderInnerId, productInnerId)
		)

		val dialog = builder.create()
		//custom click
		dialog.setCancelable(false)
		dialog.show()
		// getButton returns the button only after the dialog is shown. Replacing its listener
		// stops the dialog from closing on every click, so an invalid quantity keeps it open.
		val dialogOkButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE)
		dialogOkButton.setOnClickListener(
			SaveClickListener(activity, orderInnerId, productInnerId, dialog, bodyView)
		)

		dialog.show()
	}


	override fun onClick(view: View) {
		val currentText = AppUtils.text(input)
		// Text that does not parse, and the text NaN, both count as 0.
		var currentNum = try { currentText.toDouble() } catch (_: Exception) { Double.NaN }
		if(currentNum.isNaN()) currentNum = 0.0

		// BigDecimal(double) keeps the exact binary value, so rounding to 4 places is needed;
		// without it, 0.1 would carry many extra digits.
		var ans = BigDecimal(currentNum).setScale(4, RoundingMode.HALF_UP).stripTrailingZeros()
		// btn_more adds one, and any other clicked view subtracts one; for example, 2.5 becomes
		// 1.5.
		if(view.id == R.id.btn_more) {
			ans = ans.add(BigDecimal.ONE)
		}
		else if(BigDecimal.ZERO < ans) {
			ans = ans.subtract(BigDecimal.ONE).max(BigDecimal.ZERO)
		}

		val ansAmt = ans.toDouble()

		val quantityAmt = if(ansAmt == 0.0) BigDecimal.ZERO.toPlainString() else BigDecimal.valueOf(ansAmt).setScale(4, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString()


		input.setText(quantityAmt)
	}

	/**
	 * Does nothing; SaveClickListener takes over the positive button's handling once the dialog is
	 * shown.
	 */
	private object ConfirmClickListener: DialogInterface.OnClickListener {
		override fun onClick(dialog: DialogInterface?, which: Int) {
		}
	}

	private object CancelClickListener: DialogInterface.OnClickListener {
		override fun onClick(dialog: DialogInterface, which: Int) {
			dialog.dismiss()
		}
	}

	private inner class MoreInfoClickListener(
		private val activity: BaseActivity,
		private val orderInnerId: Long,
		private val productInnerId: Long
	): DialogInterface.OnClickListener {
		override fun onClick(dialog: DialogInterface, which: Int) {
			// Does nothing until the product query has delivered a successful result.
			if(product.value is Result.Success<*>) {
				val fragment = ProductInfoFragment()
				val productId = (product.value as Result.Success<*>).data as ProductForList
				fragment.arguments = bundleOf("args_product_outer_id" to productId.outerId)
				// The fragment's reported value goes into the same argument as the typed quantity
				// in SaveClickListener, and then the fragment closes.
				fragment.onQuantityChanged = { price ->
					scope.launch {
						OrdersUseCases.addOrderedItem(orderInnerId, productInnerId, price)

						fragment.dismiss()
					}
				}

				fragment.defaultQuantity = savedQuantity
				activity.replaceFragment(fragment)
				dialog.dismiss()
			}
		}
	}

	private inner class SaveClickListener(
		private val activity: BaseActivity,
		private val orderInnerId: Long,
		private val productInnerId: Long,
		private val dialog: AlertDialog,
		private val bodyView: DialogSaleOrderQuantityBinding
	): View.OnClickListener {
		override fun onClick(view: View) {
			scope.launch {
				val currentText = AppUtils.text(input)
				val currentNum = try { currentText.toDouble() } catch (_: Exception) { Double.NaN }
				// Only a parsable number above zero is saved; otherwise an error is shown and the
				// dialog stays open.
				var isValid = try { !currentNum.isNaN() && 0 < currentNum } catch (_: Exception) { false }

				if(!isValid) {
					bodyView.quantityInput.textInputLayout.error = activity.getString(R.string.msg_required)
				}else {
					OrdersUseCases.addOrderedItem(orderInnerId, productInnerId, currentNum)
					dialog.dismiss()
				}
			}
		}
	}
}
