/*
 * Same binding logic as the plain container binding, but built on ContainerBinding: mapBindings
 * looks up one view, slot 0, which is cast to FragmentContainerView and passed to the
 * ContainerBinding constructor with zero observed fields. With no variables, executeBindings only
 * clears dirtyFlags.
 */
package ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import app.databinding.ContainerBinding;

import lt.evtaro.dagosmanager.R;

public class FragmentHostBinding extends ContainerBinding {

    public long dirtyFlags = -1L;

    public FragmentHostBinding(@Nullable final androidx.databinding.DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0, ((FragmentContainerView) ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]));
        // Clears the binding tag that mapBindings used to find the container, then registers this
        // binding on the root under R.id.dataBinding so later lookups on that root return this
        // instance.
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
