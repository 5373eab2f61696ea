package ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.input.InputItemBase;

/**
 * Base for a text field binding that carries an input item and a click listener for the edit
 * field.
 */
public abstract class TextInputBinding6 extends ViewDataBinding {
  public TextInputBinding6(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputLayout inputLayout, TextInputEditText inputText) {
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

  public View.OnClickListener mClickListener;
}
