package ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import lt.evtaro.presentationlib.views.PickerTextInput;

/**
 * Base for the picker input layout. It holds the mapped PickerTextInput.
 */
public abstract class PickerInputBaseBinding extends ViewDataBinding {
    @NonNull
    public final PickerTextInput pickerInput;

    public PickerInputBaseBinding(final Object _bindingComponent, final View _root, final int _localFieldCount, final PickerTextInput pickerInput) {
        super(_bindingComponent, _root, _localFieldCount);
        this.pickerInput = pickerInput;
    }
}
