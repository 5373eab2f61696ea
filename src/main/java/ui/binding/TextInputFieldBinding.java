/*
 * Two-way binding between a TextInputField view model and a TextInputLayout with its
 * TextInputEditText. Variable id 7 stores the model and observes it as local field 1.
 * executeBindings reads the model's valid and value fields, observes them as fields 0 and 2, and
 * pushes the input id, required flag, input type, text and validity into the views. A text watcher
 * copies edits back into the model's value. Each dirty bit selects only the view updates that
 * depend on it.
 */
package ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import adapters.BindingAdapters;
import app.model.InputField;
import app.model.TextInputField;
import lt.evtaro.dagosmanager.R;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class TextInputFieldBinding extends FormInputTextBinding  {

    // Dirty bits: 0x1 viewModel.valid, 0x2 viewModel, 0x4 viewModel.value, 0x8 full rebind
    public long dirtyFlags = -1L;

    public TextInputFieldBinding(DataBindingComponent bindingComponent, View view) {
        // Two slots and no id table: slot 0 is the root layout and slot 1 is the edit text.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, null, null));
    }

    private TextInputFieldBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // There are three observed fields: valid (0), the model (1) and value (2).
        super(bindingComponent, view, 3,
                (TextInputLayout) bindings[0],
                (TextInputEditText) bindings[1]);
        this.inputLayout.setTag(null);
        this.inputText.setTag(null);
        view.setTag(R.id.dataBinding, this);

        // invalidateAll sets only 0x8, which every mask below includes, so the first pass runs all
        // steps and attaches the watcher.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        TextInputField viewModel = mViewModel;

        long _dirtyFlags = 0L;
        synchronized (this) {
            _dirtyFlags = dirtyFlags;
            dirtyFlags = 0L;
        }
        int viewModelInputId = 0;
        boolean viewModelRequired = false;
        String viewModelValueConverterimplem = null;
        int viewModelInputType = 0;
        ObservableField viewModelValid = null;
        Boolean viewModelValidValue = null;
        ObservableField viewModelValue = null;

        if ((_dirtyFlags & 0xfL) != 0L) {

            // 0xb covers valid, model or a full rebind. For example, a validity change sets only
            // 0x1, so this block re-reads valid and the 0xb update below calls setValid, while the
            // other blocks are skipped.
            if ((_dirtyFlags & 0xbL) != 0L) {
                if (viewModel != null ) {
                    viewModelValid = viewModel.valid;
                } else {
                    viewModelValid = null;
                }
                // Re-points observed field 0 at the current valid field, so after a model swap the
                // new model's field is tracked.
                updateRegistration(0, viewModelValid);
                if (viewModelValid != null) {
                    viewModelValidValue = (Boolean) viewModelValid.get();
                }
            }

            // 0xa covers model or a full rebind. These plain fields are not observed, so they
            // refresh only when the model is set again or everything is invalidated; without a
            // model they stay 0 and false.
            if ((_dirtyFlags & 0xaL) != 0L) {
                if (viewModel != null) {
                    viewModelRequired = viewModel.required;
                    viewModelInputId = viewModel.inputId;
                    viewModelInputType = viewModel.inputType;
                }
            }

            // 0xe covers model, value or a full rebind; a text change coming from the model sets
            // 0x4 and reaches only this read and the setText below.
            if ((_dirtyFlags & 0xeL) != 0L) {
                if (viewModel != null) {
                    viewModelValue = viewModel.value;
                } else {
                    viewModelValue = null;
                }
                updateRegistration(2, viewModelValue);
                if (viewModelValue != null) {
                    viewModelValueConverterimplem = (String) viewModelValue.get();
                }
            }
        }

        if ((_dirtyFlags & 0xaL) != 0L) {

            BindingAdapters.setInputId(this.inputLayout, viewModelInputId);
            adapters.BindingAdapters.setRequired(this.inputLayout, viewModelRequired);
            if (getBuildSdkInt() >= 3) {
                this.inputText.setInputType(viewModelInputType);
            }
        }
        if ((_dirtyFlags & 0xeL) != 0L) {
            TextViewBindingAdapter.setText(this.inputText, viewModelValueConverterimplem);
        }
        if ((_dirtyFlags & 0xbL) != 0L) {
            // The validity may be null when there is no model or valid holds null; it is passed on
            // as is.
            adapters.BindingAdapters.setValid(this.inputText, viewModelValidValue);
        }
        // The watcher is attached only on a full pass, not on model changes.
        if ((_dirtyFlags & 0x8L) != 0L) {
            TextViewBindingAdapter.setTextWatcher(this.inputText,
                    null,
                    null,
                    null,
                    textWatcher);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange (int localFieldId, Object object, int fieldId) {
        switch (localFieldId)  {
            case 0 :
                return onChangeViewModelValid((ObservableField) object, fieldId);
            case 1 :
                return onChangeViewModel((TextInputField) object, fieldId);
            case 2 :
                return onChangeViewModelValueConverterimplem((ObservableField) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelValid
            (ObservableField ViewModelValid, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModel
            (TextInputField ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelValueConverterimplem
            (ObservableField ViewModelValueConverterimplem, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {

        switch (variableId) {
            // Id 7 is the only variable accepted; any other id returns false so the caller can
            // tell it was not handled.
            case 7 : {
                TextInputField ViewModel = (TextInputField) variable;
                // Registers the new model as field 1 before storing it, so a later property change
                // on it sets 0x2.
                updateRegistration(1, ViewModel);
                this.mViewModel = ViewModel;
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                notifyPropertyChanged(7);
                super.requestRebind();
                return true;
            }
            default : {
                return false;
            }
        }
    }

    /**
     * Assigned in the instance initializer below, which runs before the constructor body, so it is
     * set before the constructor's invalidateAll.
     */
    public androidx.databinding.InverseBindingListener textWatcher;

    {
        // Copies the edited text back into the view model's value
        this.textWatcher = new androidx.databinding.InverseBindingListener() {

            @Override
            public void onChange()
            {
                String textoString = TextViewBindingAdapter.getTextString(TextInputFieldBinding.this.inputText);

                // The edit is written only when a model and its value field both exist; otherwise
                // it is not stored anywhere.
                InputField viewModel =  TextInputFieldBinding.this.mViewModel;
                if (viewModel != null) {
                    ObservableField viewModelValueInputtext = viewModel.value;
                    if (viewModelValueInputtext != null) {

                        viewModelValueInputtext.set(textoString);
                    }
                }
            }
        };
    }
}
