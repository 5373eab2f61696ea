/*
 * Declares the binding for layout activity_license: a scroll view holding a logo, username and
 * password inputs and two picker buttons, plus a Result viewModel variable. The static inflate and
 * bind methods create it either by inflating the layout, attached to a parent or not, or by
 * binding a view that already has that layout. Without an explicit component, DataBindingUtil's
 * default component is used. LicenseBindingImpl implements setViewModel and maps the views.
 */
package app.databinding2;

import lt.evtaro.dagosmanager.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import app.state.Result;

import lt.evtaro.presentationlib.views.PickerButton;
import lt.evtaro.presentationlib.views.PickerTextInput;

public abstract class LicenseBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE = 0;

  /**
   * Set through setViewModel; the implementation's bind pass hands it to the included progress
   * frame.
   */
  public Result viewModel;

  public final PickerButton licenseButton;

  public final PickerButton licenseDemoButton;

  public final ScrollView scrollView;

  public final AppCompatImageView logoImage;

  public final PickerTextInput passwordInput;

  public final PickerTextInput usernameInput;

  /**
   * A Guideline is accepted along with the other views but is not kept in a field.
   */
  public LicenseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PickerButton licenseButton, PickerButton licenseDemoButton, ScrollView scrollView,
      Guideline guideline, AppCompatImageView logoImage, PickerTextInput passwordInput,
      PickerTextInput usernameInput) {
    // The local field count goes to ViewDataBinding, which sizes its table of observed fields from
    // it.
    super(_bindingComponent, _root, _localFieldCount);
    this.licenseButton = licenseButton;
    this.licenseDemoButton = licenseDemoButton;
    this.scrollView = scrollView;
    this.logoImage = logoImage;
    this.passwordInput = passwordInput;
    this.usernameInput = usernameInput;
  }

  public abstract void setViewModel(Result viewModel);

    // Generated-style factories for layout activity_license.
    public static LicenseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * attachToRoot decides whether the inflated view is added to root; root can still supply
     * layout parameters when it is not.
     */
    public static LicenseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<LicenseBinding>inflateInternal(inflater, R.layout.activity_license, root, attachToRoot, component);
    }

    public static LicenseBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and does not attach the result.
     */
    public static LicenseBinding inflate(LayoutInflater inflater, Object component) {
        return ViewDataBinding.<LicenseBinding>inflateInternal(inflater, R.layout.activity_license, null, false, component);
    }

    public static LicenseBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds an existing view as layout activity_license and casts the result to this type.
     */
    public static LicenseBinding bind(View view, Object component) {
        return (LicenseBinding) ViewDataBinding.bind(component, view, R.layout.activity_license);
    }
}
