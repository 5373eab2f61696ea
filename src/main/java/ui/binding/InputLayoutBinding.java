/*
 * Base binding for the item_input_gps layout, holding a text input layout, its edit field, and two
 * bound variables: a click listener and an input model. It declares no abstract setters, so a
 * subclass fills mClickListener and mModel from its own setVariable. The static inflate and bind
 * methods go through the Data Binding library, using the default component unless one is given.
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

public abstract class InputLayoutBinding extends ViewDataBinding {

  /**
   * Assigned from a subclass's setVariable and left null until then; TextFieldBinding attaches it
   * to the edit field.
   */
  public View.OnClickListener mClickListener;
  public final TextInputEditText inputEdit;
  public final TextInputLayout inputLayout;
  /**
   * The model whose enabled and hintText LiveData fields TextFieldBinding observes; null until a
   * subclass assigns it.
   */
  public InputItemBase mModel;

  public InputLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputLayout inputLayout, TextInputEditText inputEdit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inputLayout = inputLayout;
    this.inputEdit = inputEdit;

  }

    // Generated-style factories for layout item_input_gps.
    public static InputLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static InputLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<InputLayoutBinding>inflateInternal(inflater, R.layout.item_input_gps, root, attachToRoot, component);
    }

    public static InputLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static InputLayoutBinding inflate(LayoutInflater inflater, Object component) {
        // Inflates without a parent and without attaching, leaving the caller to place the root
        // view.
        return ViewDataBinding.<InputLayoutBinding>inflateInternal(inflater, R.layout.item_input_gps, null, false, component);
    }

    public static InputLayoutBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static InputLayoutBinding bind(View view, Object component) {
        return (InputLayoutBinding) ViewDataBinding.bind(component, view, R.layout.item_input_gps);
    }
}
