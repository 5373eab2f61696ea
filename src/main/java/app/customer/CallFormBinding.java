/*
 * Binding for a screen that holds only a fragment container. The container is found by id and
 * passed to the parent binding. There are no variables, so every hook does nothing and reports
 * nothing pending.
 */
package app.customer;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import customer.ActivityCallFormBinding;
import lt.evtaro.dagosmanager.R;

/** Binds activity_call_form; it has no variables. */
public class CallFormBinding extends ActivityCallFormBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The container lands at index 1 of the mapped array; index 0 is the root view.
        sViewsWithIds.put(R.id.fragment_container, 1);
    }

    public CallFormBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private CallFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (FrameLayout) bindings[1]);
        ((View) bindings[0]).setTag(null);
        // Links the root view to this binding, so a later lookup from the view returns it.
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
