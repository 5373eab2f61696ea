/*
 * Binds a toolbar layout whose root is a MaterialToolbar holding a SearchView. On the first rebind
 * after invalidateAll, it gives the search view new Toolbar.LayoutParams built from a gravity
 * value. No variables are stored, so a later rebind happens only when invalidateAll is called
 * again.
 */
package ui.binding;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import lt.evtaro.dagosmanager.R;

public class SearchToolbarBinding extends SearchToolbarBaseBinding  {

    public SearchToolbarBinding(DataBindingComponent bindingComponent, View root) {
        // There are two slots: the toolbar root in slot 0 and the search view in slot 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }
    private SearchToolbarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.SearchView) bindings[1]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[0]
            );
        this.search.setTag(null);
        this.toolbar.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Replaces the all-ones start flags with 0x1 so that the layout params are applied on the
        // first rebind.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        return false;

    }

    @Override
    public boolean setVariable(int variable, Object variableValue) {
        return true;
    }


    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ViewGroup searchView = null;

        if ((dirtyFlags & 0x1L) != 0) {
            // searchView is read only when bit 0x1 is set. The check below guards the same bit on
            // the same local copy, so searchView is always assigned before it is used.
            searchView = this.search;
        }
        if ((dirtyFlags & 0x1L) != 0) {

            // places the search view at the end of the toolbar
            searchView.setLayoutParams(new Toolbar.LayoutParams(8388613));
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
