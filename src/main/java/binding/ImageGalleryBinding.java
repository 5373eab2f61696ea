/*
 * Binds a layout made of a scroll container and a fragment container, and this layout declares no
 * data variables. mapBindings fills two slots: the root NestedScrollView at 0 and, through
 * viewsWithIds, the FragmentContainerView at 1. The constructor tags the root with this binding
 * and calls invalidateAll, which sets a dirty bit and requests a rebind. executeBindings only
 * clears that bit, so hasPendingBindings is false after the first pass and no view is ever
 * written.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import lt.evtaro.dagosmanager.R;

import app.databinding.ContainerBinding;

public class ImageGalleryBinding extends ContainerBinding {

    /**
     * Maps the fragment container's view id to index 1 of the array that mapBindings returns; the
     * private constructor casts that index to FragmentContainerView.
     */
    public static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.fcv_image_gallery_container, 1);
    }

    /**
     * Starts with every bit set, so a fresh binding counts as pending. invalidateAll then sets it
     * to 1, and executeBindings sets it to 0.
     */
    public long mDirtyFlags = -1L;

    public ImageGalleryBinding(@Nullable DataBindingComponent component, @NonNull View view) {
        this(component, view, ViewDataBinding.mapBindings(
                component,
                view,
                2,
                null,
                viewsWithIds));
    }

    private ImageGalleryBinding(DataBindingComponent component, View view, Object[] objects) {
        // Slot 0 is the root scroll view. Its plain tag is cleared, while the binding itself is
        // stored under the separate dataBinding key below.
        super(component, view, 0, (FragmentContainerView) objects[1]);
        ((NestedScrollView) objects[0]).setTag(null);

        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    // the layout has no variables, so every variable is accepted
    @Override
    public boolean setVariable(int variableId, @Nullable Object caption) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
