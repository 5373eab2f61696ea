/*
 * Concrete binding for a layout whose only mapped view is a FragmentContainerView and which has no
 * variables or observed fields. Binding work therefore reduces to keeping dirtyFlags consistent:
 * the constructor marks everything invalid, and executeBindings clears the flags without touching
 * any view.
 */
package ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import lt.evtaro.dagosmanager.R;

public class FragmentContainerBinding extends FragmentContainerBaseBinding {

    /**
     * Starts with every bit set, so hasPendingBindings reports true until the first
     * executeBindings; after that, 0x1 from invalidateAll is the only bit this class sets.
     */
    public long dirtyFlags = -1L;

    public FragmentContainerBinding(@Nullable final androidx.databinding.DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0, ((FragmentContainerView) ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]));
        this.fragmentContainer.setTag((Object)null);
        root.setTag(R.id.dataBinding, (Object)this);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll(){
        synchronized(this)
        {
            this.dirtyFlags = 0x1;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if(this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        return true;
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0x0;
        }
    }
}
