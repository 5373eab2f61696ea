/*
 * Drives a sync-status screen from a SyncStatusViewModel: five SyncStatusView rows, an action
 * button and a RecyclerView of log messages. setViewModel stores the model and sets bit 0x10. Four
 * LiveData fields of the model are observed in local field slots 0 to 3, and their changes set
 * bits 0x1 to 0x8 through onFieldChange. invalidateAll sets bit 0x20. executeBindings snapshots
 * and clears the flags, then re-registers and reads only those LiveData whose own bit, the model
 * bit or the invalidate bit is set. Finally it updates just the views tied to those values.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import adapters.BindingAdapters;
import app.syncstatus.SyncMessageAdapter;
import app.syncstatus.SyncStatusViewModel;
import app.work.WorkLogMessage;
import app.work.WorkStatus;

import java.util.List;
import java.util.Map;

import lt.evtaro.dagosmanager.R;

public class SyncStatusBinding extends RecyclerBaseBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // txt_event_log and btn_clear_logs are found by id into slots 8 and 9 instead of by
        // binding tag, and the constructor does not clear their tags.
        sViewsWithIds.put(R.id.txt_event_log, 8);
        sViewsWithIds.put(R.id.btn_clear_logs, 9);
    }

    public SyncStatusBinding(DataBindingComponent bindingComponent, View root) {
        // There are ten slots: the ConstraintLayout root in slot 0 and the remaining views in
        // slots 1 to 9.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }
    private SyncStatusBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of local observed fields, one per LiveData slot handled in
        // onFieldChange.
        super(bindingComponent, root, 4
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[9]
            , (lt.evtaro.presentationlib.views.PickerButton) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (lt.evtaro.presentationlib.views.SyncStatusView) bindings[5]
            , (lt.evtaro.presentationlib.views.SyncStatusView) bindings[2]
            , (lt.evtaro.presentationlib.views.SyncStatusView) bindings[4]
            , (lt.evtaro.presentationlib.views.SyncStatusView) bindings[3]
            , (lt.evtaro.presentationlib.views.SyncStatusView) bindings[1]
            , (lt.evtaro.presentationlib.views.PickerTextView) bindings[8]
            );
        this.actionButton.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.list.setTag(null);
        this.syncStatus1.setTag(null);
        this.syncStatus2.setTag(null);
        this.syncStatus3.setTag(null);
        this.syncStatus4.setTag(null);
        this.syncStatus5.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x20 replaces the all-ones start value. Only this bit loads the row
                // names, the status keys and the fixed-size setting.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variable, Object variableValue) {
        boolean variableSet = true;
        // Id 19 routes to setViewModel; any other id returns false.
        if (19 == variable) {
            setViewModel((SyncStatusViewModel) variableValue);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(SyncStatusViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 0x10 is part of every mask in executeBindings except the 0x20-only one. A new
            // model therefore re-registers all four LiveData and refreshes every view that depends
            // on them.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(19);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 is anySyncRunning, 1
        // reminders, 2 syncLogs and 3 runningSyncs.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelAnySyncRunning((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 1 :
                return onChangeViewModelReminders((LiveData) object, fieldId);
            case 2 :
                return onChangeViewModelSyncLogs((LiveData) object, fieldId);
            case 3 :
                return onChangeViewModelRunningSyncs((LiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelAnySyncRunning(androidx.lifecycle.MutableLiveData viewModelAnySyncRunning, int fieldId) {
        // Only fieldId 0 marks the flag and returns true, which asks for a rebind. Other ids
        // return false and are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelReminders(LiveData viewModelReminders, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSyncLogs(LiveData viewModelSyncLogs, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRunningSyncs(LiveData viewModelRunningSyncs, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once into a local, so the whole pass uses the same instance.
        SyncStatusViewModel viewModel = this.viewModel;
        Boolean viewModelAnySyncRunningGetValue = null;
        int viewModelNameEvent = 0;
        Map<String, Boolean> viewModelRunningSyncsGetValue = null;
        List<WorkStatus> viewModelRemindersGetValue = null;
        List<WorkLogMessage> viewModelSyncLogsGetValue = null;
        LiveData<Boolean> viewModelAnySyncRunning = null;
        int viewModelNameCallLog = 0;
        int viewModelNameOrder = 0;
        LiveData<List<WorkLogMessage>> viewModelSyncLogs = null;
        LiveData<Map<String, Boolean>> viewModelRunningSyncs = null;
        int viewModelNameCustomer = 0;
        LiveData<List<WorkStatus>> viewModelReminders = null;
        int viewModelNameProducts = 0;
        boolean viewModelAnySyncRunningInverse = false;

        if ((dirtyFlags & 0x20L) != 0) {
                viewModelNameEvent = R.string.title_events;
                viewModelNameCallLog = R.string.title_call_log;
                viewModelNameCustomer = R.string.title_customers;
                viewModelNameOrder = R.string.title_sale_orders;
                viewModelNameProducts = R.string.title_products;
        }

        if ((dirtyFlags & 0x3fL) != 0) {


                // With a null model all four LiveData stay null. The registrations below then drop
                // any earlier observers, and every value read is null.
                if (viewModel != null) {
                    // read viewModel.anySyncRunning
                    viewModelAnySyncRunning = viewModel.anySyncRunning;
                    // read viewModel.reminders
                    viewModelReminders = viewModel.reminders;
                    // read viewModel.syncLogs
                    viewModelSyncLogs = viewModel.syncLogs;
                    // read viewModel.runningSyncs
                    viewModelRunningSyncs = viewModel.runningSyncs;
                }


                // Mask 0x31 means this LiveData changed (0x1), the model changed (0x10) or a full
                // invalidate happened (0x20). The other three groups follow the same pattern with
                // 0x2, 0x4 and 0x8.
                if ((dirtyFlags & 0x31L) != 0) {
                        // Ties slot 0 to the current anySyncRunning, so its changes come back
                        // through onFieldChange with localFieldId 0.
                        updateLiveDataRegistration(0, viewModelAnySyncRunning);

                        if (viewModelAnySyncRunning != null) {
                            // read viewModel.anySyncRunning.getValue()
                            viewModelAnySyncRunningGetValue = viewModelAnySyncRunning.getValue();
                        }
                        // read !viewModel.anySyncRunning.getValue()
                        viewModelAnySyncRunningInverse = ViewDataBinding.safeUnbox(!ViewDataBinding.safeUnbox(viewModelAnySyncRunningGetValue));
                }
                if ((dirtyFlags & 0x32L) != 0) {
                        updateLiveDataRegistration(1, viewModelReminders);

                        if (viewModelReminders != null) {
                            // read viewModel.reminders.getValue()
                            viewModelRemindersGetValue = viewModelReminders.getValue();
                        }
                }
                if ((dirtyFlags & 0x34L) != 0) {
                        updateLiveDataRegistration(2, viewModelSyncLogs);

                        if (viewModelSyncLogs != null) {
                            // read viewModel.syncLogs.getValue()
                            viewModelSyncLogsGetValue = viewModelSyncLogs.getValue();
                        }
                }
                if ((dirtyFlags & 0x38L) != 0) {
                        updateLiveDataRegistration(3, viewModelRunningSyncs);

                        if (viewModelRunningSyncs != null) {
                            // read viewModel.runningSyncs.getValue()
                            viewModelRunningSyncsGetValue = viewModelRunningSyncs.getValue();
                        }
                }
        }
        if ((dirtyFlags & 0x31L) != 0) {

            this.actionButton.setEnabled(viewModelAnySyncRunningInverse);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            RecyclerView recyclerView = this.list;
            // The adapter is cast to SyncMessageAdapter, so any other adapter type set on the list
            // throws ClassCastException. With no adapter yet, the submit is skipped but the scroll
            // still runs.
            ListAdapter adapter = (SyncMessageAdapter) recyclerView.getAdapter();
            if (adapter != null) {
                adapter.submitList(viewModelSyncLogsGetValue);
            }
            // The scroll position is the list size: for example, 12 messages pass position 12, and
            // a null list passes 0.
            recyclerView.scrollToPosition(viewModelSyncLogsGetValue != null ? viewModelSyncLogsGetValue.size() : 0);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // These values are constants, so they are applied only on a full invalidate, not on
            // model or LiveData changes.
            BindingAdapters.setHasFixedSize(this.list, Boolean.TRUE);
            // Each row gets its name resource and its statusKey in the same pass, before the
            // lastSync and animation updates below run.
            this.syncStatus1.setNameResource(viewModelNameCallLog);
            this.syncStatus1.statusKey = "sync_worker_tag_call_log";
            this.syncStatus2.setNameResource(viewModelNameCustomer);
            this.syncStatus2.statusKey = "sync_worker_tag_customers";
            this.syncStatus3.setNameResource(viewModelNameEvent);
            this.syncStatus3.statusKey = "sync_worker_tag_events";
            this.syncStatus4.setNameResource(viewModelNameOrder);
            this.syncStatus4.statusKey = "sync_worker_tag_orders";
            this.syncStatus5.setNameResource(viewModelNameProducts);
            this.syncStatus5.statusKey = "sync_worker_tag_products";
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // All five rows receive the same reminders list, which may be null; how each row uses
            // it is handled inside SyncStatusView.
            this.syncStatus1.updateLastSync(viewModelRemindersGetValue);
            this.syncStatus2.updateLastSync(viewModelRemindersGetValue);
            this.syncStatus3.updateLastSync(viewModelRemindersGetValue);
            this.syncStatus4.updateLastSync(viewModelRemindersGetValue);
            this.syncStatus5.updateLastSync(viewModelRemindersGetValue);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // Likewise, the same running-syncs map, or null, goes to every row.
            this.syncStatus1.updateSyncAnimation(viewModelRunningSyncsGetValue);
            this.syncStatus2.updateSyncAnimation(viewModelRunningSyncsGetValue);
            this.syncStatus3.updateSyncAnimation(viewModelRunningSyncsGetValue);
            this.syncStatus4.updateSyncAnimation(viewModelRunningSyncsGetValue);
            this.syncStatus5.updateSyncAnimation(viewModelRunningSyncsGetValue);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.anySyncRunning
        flag 1 (0x2L): viewModel.reminders
        flag 2 (0x4L): viewModel.syncLogs
        flag 3 (0x8L): viewModel.runningSyncs
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
