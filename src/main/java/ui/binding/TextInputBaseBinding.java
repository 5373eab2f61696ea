/*
 * Abstract binding base that keeps a text-input container and its edit field as plain Objects,
 * with an untyped viewModel; subclasses cast them back to the concrete widget types.
 */
package ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TextInputBaseBinding extends ViewDataBinding {
    public Object viewModel;
    @NonNull
    public final Object inputLayout;
    @NonNull
    public final Object inputEdit;

    public TextInputBaseBinding(final Object _bindingComponent, final View _root, final int _localFieldCount,
                                final View inputLayout, final TextView inputEdit) {
        super(_bindingComponent, _root, _localFieldCount);
        this.inputLayout = inputLayout;
        this.inputEdit = inputEdit;
    }
}
