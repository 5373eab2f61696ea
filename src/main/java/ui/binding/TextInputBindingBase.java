package ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.model.StringInputField;

/**
 * Shared base for a text-input layout bound to a string input field.
 */
public abstract class TextInputBindingBase extends ViewDataBinding {
    public static final int defaultId;

    static {
        defaultId = 0;
    }

    /**
     * Set by the subclass when variable 7 is bound; the subclass observes it as field 1.
     */
    public StringInputField model;
    public final TextInputEditText editText;
    public final TextInputLayout inputLayout;


    public TextInputBindingBase(Object component, View view, int localFieldCount, TextInputLayout inputLayout, TextInputEditText editText) {
        super(component, view, localFieldCount);
        this.inputLayout = inputLayout;
        this.editText = editText;
    }

}
