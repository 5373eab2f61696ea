/*
 * Declares the binding for layout activity_login: an app bar, title and message text views,
 * username and password inputs, a login button and a secondary button. These are bound to four
 * variables: a Result viewModel, a title, a message and a Boolean visible. The static inflate and
 * bind methods obtain it by inflating the layout or by binding an existing view, using
 * DataBindingUtil's default component when none is given. LoginBindingImpl implements the setters,
 * and each setter records the change and requests a rebind.
 */
package app.databinding2;

import lt.evtaro.dagosmanager.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ScrollView;

import androidx.databinding.ViewDataBinding;

import app.state.Result;

import lt.evtaro.presentationlib.views.PickerAppBarView;
import lt.evtaro.presentationlib.views.PickerButton;
import lt.evtaro.presentationlib.views.PickerTextInput;
import lt.evtaro.presentationlib.views.PickerTextView;

public abstract class LoginBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE = 0;

  /**
   * Set through setViewModel and handed to the progress frame in the implementation's pass.
   */
  public Result viewModel;

  /**
   * Written into titleText by the implementation's pass.
   */
  public String title;

  /**
   * Written into messageText by the implementation's pass.
   */
  public String message;

  /**
   * Controls secondaryButton: null or false hides it, and true shows it.
   */
  public Boolean visible;

  public final PickerAppBarView appBar;

  public final PickerButton secondaryButton;

  public final PickerButton loginButton;

  public final ScrollView scrollView;

  public final PickerTextInput passwordInput;

  public final PickerTextInput usernameInput;

  public final PickerTextView titleText;

  public final PickerTextView messageText;

  /**
   * Receives the views already mapped from the layout; the local field count is stored by
   * ViewDataBinding.
   */
  public LoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PickerAppBarView appBar, PickerButton secondaryButton, PickerButton loginButton,
      ScrollView scrollView,
      PickerTextInput passwordInput, PickerTextInput usernameInput, PickerTextView titleText,
      PickerTextView messageText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.secondaryButton = secondaryButton;
    this.loginButton = loginButton;
    this.scrollView = scrollView;
    this.passwordInput = passwordInput;
    this.usernameInput = usernameInput;
    this.titleText = titleText;
    this.messageText = messageText;
  }

  public abstract void setVisible(Boolean visible);

  public abstract void setTitle(String title);

  public abstract void setViewModel(Result viewModel);

  public abstract void setMessage(String message);

    // Generated-style factories for layout activity_login.
    public static LoginBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * attachToRoot decides whether the inflated view is added to root.
     */
    public static LoginBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<LoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
    }

    public static LoginBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and does not attach the result.
     */
    public static LoginBinding inflate(LayoutInflater inflater, Object component) {
        return ViewDataBinding.<LoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
    }

    public static LoginBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds an existing view as layout activity_login and casts the result to this type.
     */
    public static LoginBinding bind(View view, Object component) {
        return (LoginBinding) ViewDataBinding.bind(component, view, R.layout.activity_login);
    }
}
