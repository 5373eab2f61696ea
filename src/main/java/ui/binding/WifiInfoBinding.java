/*
 * Concrete binding for a layout with a ConstraintLayout, two text views, a FragmentContainerView
 * and a PickerButton. mapBindings fills five slots, 0 from the layout's binding tag and 1 to 4
 * from the ids in sViewsWithIds, and the constructor hands slots 4 down to 1 to the base class. It
 * declares no variables or observed fields, so executeBindings only clears dirtyFlags.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import lt.evtaro.dagosmanager.R;
import lt.evtaro.presentationlib.views.PickerButton;
import lt.evtaro.presentationlib.views.PickerTextView;

public class WifiInfoBinding extends WifiInfoBaseBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txt_status, 1);
        sViewsWithIds.put(R.id.txt_info, 2);
        sViewsWithIds.put(R.id.fcv_wifi_info, 3);
        sViewsWithIds.put(R.id.btn_start_stop, 4);
    }
    public long dirtyFlags = -1L;
    public WifiInfoBinding(@Nullable final androidx.databinding.DataBindingComponent bindingComponent, @NonNull final View root) {
        // Five slots cover index 0 plus the four mapped ids; raising an id's index without raising
        // this count would overrun the array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, WifiInfoBinding.sViewsWithIds));
    }

    private WifiInfoBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Slots are passed in reverse, 4 to 1, because the base constructor takes the button,
        // container, info text and status text in that order. Each cast throws ClassCastException
        // if the layout holds a different view type.
        super(bindingComponent, root, 0, ((PickerButton) bindings[4]), ((FragmentContainerView) bindings[3]), ((PickerTextView) bindings[2]), ((PickerTextView) bindings[1]));
        ((ConstraintLayout) bindings[0]).setTag((Object)null);
        root.setTag(R.id.dataBinding, (Object)this);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll(){
        synchronized(this)
        {
            this.dirtyFlags = 0x1;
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
        return true;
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
