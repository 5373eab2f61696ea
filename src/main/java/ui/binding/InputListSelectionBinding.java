/*
 * Typed binding base for the item_input_list_selection layout. It holds the input layout, its edit
 * text, an InputItemBase view model slot and a click listener slot for a subclass to bind. The
 * inflate and bind overloads all resolve to ViewDataBinding calls for that layout, and the shorter
 * ones use DataBindingUtil's default component.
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

import app.input.InputItemBase;

/**
 * Base for a text field binding that carries an input item and a click listener for the edit
 * field.
 */
public abstract class InputListSelectionBinding extends ViewDataBinding {
  public InputListSelectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputLayout inputLayout, TextInputEditText inputText) {
    // The local field count passes straight to ViewDataBinding; the two views are final and set
    // only here.
    super(_bindingComponent, _root, _localFieldCount);
    this.inputLayout = inputLayout;
    this.inputText = inputText;
  }

  /**
   * Set through setVariable; it may be null, and the subclass then binds default values.
   */
  public InputItemBase mViewModel;

  public final TextInputLayout inputLayout;

  public final TextInputEditText inputText;

  /**
   * A plain public field; assigning it here does not by itself schedule a rebind or attach the
   * listener to a view.
   */
  public View.OnClickListener mClickListener;

    // Generated-style factories for layout item_input_list_selection.
    public static InputListSelectionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static InputListSelectionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // A given root supplies layout parameters and becomes the parent when attachToRoot is
        // true.
        return ViewDataBinding.<InputListSelectionBinding>inflateInternal(inflater, R.layout.item_input_list_selection, root, attachToRoot, component);
    }

    public static InputListSelectionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static InputListSelectionBinding inflate(LayoutInflater inflater, Object component) {
        // Null root and false: the inflated view comes back unattached.
        return ViewDataBinding.<InputListSelectionBinding>inflateInternal(inflater, R.layout.item_input_list_selection, null, false, component);
    }

    public static InputListSelectionBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static InputListSelectionBinding bind(View view, Object component) {
        // The cast requires the binding for this view to be an InputListSelectionBinding, or a
        // ClassCastException follows.
        return (InputListSelectionBinding) ViewDataBinding.bind(component, view, R.layout.item_input_list_selection);
    }
}
