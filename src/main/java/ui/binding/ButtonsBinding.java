package ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.ViewDataBinding;

import lt.evtaro.presentationlib.views.PickerTextInput;

/**
 * Base for a row with an image button on each side of a text input.
 */
public abstract class ButtonsBinding extends ViewDataBinding {
  /**
   * Bit value for no flags set.
   */
  public final static int FLAG_NONE = 0;

  public final AppCompatImageButton leftButton;
  public final AppCompatImageButton rightButton;
  public final PickerTextInput textInput;
  public ButtonsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageButton leftButton, AppCompatImageButton rightButton,
      PickerTextInput textInput) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftButton = leftButton;
    this.rightButton = rightButton;
    this.textInput = textInput;
  }
}
