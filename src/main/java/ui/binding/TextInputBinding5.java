package ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.model.TextInputField;

/**
 * Holds a text input layout and edit text for a TextInputField view model, which the subclass
 * binds.
 */
public abstract class TextInputBinding5 extends ViewDataBinding {
    public TextInputField mViewModel;

    public final TextInputLayout inputLayout;

    public final TextInputEditText inputText;

    public TextInputBinding5(Object _bindingComponent, View _root, int _localFieldCount,
            TextInputLayout inputLayout, TextInputEditText inputText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.inputLayout = inputLayout;
        this.inputText = inputText;
    }

    public static final int LAYOUT_ID = 0;
}
