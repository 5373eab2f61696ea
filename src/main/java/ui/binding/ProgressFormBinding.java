/*
 * Binds fragment_form_grouped_base's views and drives the progress bar from the loading variable.
 * Variable id 9 goes to setLoading, which stores the value, sets dirty bit 0x1 and requests a
 * rebind. executeBindings then unboxes the flag and hands it to BindingAdapters.setLoading for the
 * progress bar. invalidateAll uses bit 0x2, and both bits lead to the same update.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.BindingAdapters;
import lt.evtaro.dagosmanager.R;
import lt.evtaro.presentationlib.fragments.formgrouped.FormView;
import lt.evtaro.presentationlib.views.PickerButton;

public class ProgressFormBinding extends LoadingFormBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // fv_forms fills slot 2 and btn_confirm fills slot 3; slot 1, the progress bar, is not
        // listed here. With the root that makes four slots.
        sViewsWithIds.put(R.id.fv_forms, 2);
        sViewsWithIds.put(R.id.btn_confirm, 3);
    }

    public long dirtyFlags = -1L;

    public ProgressFormBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, sViewsWithIds));
    }

    private ProgressFormBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0,
                (PickerButton) bindings[3],
                (FormView) bindings[2],
                (ContentLoadingProgressBar) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.progressBar.setTag(null);
        view.setTag(R.id.dataBinding, this);

        invalidateAll();
    }

    @Override
    public void executeBindings() {

        long _dirtyFlags = 0L;
        synchronized (this) {
            _dirtyFlags = dirtyFlags;
            dirtyFlags = 0L;
        }
        boolean loadingBoolean = false;
        Boolean loading = mLoading;

        // Mask 0x3 covers both the variable bit 0x1 and the full-rebind bit 0x2. For example,
        // setLoading(null) sets 0x1, safeUnbox turns null into false, and the bar is given false.
        if ((_dirtyFlags & 0x3L) != 0L) {

            loadingBoolean = ViewDataBinding.safeUnbox(loading);
        }
        if ((_dirtyFlags & 0x3L) != 0L) {

            BindingAdapters.setLoading(this.progressBar, loadingBoolean);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 alone still satisfies the 0x3 mask, so the first pass binds the current
            // loading value, which is false when none was set.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange (int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {

        switch (variableId) {
            case 9 : {
                setLoading((Boolean) variable);
                return true;
            }
            default : {
                return false;
            }
        }
    }

    @Override
    public void setLoading(Boolean Loading) {
        this.mLoading = Loading;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();

    }
}
