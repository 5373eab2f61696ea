/*
 * Binds a ConstraintLayout holding a forms LinearLayout and a confirm PickerButton, with no data
 * variables. Views are looked up by id into a slot array and passed to the parent in the order it
 * expects. executeBindings has nothing to bind and only clears the pending flag.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import lt.evtaro.dagosmanager.R;
import lt.evtaro.presentationlib.views.PickerButton;

public class ConstraintCardBinding extends PickerButtonBinding  {

    /**
     * The root is slot 0, ll_forms is slot 1 and btn_confirm is slot 2, so mapBindings is asked
     * for three slots.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_forms, 1);
        sViewsWithIds.put(R.id.btn_confirm, 2);
    }

    public long dirtyFlags = -1L;

    public ConstraintCardBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, sViewsWithIds));
    }

    private ConstraintCardBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The parent takes the button before the layout, hence slot 2 is passed ahead of slot 1.
        super(bindingComponent, view, 0,
                (PickerButton) bindings[2],
                (LinearLayout) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);

        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields are registered (the local field count is 0), so no field change ever
        // requests a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every id is accepted.
        return true;
    }
}
