/*
 * Abstract data-binding class for the dialog_barcode_input layout that exposes its
 * PickerTextInput. The inflate and bind overloads all end in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with that layout id. The shorter forms only add DataBindingUtil's default
 * component, and the parentless inflate passes a null root with attachToRoot false.
 */
package ui.binding;

import lt.evtaro.dagosmanager.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import lt.evtaro.presentationlib.views.PickerTextInput;

public abstract class PickerInputBaseBinding extends ViewDataBinding {
    @NonNull
    public final PickerTextInput pickerInput;

    /**
     * A subclass finds the input view and passes it here; the field is final, so the binding keeps
     * that one view for its lifetime.
     */
    public PickerInputBaseBinding(final Object _bindingComponent, final View _root, final int _localFieldCount, final PickerTextInput pickerInput) {
        super(_bindingComponent, _root, _localFieldCount);
        this.pickerInput = pickerInput;
    }

    // Generated-style factories for layout dialog_barcode_input.
    public static PickerInputBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static PickerInputBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<PickerInputBaseBinding>inflateInternal(inflater, R.layout.dialog_barcode_input, root, attachToRoot, component);
    }

    public static PickerInputBaseBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static PickerInputBaseBinding inflate(LayoutInflater inflater, Object component) {
        return ViewDataBinding.<PickerInputBaseBinding>inflateInternal(inflater, R.layout.dialog_barcode_input, null, false, component);
    }

    public static PickerInputBaseBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The mapped binding is cast to this abstract type, so callers get pickerInput without knowing
     * the concrete subclass.
     */
    public static PickerInputBaseBinding bind(View view, Object component) {
        return (PickerInputBaseBinding) ViewDataBinding.bind(component, view, R.layout.dialog_barcode_input);
    }
}
