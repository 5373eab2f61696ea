/*
 * Two-way binding between a TextInputItem and a TextInputLayout with its TextInputEditText. The
 * item, set as variable id 7, supplies the hint, text and input type, plus a state LiveData and an
 * error value that drive the error display. The item's state is watched through local slot 0.
 * Edits flow back through editTextListener, which copies the field's text into the item.
 * setVariable and state changes only set dirty bits, and executeBindings applies what those bits
 * select.
 */
package ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.InverseBindingListener;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import adapters.BindingAdapters;
import app.input.InputItem;
import app.input.TextInputItem;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import lt.evtaro.dagosmanager.R;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class TextInputBinding extends TextInputBaseBinding {

    public InverseBindingListener editTextListener;
    /**
     * Dirty bits: 0x1 means the state LiveData emitted, 0x2 means a new item was set, and 0x4
     * means everything was invalidated, which is also the only case that installs the text
     * watcher.
     */
    public long dirtyFlags = -1L;

    public TextInputBinding(@Nullable final androidx.databinding.DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    private TextInputBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 1, ((TextInputLayout) bindings[0]), ((TextInputEditText) bindings[1]));
        // Writes the edited text back into the view model
        this.editTextListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                // Runs on each text change once the watcher is installed; when the item is null,
                // the typed text is simply not stored.
                final String textInputEditText = TextViewBindingAdapter.getTextString((TextInputEditText) TextInputBinding.this.inputEdit);
                final InputItem viewModel = (TextInputItem) TextInputBinding.this.viewModel;
                if(viewModel != null) {
                    viewModel.text = textInputEditText;
                }
            }
        };
        ((TextInputLayout) this.inputLayout).setTag((Object)null);
        ((TextInputEditText) this.inputEdit).setTag((Object)null);
        root.setTag(R.id.dataBinding, (Object)this);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll(){
        synchronized(this)
        {
            this.dirtyFlags = 0x4;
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
        boolean variableSet = true;
        if(7 == variableId) {
            // Because of the cast, any value other than a TextInputItem or null throws
            // ClassCastException here.
            this.viewModel = (TextInputItem)variable;
            synchronized(this)
            {
                this.dirtyFlags |= 0x2;
            }
            this.notifyPropertyChanged(7);
            this.requestRebind();
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch(localFieldId) {
            case 0: {
                return this.onChangeViewModelState((MutableLiveData<Boolean>)object, fieldId);
            }
            default: {
                return false;
            }
        }
    }

    private boolean onChangeViewModelState(final MutableLiveData<Boolean> viewModelState, final int fieldId) {
        if(fieldId == 0) {
            synchronized(this)
            {
                this.dirtyFlags |= 0x1;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        int stateError = 0;
        int hint = 0;
        String text = null;
        int inputType = 0;
        Boolean state = null;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final TextInputItem item = (TextInputItem) this.viewModel;
        // Every bit re-reads the state, and updateLiveDataRegistration moves slot 0 to the current
        // item's LiveData, dropping the observer when the item is null.
        if((dirtyFlags & 0x7) != 0x0) {
            LiveData<Boolean> viewModelState = null;
            if(item != null) {
                viewModelState = item.state;
                stateError = item.stateError;
            }
            this.updateLiveDataRegistration(0, viewModelState);
            if(viewModelState != null) {
                state = viewModelState.getValue();
            }
            // Example: a state emission leaves dirtyFlags at 0x1, and 0x1 & 0x6 is 0, so hint,
            // text and input type are skipped and only the error state is reapplied, leaving what
            // the user typed in place.
            if((dirtyFlags & 0x6) != 0x0 && item != null) {
                inputType = item.inputType;
                hint = item.hint;
                text = item.text;
            }
        }
        if((dirtyFlags & 0x6) != 0x0) {
            BindingAdapters.setHint((TextInputLayout)this.inputLayout, hint);
            TextViewBindingAdapter.setText((TextInputEditText)this.inputEdit, text);
            // The input type is applied only when the build SDK level is at least 3.
            if(getBuildSdkInt() >= 3) {
                ((TextInputEditText)this.inputEdit).setInputType(inputType);
            }
        }
        if((dirtyFlags & 0x7) != 0x0) {
            BindingAdapters.setErrorState((TextInputEditText)this.inputEdit, state, stateError);
        }
        // The watcher is attached only on passes that include 0x4, which the constructor's
        // invalidateAll guarantees for the first pass.
        if((dirtyFlags & 0x4) != 0x0) {
            TextViewBindingAdapter.setTextWatcher((TextInputEditText)this.inputEdit, null, null, null, this.editTextListener);
        }
    }
}
