package app.databinding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import lt.evtaro.datalib.models.other.adminlogin.AdminUser;

/**
 * Shows one AdminUser's name and email.
 */
public abstract class UserItemBinding extends ViewDataBinding {
  public AdminUser user;

  public final AppCompatTextView nameText;

  public final AppCompatTextView emailText;

  public UserItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView nameText, AppCompatTextView emailText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameText = nameText;
    this.emailText = emailText;
  }

  public abstract void setUser(AdminUser user);
}
