/*
 * Lists call log entries and adds a header with a start/stop button for CallService. The button
 * label follows CallService.runningState while the view lives. A click checks the phone-number
 * permission, picks STOP when the service runs or START when it does not, and sends that action in
 * an intent. Clicking an unsynced entry opens CallFormFragment for it, and a synced entry only
 * shows a snackbar.
 */
package calls

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import app.list.ListFilterBase
import app.filter3.ListFragmentBase
import lt.evtaro.customerlib.calls.telephony.CallService
import lt.evtaro.customerlib.databinding.ViewCallLogListHeaderBinding
import lt.evtaro.datalib.models.dgs.customer.call.CallLogForList
import lt.evtaro.dagosmanager.R
import app.admin.CustomerCallUseCases
import app.util.DialogUtils

class CallLogListFragment : ListFragmentBase<CallLogForList>() {
    override val listUseCase: ListFilterBase<CallLogForList> = CustomerCallUseCases.CallLogListSource()

    override val itemClass = CallLogForList::class.java
    override val title = R.string.title_call_log
    override val itemLayout = R.layout.item_cl_call_log

    override val headerLayout: Int? = R.layout.view_call_log_list_header
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState) // sets rootView, which showSnackbar needs
        // This assumes the base inflated headerLayout into this binding type, so changing
        // headerLayout breaks the cast.
        val headerBinding = listHeaderBinding as ViewCallLogListHeaderBinding
        // Observing with viewLifecycleOwner stops the label updates once the view is destroyed.
        CallService.runningState.observe(viewLifecycleOwner, Observer<Boolean> {
            headerBinding.btnStartStop.text = getString(
                    if (it) R.string.title_stop else R.string.title_start
            )
        })

        headerBinding.btnStartStop.setOnClickListener {
            if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.READ_PHONE_NUMBERS)
                    == PackageManager.PERMISSION_GRANTED) {
                // The action is chosen from the running flag read at click time, not from the
                // observed live data.
                val action = if (CallService.running) {
                    CallService.Action.STOP
                } else {
                    CallService.Action.START
                }
                val activity = activityBase2
                if (CallService.running || action != CallService.Action.STOP) {
                    val callIntent = Intent(activity, CallService::class.java)
                    // The service gets the enum's name as the intent action, for example "START".
                    callIntent.action = action.name
                    // From Android 8.0 on, startForegroundService is needed, and the started
                    // service must then call startForeground promptly.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        activity.startForegroundService(callIntent)
                    } else {
                        activity.startService(callIntent)
                    }
                }
            } else {
                // Without the permission, no intent is sent and only a dialog is shown.
                DialogUtils.showDialog(requireContext(), R.string.msg_permissions_not_granted)
            }
        }
    }

    override val itemClickListener: ((CallLogForList) -> Unit)? = {
        if (!it.isSynced) {
            val activity = activityBase2
            val logFragment = CallFormFragment()
            // The key "item" matches what CallFormFragment.onCreate reads.
            logFragment.arguments = bundleOf("item" to it)
            activity.replaceFragment(logFragment)
        } else {
            showSnackbar(R.string.msg_cannot_edit_synced_data)
        }
    }

}
