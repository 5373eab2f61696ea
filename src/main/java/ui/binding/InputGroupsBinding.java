/*
 * Exposes the LinearLayout of the view_form_container layout through a binding that pushes no
 * values to it. The constructor maps the root NestedScrollView and the linear layout into a
 * two-slot array, tags the root with this binding and schedules a pass. From then on the overrides
 * only set, clear and test dirtyFlags.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import lt.evtaro.dagosmanager.R;

public class InputGroupsBinding extends InputGroupsBindingBase {
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;

    static {
        SparseIntArray ids = new SparseIntArray();
        viewIdMap = ids;
        // ll_input_groups goes to slot 1 of the mapped array; slot 0 is the root scroll view.
        ids.put(R.id.ll_input_groups, 1);
    }

    public InputGroupsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, viewIdMap));
    }

    private InputGroupsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (LinearLayout) bindings[1]);
        // All bits set here, then replaced with 1 by invalidateAll at the end of the constructor.
        this.dirtyFlags = -1L;
        ((NestedScrollView) bindings[0]).setTag(null);
        // DataBindingUtil.getBinding reads this tag to map the root back to this binding.
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        // No view is updated, so a pass only clears the pending bit.
        synchronized(this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if(dirtyFlags != 0L) {
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Stores nothing and reports every variable id as handled.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
