/*
 * Abstract binding for the dialog_input layout that exposes its single PickerTextInput as the
 * final input field. The static methods inflate that layout or bind an existing view. They use
 * DataBindingUtil's default component when none is given and cast the result to this type.
 */
package ui.binding;

import lt.evtaro.dagosmanager.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class SingleInputBinding extends ViewDataBinding {

    public final lt.evtaro.presentationlib.views.PickerTextInput input;

    public SingleInputBinding(Object _bindingComponent, View _root, int _localFieldCount
    , lt.evtaro.presentationlib.views.PickerTextInput input
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.input = input;
    }
    public static final int DEFAULT_INDEX = 0;

    // Generated-style factories for layout dialog_input.
    public static SingleInputBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static SingleInputBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // attachToRoot decides whether the inflated view is added to root or whether root is only
        // used for layout params.
        return ViewDataBinding.<SingleInputBinding>inflateInternal(inflater, R.layout.dialog_input, root, attachToRoot, component);
    }

    public static SingleInputBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static SingleInputBinding inflate(LayoutInflater inflater, Object component) {
        // No parent is passed, so the caller must attach the returned root view itself.
        return ViewDataBinding.<SingleInputBinding>inflateInternal(inflater, R.layout.dialog_input, null, false, component);
    }

    public static SingleInputBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static SingleInputBinding bind(View view, Object component) {
        // The cast throws ClassCastException if the binding created for this view and layout is
        // not a SingleInputBinding.
        return (SingleInputBinding) ViewDataBinding.bind(component, view, R.layout.dialog_input);
    }
}
