/*
 * Binds the dialog_location_info layout to a holder that exposes its one text view and pushes no
 * values to it. The constructor maps the root and the text view into a two-slot array, tags the
 * root with this binding and schedules a first pass. After that, invalidateAll, executeBindings
 * and hasPendingBindings only set, clear and test dirtyFlags.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import lt.evtaro.dagosmanager.R;

public class ApproxAddressBinding extends ApproxAddressBindingBase {
    /**
     * Maps the layout id txt_approx_address to slot 1 of the array that mapBindings fills; slot 0
     * is the root FrameLayout.
     */
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;

    static {
        SparseIntArray ids = new SparseIntArray();
        viewIdMap = ids;
        ids.put(R.id.txt_approx_address, 1);
    }

    public ApproxAddressBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, viewIdMap));
    }

    private ApproxAddressBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatTextView) bindings[1]);
        // Starts with all bits set, but invalidateAll at the end of the constructor replaces it
        // with 1.
        this.dirtyFlags = -1L;
        ((FrameLayout) bindings[0]).setTag(null);
        // DataBindingUtil.getBinding reads this tag, so a later lookup on the same root returns
        // this object.
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        // No view is updated here, so a pass only clears the bit that invalidateAll set.
        synchronized(this){
            dirtyFlags = 0L;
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
    public void invalidateAll(){
        synchronized(this) {
            dirtyFlags = 1L;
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
