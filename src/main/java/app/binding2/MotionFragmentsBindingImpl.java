/*
 * Holds a MotionLayout screen that hosts two fragment containers and a guideline, all found by id.
 * It shows no data, so a binding pass just clears the dirty mask. mapBindings fills four slots: 0
 * is the root MotionLayout, 1 the info container, 2 the guideline and 3 the list container. The
 * private constructor passes slots 2, 1 and 3 to MotionFragmentsBinding in that order. The public
 * constructor then registers the binding on the root and calls invalidateAll.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import app.customer.MotionFragmentsBinding;

import lt.evtaro.dagosmanager.R;

public class MotionFragmentsBindingImpl extends MotionFragmentsBinding {
    /**
     * Maps ids to slot numbers for mapBindings; each number must stay below the size of 4 given in
     * the constructor.
     */
    public static final SparseIntArray VIEWS_WITH_IDS;
    public long dirtyFlags = -1L;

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
            // Any non-zero value makes hasPendingBindings report true until executeBindings clears
            // it.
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
        VIEWS_WITH_IDS = sparseIntArray;
        sparseIntArray.put(R.id.info_fragment_container, 1);
        VIEWS_WITH_IDS.put(R.id.guideline, 2);
        VIEWS_WITH_IDS.put(R.id.list_fragment_container, 3);
    }

    public MotionFragmentsBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, VIEWS_WITH_IDS));
    }

    // Takes the views mapped once so they can be handed to the super constructor
    private MotionFragmentsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (Guideline) bindings[2], (FragmentContainerView) bindings[1], (FragmentContainerView) bindings[3]);
        ((MotionLayout) bindings[0]).setTag(null);
        // Registers this binding under R.id.dataBinding on the root so it can be found again from
        // the root view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

}
