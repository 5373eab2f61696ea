/*
 * Exposes the ChipGroup of the view_chip_filter layout through a binding that pushes no values to
 * it. The constructor maps the root scroll view and the chip group into a two-slot array, tags the
 * root with this binding and schedules a pass. The remaining overrides only set, clear and test
 * dirtyFlag.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.HorizontalScrollView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.ChipGroup;

import lt.evtaro.dagosmanager.R;

public class FiltersBinding extends FiltersBindingBase {
    public static final SparseIntArray viewIdMap;
    public long dirtyFlag;

    static {
        SparseIntArray ids = new SparseIntArray();
        // cg_filters goes to slot 1 of the mapped array; slot 0 is the root HorizontalScrollView.
        ids.put(R.id.cg_filters, 1);
        viewIdMap = ids;
    }

    public FiltersBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, viewIdMap));
    }

    private FiltersBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ChipGroup) bindings[1]);
        // All bits set here, then narrowed to 1 by invalidateAll at the end of the constructor.
        this.dirtyFlag = -1L;
        ((HorizontalScrollView) bindings[0]).setTag(null);
        // DataBindingUtil.getBinding reads this tag, so the root can be mapped back to this
        // binding.
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        // Nothing is pushed to views, so a pass only clears the pending bit.
        synchronized(this) {
            this.dirtyFlag = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this){
            if (this.dirtyFlag != 0L) return true;
            return false;
        }
    }

    @Override
    public void invalidateAll(){
        synchronized(this) {
            this.dirtyFlag = 1L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId){
        return false;
    }

    /**
     * Stores nothing and reports every variable id as handled.
     */
    @Override
    public boolean setVariable(int variableId, Object variable){
        return true;
    }
}
