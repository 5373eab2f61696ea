package ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.model.ModelInputField;

/**
 * Shared base for a text-input layout bound to a model input field.
 */
public abstract class TextInputStateBindingBase extends ViewDataBinding {
    public static final int defaultId;
    static {
        defaultId = 0;
    }

    /**
     * Expected to be assigned through setModel by implementations.
     */
    public ModelInputField model;
    public final TextInputEditText editText;
    public final TextInputLayout inputLayout;

    public TextInputStateBindingBase(Object component, View view, int localFieldCount, TextInputLayout inputLayout, TextInputEditText editText) {
        super(component, view, localFieldCount);
        this.inputLayout = inputLayout;
        this.editText = editText;
    }
    /**
     * Implementations store the field and schedule a rebind.
     */
    public abstract void setModel(ModelInputField boolAddressInputField);
}
