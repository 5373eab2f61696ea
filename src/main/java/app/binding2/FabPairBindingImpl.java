/*
 * Finds the two buttons of controls_ol_order_info by id and holds them. With no variables to show,
 * each binding pass only clears the dirty mask. The constructor maps three views (index 0 the root
 * ConstraintLayout, 1 and 2 the buttons), registers the binding on the root and calls
 * invalidateAll. That sets bit 1, so hasPendingBindings reports true until the first pass runs.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import lt.evtaro.dagosmanager.R;

public class FabPairBindingImpl extends FabPairBinding {
    /**
     * Maps R.id.fab_edit to index 1 and R.id.fab_finish to 2, so mapBindings places each button in
     * that slot of its result array.
     */
    public static final SparseIntArray VIEW_IDS;
    public long dirtyFlags = -1L;

    public FabPairBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The 3 is the size of the result array: slots 0 to 2, with slot 0 holding the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, VIEW_IDS));
    }

    // Takes the views mapped once so they can be handed to the super constructor
    private FabPairBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (FloatingActionButton) bindings[1], (FloatingActionButton) bindings[2]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Registers this binding on the root view so it can be found again from that view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_IDS = sparseIntArray;
        sparseIntArray.put(R.id.fab_edit, 1);
        VIEW_IDS.put(R.id.fab_finish, 2);
    }
}
