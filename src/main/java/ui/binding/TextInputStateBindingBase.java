/*
 * Base holder for view_form_input_list: it keeps a TextInputLayout, its edit text and a
 * ModelInputField model, and leaves storing the model to subclasses through the abstract setModel.
 * getModel returns whatever mModel holds. The static inflate overloads end in inflateInternal with
 * this layout id and the bind overloads in ViewDataBinding.bind; without a component they use
 * DataBindingUtil.getDefaultComponent(), and without a root they inflate with a null parent and
 * attachToRoot false.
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

import app.model.ModelInputField;

public abstract class TextInputStateBindingBase extends ViewDataBinding {
    public static final int defaultId;
    static {
        defaultId = 0;
    }

    /**
     * Public, so code can assign it directly and bypass setModel, which leaves the views unaware
     * of the change.
     */
    public ModelInputField mModel;

    /** Read as `model`; Kotlin's `binding.model = holder` goes through setModel and rebinds. */
    public ModelInputField getModel() {
        return mModel;
    }
    public final TextInputEditText editText;
    public final TextInputLayout inputLayout;

    /**
     * localFieldCount is the number of observable slots ViewDataBinding tracks; the layout
     * precedes the edit text in the argument list.
     */
    public TextInputStateBindingBase(Object component, View view, int localFieldCount, TextInputLayout inputLayout, TextInputEditText editText) {
        super(component, view, localFieldCount);
        this.inputLayout = inputLayout;
        this.editText = editText;
    }
    /**
     * Declared here so code that holds only the base type can set the model; each subclass decides
     * what is stored and rebound.
     */
    public abstract void setModel(ModelInputField boolAddressInputField);

    // Generated-style factories for layout view_form_input_list.
    public static TextInputStateBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static TextInputStateBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // With attachToRoot true the inflated layout is added to root; with false root only
        // supplies layout parameters.
        return ViewDataBinding.<TextInputStateBindingBase>inflateInternal(inflater, R.layout.view_form_input_list, root, attachToRoot, component);
    }

    public static TextInputStateBindingBase inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static TextInputStateBindingBase inflate(LayoutInflater inflater, Object component) {
        return ViewDataBinding.<TextInputStateBindingBase>inflateInternal(inflater, R.layout.view_form_input_list, null, false, component);
    }

    public static TextInputStateBindingBase bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static TextInputStateBindingBase bind(View view, Object component) {
        // The cast fails if the binding built for this layout id is not a
        // TextInputStateBindingBase.
        return (TextInputStateBindingBase) ViewDataBinding.bind(component, view, R.layout.view_form_input_list);
    }
}
