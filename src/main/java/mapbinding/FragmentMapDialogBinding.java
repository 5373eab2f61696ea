/*
 * Wraps an inflated map dialog layout: the root frame plus a FragmentContainerView found by id and
 * exposed as fcvMapContainer. setVariable and onFieldChange always answer false, so nothing is
 * ever bound into the views. The dirty flag only tracks whether executeBindings has run since the
 * last invalidateAll. The inflate overloads go through inflateInternal with the default component
 * unless one is given, and bind wraps a view that is already inflated.
 */
package mapbinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import lt.evtaro.dagosmanager.R;

/**
 * Binding of the map dialog (fragment_map_dialog): a frame whose container receives the map
 * fragment. It has no variables.
 */
public class FragmentMapDialogBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The container goes to index 1 of the bindings array below; index 0 is the root.
        sViewsWithIds.put(R.id.fcv_map_container, 1);
    }

    public final FragmentContainerView fcvMapContainer;

    /**
     * The flag starts at -1, meaning every bit is dirty, and invalidateAll sets it to 1.
     * executeBindings resets it to 0, which hasPendingBindings reports as nothing pending.
     */
    private long mDirtyFlags = -1L;

    public FragmentMapDialogBinding(DataBindingComponent bindingComponent, View root) {
        // There are two slots: the root, and the one view listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private FragmentMapDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Slot 1 is the container. Slot 0, the root frame, loses its layout tag, and the root then
        // holds this binding under the dataBinding id.
        this.fcvMapContainer = (FragmentContainerView) bindings[1];
        ((FrameLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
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
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    public static FragmentMapDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentMapDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<FragmentMapDialogBinding>inflateInternal(inflater, R.layout.fragment_map_dialog, root, attachToRoot, component);
    }

    public static FragmentMapDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentMapDialogBinding bind(View view) {
        return (FragmentMapDialogBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_map_dialog);
    }
}
