/*
 * Binds a layout with a camera preview and a result text to CameraPreviewBindingBase. There are no
 * variables or observed fields, so the only state is the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

import app.customer.CameraPreviewBindingBase;

import lt.evtaro.dagosmanager.R;

public class ResultBinding extends CameraPreviewBindingBase {

    /**
     * Slots 1 and 2 receive the preview and result views and must match the casts in the private
     * constructor; slot 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags;

    static {
        SparseIntArray local = new SparseIntArray();
        sViewsWithIds = local;

        local.put(R.id.pv_preview, 1);
        local.put(R.id.txt_result, 2);

    }

    public ResultBinding(DataBindingComponent bindingComponent, View root) {
        // 3 is the slot count: the root plus two mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ResultBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed fields are passed to the base binding.
        super(bindingComponent, root, 0, (PreviewView) bindings[1], (MaterialTextView) bindings[2]);
        this.mDirtyFlags = -1L;

        final ConstraintLayout local = (ConstraintLayout) bindings[0];
        local.setTag(null);

        // The binding is stored on the root under R.id.dataBinding. invalidateAll then replaces
        // the initial all-bits value with 1 and requests a pass.
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // There is nothing to evaluate, so a pass just clears the flag.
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
        return true;
    }
}
