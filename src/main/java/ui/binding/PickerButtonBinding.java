/*
 * Abstract binding for fragment_form that exposes a PickerButton and a LinearLayout holding form
 * items. The layout is published under two field names, layout and llForms, and there are getter
 * aliases llForms and btnConfirm, so code using either naming reaches the same views. Static
 * factories inflate or bind through ViewDataBinding, passing DataBindingUtil's default component
 * when none is given. ConstraintCardBinding fills the views.
 */
package ui.binding;

import lt.evtaro.dagosmanager.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import lt.evtaro.presentationlib.views.PickerButton;

public abstract class PickerButtonBinding extends ViewDataBinding {
    public final PickerButton button;

    public final LinearLayout layout;

    /** The item container under the name forms.FormFragment uses. */
    public final LinearLayout llForms;

    public PickerButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
            PickerButton button, LinearLayout layout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.layout = layout;
        // Both fields are final and set from the same argument, so they can never diverge.
        this.llForms = layout;
    }

    public static final int LAYOUT_ID = 0;

    // Generated-style factories for layout fragment_form.
    public static PickerButtonBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static PickerButtonBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<PickerButtonBinding>inflateInternal(inflater, R.layout.fragment_form, root, attachToRoot, component);
    }

    public static PickerButtonBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static PickerButtonBinding inflate(LayoutInflater inflater, Object component) {
        // A null root and attachToRoot false leave the view unparented for the caller to attach.
        return ViewDataBinding.<PickerButtonBinding>inflateInternal(inflater, R.layout.fragment_form, null, false, component);
    }

    public static PickerButtonBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static PickerButtonBinding bind(View view, Object component) {
        return (PickerButtonBinding) ViewDataBinding.bind(component, view, R.layout.fragment_form);
    }

    /** llForms: the generated name of layout, for callers written against the layout ids. */
    public LinearLayout getLlForms() {
        // The same object as the llForms field.
        return layout;
    }

    /** btnConfirm: the generated name of button, for callers written against the layout ids. */
    public PickerButton getBtnConfirm() {
        // The same object as the button field.
        return button;
    }
}
