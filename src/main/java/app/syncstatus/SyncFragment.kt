package app.syncstatus

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DiffUtil
import ui.binding.RecyclerBaseBinding as FragmentSyncBinding
import app.syncstatus.SyncStatusViewModel as SyncLogViewModel
import app.syncstatus.SyncTagMapper.INSTANCE as SyncTypeListener
import app.ui.BaseDialogFragment
import app.work.WorkLogMessage
import dialog.ChoiceDialog
import kotlinx.coroutines.launch
import lt.evtaro.datalib.database.DgsDatabase
import lt.evtaro.dagosmanager.R

class SyncFragment : BaseDialogFragment() {

    companion object MessageDiffCallback : DiffUtil.ItemCallback<WorkLogMessage>() {

        /**
         * Items are matched by timestamp, so two messages sharing a timestamp are treated as the
         * same item.
         */
        override fun areItemsTheSame(oldItem: WorkLogMessage, newItem: WorkLogMessage): Boolean {
            return oldItem.timestamp == newItem.timestamp
        }

        override fun areContentsTheSame(oldItem: WorkLogMessage, newItem: WorkLogMessage): Boolean {
            // Contents count as unchanged when createdAt matches, so a change in any other field
            // is not redrawn by the diff.
            // createdAt is not stored (always 0 for rows read back), so compare the
            // message and error flag (WorkLogMessage.equals) instead.
            return oldItem == newItem
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = FragmentSyncBinding.inflate(inflater)

        binding.viewModel = ViewModelProvider(this, SyncViewModelFactory()).get(SyncLogViewModel::class.java)
        binding.lifecycleOwner = viewLifecycleOwner

        // The companion object itself is the diff callback handed to the adapter.
        binding.rvMessages.adapter = SyncMessageAdapter(WorkLogMessage::class.java, MessageDiffCallback)
        // Clearing the logs belongs to btn_clear_logs (backButton), the sync chooser to the
        // action button that the binding disables while a sync runs.
        binding.backButton?.setOnClickListener {
            // Launched in the fragment's lifecycle scope, so the delete is cancelled if the
            // fragment is destroyed first.
            lifecycleScope.launch {
                DgsDatabase.getInstance().getFileDao().deleteAll()
            }
        }

        // forceDisable: no 500 ms re-enable after a tap, the binding owns the enabled state.
        binding.actionButton?.forceDisable = true
        binding.actionButton?.setOnClickListener {
            ChoiceDialog(
                requireContext(),
                R.string.title_select_sync_type,
                { SyncTypeListener.invoke(it) },
                R.string.msg_sync_products,
                R.string.msg_sync_customers,
                R.string.msg_sync_orders,
                R.string.msg_sync_events,
                R.string.msg_sync_call_log
            )
        }

        return binding.root
    }

    /**
     * Only SyncLogViewModel can be built; asking for any other class throws
     * IllegalArgumentException.
     */
    inner class SyncViewModelFactory : ViewModelProvider.Factory {

        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {

            if (modelClass.isAssignableFrom(SyncLogViewModel::class.java)) {
                // The unchecked cast is sound because isAssignableFrom has just confirmed T
                // accepts a SyncLogViewModel.
                return SyncLogViewModel() as T
            }
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}
