/*
 * Concrete binding for the sync-status card. mapBindings fills four slots: 0 from the card's
 * binding tag, and 1 to 3 from the ids txt_name, iv_sync_status and txt_last_sync_date. The
 * constructor reorders them into the base class's card, icon, lastSyncDate, name order. A value
 * set under variable id 10 is kept in viewModel without scheduling a rebind, and executeBindings
 * pushes nothing to the views.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import lt.evtaro.dagosmanager.R;
import lt.evtaro.presentationlib.views.PickerTextView;

public class SyncCardBinding  extends SyncCardBaseBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txt_name, 1);
        sViewsWithIds.put(R.id.iv_sync_status, 2);
        sViewsWithIds.put(R.id.txt_last_sync_date, 3);
    }
    public long dirtyFlags = -1L;

    public SyncCardBinding(@Nullable final androidx.databinding.DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, SyncCardBinding.sViewsWithIds));
    }

    private SyncCardBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Slot 2 (icon) and slot 3 (date) come before slot 1 (name) here because the base
        // constructor takes them in that order.
        super(bindingComponent, root, 0, ((MaterialCardView) bindings[0]), ((AppCompatImageView) bindings[2]), ((PickerTextView) bindings[3]), ((PickerTextView) bindings[1]));
        this.card.setTag((Object)null);
        root.setTag(R.id.dataBinding, (Object)this);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll(){
        synchronized(this)
        {
            this.dirtyFlags = 0x2;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if(this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        // Any other id returns false; id 10 only stores the object, with no dirty bit, property
        // notification or rebind request.
        if(10 == variableId) {
            this.viewModel = variable;
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0x0;
        }
    }
}
