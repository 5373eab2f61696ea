/*
 * Edits one call log entry in a dialog. onCreate copies the "item" argument, onCreateView binds
 * the copy, and onViewCreated wires the contact picker and the call button, so callLog must be set
 * before the views are built. Picking a contact opens CallContactListFragment and writes the
 * chosen contact's ids into that copy. The call button then saves it through the branch DAO,
 * dismisses the dialog, and finishes the host when it is a CallFormActivity.
 */
package calls

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import kotlinx.coroutines.launch
import lt.evtaro.customerlib.calls.CallFormActivity
import lt.evtaro.customerlib.databinding.FragmentClCallLogFormBinding
import lt.evtaro.datalib.database.DgsDatabase
import lt.evtaro.datalib.models.dgs.customer.call.CallLogForList
import app.ui.BaseDialogFragment

class CallFormFragment : BaseDialogFragment() {

    /**
     * Stays null when no "item" argument was given; the call button then does nothing.
     */
    var callLog: CallLogForList? = null
    /**
     * Set in onCreateView; the contact pick listener reaches it too, so it must be inflated before
     * any click.
     */
    lateinit var binding: FragmentClCallLogFormBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.run {
            // deep copy of the passed item through JSON
            callLog = getParcelable<CallLogForList>("item")?.let {
                Gson().fromJson(Gson().toJson(it), CallLogForList::class.java)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentClCallLogFormBinding.inflate(inflater)
        binding.setCallLog(callLog)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.selectionView.setSelectedItem(callLog?.contact)
        binding.selectionView.setOnClickListener(ContactPickClickListener(this))
        binding.callButton.setOnClickListener {
            lifecycleScope.launch {
                // With no log there is no save and no dismiss.
                val log = callLog ?: return@launch
                val dao = DgsDatabase.getInstance().getBranchDao()
                dao.updateCallLog(log)
                dismiss()
                // Only a CallFormActivity host is closed; elsewhere dismissing the dialog is
                // enough.
                if (activity is CallFormActivity) {
                    activity?.finish()
                }
            }
        }
    }

    class ContactPickClickListener(private val fragment: CallFormFragment): View.OnClickListener {
        override fun onClick(v: View) {
            val activity = fragment.activityBase2
            val contactsFragment = CallContactListFragment()
            // The phone number goes to the contact list under "phone_no" and may be null.
            contactsFragment.arguments = bundleOf("phone_no" to fragment.callLog?.phoneNumber)
            // The selection view always shows the picked contact, but the ids change only when
            // callLog is not null.
            contactsFragment.itemClickCallback = {
                fragment.binding.selectionView.setSelectedItem(it)
                fragment.callLog?.let {log ->
                    log.customerId = it.customerId
                    log.contactId = it.contactId
                    log.contact = it
                }
                contactsFragment.dismiss()
            }
            activity.replaceFragment(contactsFragment)

        }

    }
}
