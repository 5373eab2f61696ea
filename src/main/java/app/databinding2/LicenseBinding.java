package app.databinding2;

import android.view.View;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import app.state.Result;

import lt.evtaro.presentationlib.views.PickerButton;
import lt.evtaro.presentationlib.views.PickerTextInput;

/**
 * Holds the views of the license screen. Each final field is filled once by the constructor, and
 * viewModel changes only through setViewModel.
 */
public abstract class LicenseBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE = 0;

  public Result viewModel;

  public final PickerButton licenseButton;

  public final PickerButton licenseDemoButton;

  public final ScrollView scrollView;

  public final AppCompatImageView logoImage;

  public final PickerTextInput passwordInput;

  public final PickerTextInput usernameInput;

  /**
   * The guideline is accepted but never stored, so this binding keeps no reference to it.
   */
  public LicenseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PickerButton licenseButton, PickerButton licenseDemoButton, ScrollView scrollView,
      Guideline guideline, AppCompatImageView logoImage, PickerTextInput passwordInput,
      PickerTextInput usernameInput) {
    super(_bindingComponent, _root, _localFieldCount);
    this.licenseButton = licenseButton;
    this.licenseDemoButton = licenseDemoButton;
    this.scrollView = scrollView;
    this.logoImage = logoImage;
    this.passwordInput = passwordInput;
    this.usernameInput = usernameInput;
  }

  public abstract void setViewModel(Result viewModel);
}
