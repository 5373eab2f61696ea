/*
 * Shows the details of one CustomerForInfo and turns its rows into contact actions: opening a map
 * by address or GPS, dialing a phone, or composing an email. The customer is read from
 * viewModelState of the CustomerQueryProvider that createUseCase returns, so each listener reads
 * the current value when it is tapped. onCreate sets a floating button that opens
 * CustomerFormFragment in edit mode with the customer in its arguments. Every intent is started
 * through activityBase.startIntentSafely.
 */
package app.contact.action

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import app.admin.CustomerQueryProvider
import exceptions.ConflictResolutionException
import app.common.FloatingButton
import app.customer.CustomerInfoBinding
import app.dialog.CustomerFormFragment
import app.info.InfoFragmentBase
import app.list.LiveDataViewModel
import app.model.EditMode
import dialog.ChoiceDialog
import dialog.SelectionDialog
import lt.evtaro.dagosmanager.R
import lt.evtaro.datalib.models.dgs.customer.CustomerForInfo
import util.fullMsg
import lt.evtaro.datalib.models.dgs.customer.sync.emails
import lt.evtaro.datalib.models.dgs.customer.sync.latitude
import lt.evtaro.datalib.models.dgs.customer.sync.longitude
import lt.evtaro.datalib.models.dgs.customer.sync.phones

class CustomerInfoItem : InfoFragmentBase<CustomerForInfo>() {

	override val layoutId: Int
		get() = R.layout.item_cl_customer_info
	private val adapter = CustomerQueryProvider<CustomerForInfo>(0)

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		fabIcon = FloatingButton(
			R.drawable.ic_edit, onClick = { customer ->
				val fragment = CustomerFormFragment()
				fragment.setFormType(EditMode.EDIT)
				fragment.arguments = bundleOf("form_grouped_item" to customer)
				activityBase.replaceFragment(fragment)
			})
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		// The rows are reached through infoView, and this cast requires it to be a
		// CustomerInfoBinding; any other type throws ClassCastException.
		val binding = infoView as CustomerInfoBinding
		// This row offers a map search by address or by GPS, and the dialog passes back the string
		// resource id of the picked option.
		binding.phoneRow.setOnClickListener {
			ChoiceDialog(activityBase, R.string.title_choose, {
          if (it == R.string.title_address) {
            // The address and name are URL-encoded, so a '#' or '&' in them does not cut the map query.
            activityBase.startIntentSafely(Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=" + Uri.encode("${customer?.fullAddress}(${customer?.name})"))))
          } else if (it == R.string.title_gps) {
            // A missing latitude or longitude throws ConflictResolutionException carrying
            // msg_no_gps_info, which the catch turns into a snackbar instead of launching the map.
            try {
              val lat = customer?.address?.gps?.latitude ?: throw ConflictResolutionException(R.string.msg_no_gps_info)
              val long = customer?.address?.gps?.longitude ?: throw ConflictResolutionException(R.string.msg_no_gps_info)
              // For example, lat 54.68, long 25.28 and name "A&B" give
              // geo:0,0?q=54.68,25.28(A%26B), because Uri.encode escapes the ampersand.
              activityBase.startIntentSafely(Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=$lat,$long(" + Uri.encode(customer?.name) + ")")))
            } catch (e: ConflictResolutionException) {
              showSnackbar(e.fullMsg)
            }
          }
        }, R.string.title_address, R.string.title_gps)
    }
		// This row dials the customer's phone numbers: it does nothing when there are none, opens
		// the dialer chooser directly for one number, and asks through a selection dialog when
		// there are several.
		binding.emailRow.setOnClickListener {
			val numbers = customer?.address?.phones
			if (numbers.isNullOrEmpty()) return@setOnClickListener
			if (numbers.size == 1) {
				activityBase.startIntentSafely(Intent.createChooser(Intent(
					Intent.ACTION_DIAL, Uri.parse("tel:${numbers[0]}")), ""))
			} else {
				SelectionDialog(activityBase, R.string.title_choose, {
					activityBase.startIntentSafely(Intent.createChooser(Intent(
						Intent.ACTION_DIAL, Uri.parse("tel:${it!!}")), ""))
				}, *numbers.toTypedArray())
			}
		}
		// This row composes an email: it does nothing without addresses, addresses the single one
		// directly, or lets the user pick one or all of them.
		binding.addressRow.setOnClickListener {
			val emails = customer?.address?.emails
			if (emails.isNullOrEmpty()) return@setOnClickListener
			if (emails.size == 1) {
				activityBase.startIntentSafely(Intent.createChooser(Intent(
					Intent.ACTION_SENDTO).apply {
					data = Uri.parse("mailto:")
					putExtra(Intent.EXTRA_EMAIL, arrayOf(emails[0]))
				}, ""))
			} else {
				// The localized "all" label is put first among the choices and matched by string
				// equality, so picking it addresses every email at once; an email equal to that
				// label would be treated the same way.
				val text = getString(R.string.title_all)
				SelectionDialog(activityBase, R.string.title_choose, {
					if (it == text) {
						activityBase.startIntentSafely(Intent.createChooser(
							Intent(Intent.ACTION_SENDTO).apply {
								data = Uri.parse("mailto:")  // only email apps should handle this
								putExtra(Intent.EXTRA_EMAIL, emails.toTypedArray().copyOf())
							}, ""))
					} else {
						activityBase.startIntentSafely(Intent.createChooser(
							Intent(Intent.ACTION_SENDTO).apply {
								data = Uri.parse("mailto:")  // only email apps should handle this
								putExtra(Intent.EXTRA_EMAIL, arrayOf(it!!))
							}, ""))
					}
				}, text, *emails.toTypedArray())
			}
		}
	}

	override fun createUseCase(): LiveDataViewModel<CustomerForInfo> = adapter

  /**
   * This is re-read from viewModelState on each access, so it can be null until data arrives,
   * which is why the listeners use safe calls.
   */
  private val customer: CustomerForInfo?
    get() = viewModelState
}
