/*
 * Binding for a layout whose only mapped view is a button. The constructor maps the view tree once
 * and hands the button to the parent binding; every binding hook is empty because the layout has
 * no variables.
 */
package app.customer;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import lt.evtaro.customerlib.databinding.ViewCallLogListHeaderBinding;
import lt.evtaro.dagosmanager.R;

/** Binds view_call_log_list_header; it has no variables, the list screen drives the button. */
public class ButtonBindingImpl extends ViewCallLogListHeaderBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The view with this id lands at index 1 of the mapped array; index 0 is the root.
        sViewsWithIds.put(R.id.btn_start_stop, 1);
    }

    public ButtonBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Two slots: the root and the one view mapped by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private ButtonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (MaterialButton) bindings[1]);
        ((View) bindings[0]).setTag(null);
        // Tags the root with this binding so the binding can be found from the view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
