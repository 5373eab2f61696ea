/*
 * Binds the camera layout's preview view and capture button. There are no variables or observed
 * fields, so the only state is the dirty flag, which invalidateAll sets and executeBindings
 * clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import lt.evtaro.dagosmanager.R;

public class CameraBinding extends CameraBindingBase {

    /**
     * Maps view ids to slots in the array that mapBindings fills. Slot 0 is the root, so these
     * slot numbers must match the casts in the private constructor.
     */
    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags;

    static {
        SparseIntArray local = new SparseIntArray();
        sViewsWithIds = local;
        
        local.put(R.id.pv_preview, 1);
        local.put(R.id.ib_capture, 2);
        
    }

    public CameraBinding(DataBindingComponent bindingComponent, View root) {
        // The count 3 is the array size: the root plus the two mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private CameraBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, NO_ID, (AppCompatImageButton) bindings[2], (PreviewView) bindings[1]);
        // Starts with every bit set; invalidateAll at the end of the constructor narrows it to 1.
        this.mDirtyFlags = -1L;

        final ConstraintLayout local = (ConstraintLayout) bindings[0];
        local.setTag(null);
        
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // There are no expressions to evaluate, so a pass only clears the pending flag.
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is reported as accepted, although nothing is stored.
        return true;
    }
}
