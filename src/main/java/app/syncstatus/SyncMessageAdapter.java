/*
 * Binds WorkLogMessage rows to the item_sync_message layout for every view type, with no item
 * callback.
 */
package app.syncstatus;

import androidx.recyclerview.widget.DiffUtil;

import app.adapter.AdapterCallback;
import app.adapter.BindingListAdapter;
import app.work.WorkLogMessage;

import lt.evtaro.dagosmanager.R;

public final class SyncMessageAdapter extends BindingListAdapter<WorkLogMessage> {

    @Override
    public AdapterCallback<WorkLogMessage> getCallback() {
        // Rows get no click callback from this adapter.
        return null;
    }

    public SyncMessageAdapter(Class clazz, DiffUtil.ItemCallback<WorkLogMessage> callback) {
        super(clazz, callback);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_sync_message;
    }
}
