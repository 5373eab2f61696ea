package ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Base for the input value layout. It holds the TextInputLayout root and its mapped edit text.
 */
public abstract class TextInputFieldBaseBinding extends ViewDataBinding {
    public static final int defaultIndex = 0;
    @NonNull
    public final TextInputLayout layout;
    @NonNull
    public final TextInputEditText editText;

    public TextInputFieldBaseBinding(final Object _bindingComponent, final View _root, final int _localFieldCount,
                                     final TextInputLayout layout, final TextInputEditText editText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layout = layout;
        this.editText = editText;
    }
}
