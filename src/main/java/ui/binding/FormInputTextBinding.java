/*
 * Typed binding base for the item_form_input_text layout. It exposes the input layout, its edit
 * text and a TextInputField view model slot for a subclass to bind. The inflate and bind overloads
 * resolve to ViewDataBinding calls for that layout, and the shorter ones supply DataBindingUtil's
 * default component.
 */
package ui.binding;

import lt.evtaro.dagosmanager.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.model.TextInputField;

/**
 * Holds a text input layout and edit text for a TextInputField view model, which the subclass
 * binds.
 */
public abstract class FormInputTextBinding extends ViewDataBinding {
    /**
     * A plain public field with no notification here; assigning it does not by itself schedule a
     * rebind.
     */
    public TextInputField mViewModel;

    public final TextInputLayout inputLayout;

    public final TextInputEditText inputText;

    public FormInputTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextInputLayout inputLayout, TextInputEditText inputText) {
        // The two views are stored once and cannot be replaced afterward; the local field count
        // passes straight to ViewDataBinding.
        super(_bindingComponent, _root, _localFieldCount);
        this.inputLayout = inputLayout;
        this.inputText = inputText;
    }

    public static final int LAYOUT_ID = 0;

    // Generated-style factories for layout item_form_input_text.
    public static FormInputTextBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FormInputTextBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // A given root supplies layout parameters and, when attachToRoot is true, becomes the
        // inflated view's parent.
        return ViewDataBinding.<FormInputTextBinding>inflateInternal(inflater, R.layout.item_form_input_text, root, attachToRoot, component);
    }

    public static FormInputTextBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FormInputTextBinding inflate(LayoutInflater inflater, Object component) {
        // A null root and false mean the view is returned unattached, with no parent layout
        // parameters.
        return ViewDataBinding.<FormInputTextBinding>inflateInternal(inflater, R.layout.item_form_input_text, null, false, component);
    }

    public static FormInputTextBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FormInputTextBinding bind(View view, Object component) {
        // The library result is cast, so the binding for this view must be a FormInputTextBinding,
        // or a ClassCastException follows.
        return (FormInputTextBinding) ViewDataBinding.bind(component, view, R.layout.item_form_input_text);
    }
}
