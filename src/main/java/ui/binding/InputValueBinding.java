/*
 * Concrete binding for the text-input layout. mapBindings fills two slots, 0 from the layout's
 * binding tag and 1 from the input_value id, and they are cast to TextInputLayout and
 * TextInputEditText for the base class. The binding declares no variables or observed fields, so
 * its dirty bits only track whether the first executeBindings has run.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import lt.evtaro.dagosmanager.R;

public class InputValueBinding extends TextInputFieldBaseBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.input_value, 1);
    }
    public long dirtyFlags = -1L;

    public InputValueBinding(@Nullable final androidx.databinding.DataBindingComponent bindingComponent, @NonNull final View root) {
        // The count 2 must cover the highest slot index used, which is 1; a view of another type
        // in either slot makes the casts below throw ClassCastException.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, InputValueBinding.sViewsWithIds));
    }

    private InputValueBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0, ((TextInputLayout) bindings[0]), ((TextInputEditText) bindings[1]));
        // Only the layout carried a binding tag to clear; the edit text was found by its id.
        this.layout.setTag((Object)null);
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
