/*
 * Shows a list of ContactSync items, taking its data from a ContactListViewModel exposed as the
 * list use case. Tapping a contact opens a choice dialog whose options depend on which fields that
 * contact has, and ContactActionHandler receives both the picked option and the contact. The
 * floating button instead opens an empty contact form for the current customer.
 */
package app.contact.action

import androidx.core.os.bundleOf
import app.admin.ContactListViewModel
import app.common.FloatingButton
import app.dialog.ContactFormFragment
import app.filter3.ListFragmentBase
import app.list.ListFilterBase
import app.model.EditMode
import dialog.ChoiceDialog
import lt.evtaro.dagosmanager.R
import lt.evtaro.datalib.models.dgs.customer.sync.ContactSync
import lt.evtaro.datalib.models.dgs.customer.sync.phone

class ContactItem : ListFragmentBase<ContactSync>() {

	companion object {

		const val DEFAULT_ID = 0
	}

	private val listViewModel = ContactListViewModel<ContactSync>(DEFAULT_ID)
	override val title: Int
		get() = R.string.title_contacts
	override val layoutId: Int
		get() = R.layout.item_cl_contact
	override val itemClass: Class<ContactSync>
		get() = ContactSync::class.java

	/**
	 * Edit is always offered; call is added only when the phone is non-empty, and email only when
	 * the email is non-empty, so a contact with neither gets a one-option dialog.
	 */
	override val itemClickListener: ((ContactSync) -> Unit)? = {
		val items = mutableListOf(R.string.title_edit)
		if (!it.phone.isNullOrEmpty()) items.add(R.string.title_call)
		if (!it.email.isNullOrEmpty()) items.add(R.string.title_send_email)
		ChoiceDialog(activityBase, R.string.title_select_action, ContactActionHandler(this, it), *items.toIntArray())
	}
	override val listUseCase: ListFilterBase<ContactSync>
		get() = listViewModel
	override val fabConfig: FloatingButton<ContactSync>? = FloatingButton<ContactSync>(R.drawable.ic_add) {
		val fragment = ContactFormFragment()
		fragment.setFormType(EditMode.NEW)
		val contact = ContactSync()
		// The new contact takes the customer ids from this fragment's arguments; when there are no
		// arguments, both setters receive null.
		contact.setCustomerInnerId(arguments?.getLong("args_customer_inner_id"))
		contact.setCustomerOuterId(arguments?.getString("args_customer_outer_id"))
		fragment.arguments = bundleOf("form_grouped_item" to contact)
		activityBase.replaceFragment(fragment)
	}
}
