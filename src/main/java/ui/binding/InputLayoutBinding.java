package ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.input.InputItemBase;

/**
 * Base for a text input row; holds the model and click listener set through the variables.
 */
public abstract class InputLayoutBinding extends ViewDataBinding {

  public View.OnClickListener mClickListener;
  public final TextInputEditText inputEdit;
  public final TextInputLayout inputLayout;
  /**
   * Its enabled and hintText LiveData fields are observed by subclasses.
   */
  public InputItemBase mModel;

  public InputLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputLayout inputLayout, TextInputEditText inputEdit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inputLayout = inputLayout;
    this.inputEdit = inputEdit;

  }

}
