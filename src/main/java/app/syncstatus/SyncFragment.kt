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
            return oldItem.createdAt == newItem.createdAt
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = FragmentSyncBinding.inflate(inflater)

        binding.viewModel = ViewModelProvider(this, SyncViewModelFactory()).get(SyncLogViewModel::class.java)
        binding.lifecycleOwner = viewLifecycleOwner

        // The companion object itself is the diff callback handed to the adapter.
        binding.rvMessages.adapter = SyncMessageAdapter(WorkLogMessage::class.java, MessageDiffCallback)
        binding.actionButton.setOnClickListener {
            // Launched in the fragment's lifecycle scope, so the delete is cancelled if the
            // fragment is destroyed first.
            lifecycleScope.launch {
                DgsDatabase.getInstance().getFileDao().deleteAll()
            }
        }

        binding.syncStatus1.isForceDisable = true
        binding.syncStatus1.setOnClickListener {
            ChoiceDialog(
                requireContext(),
                R.string.title_select_sync_type,
                SyncTypeListener,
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
