/*
 * Abstract data-binding class for the view_text_input layout that exposes a TextInputLayout and
 * its TextInputEditText. Every inflate overload reaches ViewDataBinding.inflateInternal, and every
 * bind overload reaches ViewDataBinding.bind, with R.layout.view_text_input. DataBindingUtil's
 * default component is filled in when none is given. getInputContainer and getInputValue return
 * the two fields under their layout-id names.
 */
package ui.binding;

import lt.evtaro.dagosmanager.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class TextInputFieldBaseBinding extends ViewDataBinding {
    public static final int defaultIndex = 0;
    @NonNull
    public final TextInputLayout layout;
    @NonNull
    public final TextInputEditText editText;

    /**
     * The container comes first and the edit field second; both are final, so a binding always
     * refers to the views found at construction.
     */
    public TextInputFieldBaseBinding(final Object _bindingComponent, final View _root, final int _localFieldCount,
                                     final TextInputLayout layout, final TextInputEditText editText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layout = layout;
        this.editText = editText;
    }

    // Generated-style factories for layout view_text_input.
    public static TextInputFieldBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With attachToRoot true, the inflated view is added to root; with false, root only lends
     * layout params.
     */
    public static TextInputFieldBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<TextInputFieldBaseBinding>inflateInternal(inflater, R.layout.view_text_input, root, attachToRoot, component);
    }

    public static TextInputFieldBaseBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static TextInputFieldBaseBinding inflate(LayoutInflater inflater, Object component) {
        // With a null parent and attachToRoot false, the returned root is detached and carries no
        // parent-derived layout params.
        return ViewDataBinding.<TextInputFieldBaseBinding>inflateInternal(inflater, R.layout.view_text_input, null, false, component);
    }

    public static TextInputFieldBaseBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static TextInputFieldBaseBinding bind(View view, Object component) {
        return (TextInputFieldBaseBinding) ViewDataBinding.bind(component, view, R.layout.view_text_input);
    }

    /** inputContainer: the generated name, for callers written against the layout ids. */
    public TextInputLayout getInputContainer() {
        return layout;
    }

    /** inputValue: the generated name, for callers written against the layout ids. */
    public TextInputEditText getInputValue() {
        return editText;
    }
}
