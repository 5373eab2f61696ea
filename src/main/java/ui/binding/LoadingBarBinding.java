/*
 * Shows the content-loading progress bar while a bound Result state is Result.Loading and hides it
 * otherwise. setState sets bit 0x1 in mDirtyFlags and invalidateAll sets 0x2, and both request a
 * rebind. executeBindings then takes and clears the bits before updating the bar.
 */
package ui.binding;

import android.view.View;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.state.Result;
import adapters.BindingAdapters;
import lt.evtaro.dagosmanager.R;

/**
 * Custom progressbar binding
 */
public class LoadingBarBinding extends ProgressBarBinding {

    public long mDirtyFlags = -1L;

    public LoadingBarBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings gets a single slot, the root view, which is cast to the progress bar. No
        // LiveData is tracked, so the local field count is 0.
        super(bindingComponent, root, 0,
                (ContentLoadingProgressBar) ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]);
        this.progressBar.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces all bits with 0x2, which the 0x3 mask in executeBindings includes, so the
            // bar is set up on the first pass.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 15 is handled, as the state; any other id returns false.
        if (15 == variableId) {
            setState((Result) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setState(Result state) {
        this.mState = state;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No LiveData is registered, so no field change ever leads to a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Result state = this.mState;
        boolean stateIsLoading = false;
        if ((dirtyFlags & 0x3L) != 0) {
            // Reapplies the 10f corner radius on each state change as well as on a full rebind. A
            // null state is not Result.Loading, so it hides the bar.
            BindingAdapters.setCornerRadius(this.progressBar, 10f);
            // read state instanceof Result.Loading
            stateIsLoading = state instanceof Result.Loading;
            if (stateIsLoading) {
                this.progressBar.show();
            } else {
                this.progressBar.hide();
            }
        }
    }
}
