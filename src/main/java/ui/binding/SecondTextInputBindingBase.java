package ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.model.LocationInputField;

/**
 * Shared base for a text-input layout bound to a location field.
 */
public abstract class SecondTextInputBindingBase extends ViewDataBinding {
    public static final int defaultId;

    static {
        defaultId = 0;
    }

    /**
     * Stored by the subclass on variable 7 and observed there as field 1.
     */
    public LocationInputField model;
    public final TextInputEditText editText;
    public final TextInputLayout inputLayout;

    public SecondTextInputBindingBase(Object component, View view, int localFieldCount, TextInputLayout inputLayout, TextInputEditText editText) {
        super(component, view, localFieldCount);
        this.inputLayout = inputLayout;
        this.editText = editText;
    }
}
