/*
 * Gives typed access to the views of the view_quantity_controls layout: two image buttons on
 * either side of a text input. It declares no bound variables, so an instance only carries view
 * references. Its static inflate and bind methods create one from a new or an existing view
 * through the Data Binding library.
 */
package ui.binding;

import lt.evtaro.dagosmanager.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.ViewDataBinding;

import lt.evtaro.presentationlib.views.PickerTextInput;

public abstract class ButtonsBinding extends ViewDataBinding {
  public final static int FLAG_NONE = 0;

  public final AppCompatImageButton leftButton;
  public final AppCompatImageButton rightButton;
  public final PickerTextInput textInput;
  /**
   * Stores the views a subclass has located; the buttons and the text input are final, so they
   * stay fixed for the binding's life.
   */
  public ButtonsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageButton leftButton, AppCompatImageButton rightButton,
      PickerTextInput textInput) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftButton = leftButton;
    this.rightButton = rightButton;
    this.textInput = textInput;
  }

    // Generated-style factories for layout view_quantity_controls.
    public static ButtonsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Fills in the library's default component before delegating to the four-argument
        // overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ButtonsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<ButtonsBinding>inflateInternal(inflater, R.layout.view_quantity_controls, root, attachToRoot, component);
    }

    public static ButtonsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ButtonsBinding inflate(LayoutInflater inflater, Object component) {
        // Inflates without a parent and without attaching, so the caller adds the returned root
        // view itself.
        return ViewDataBinding.<ButtonsBinding>inflateInternal(inflater, R.layout.view_quantity_controls, null, false, component);
    }

    public static ButtonsBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ButtonsBinding bind(View view, Object component) {
        // The view passed in must have been inflated from view_quantity_controls, since the
        // binding is looked up for that layout and then cast.
        return (ButtonsBinding) ViewDataBinding.bind(component, view, R.layout.view_quantity_controls);
    }
}
