/*
 * Declares the binding for layout item_ll_admin_user, which pairs a user variable with two text
 * views. It can be created by inflating the layout, attached or not, or by binding an existing
 * view, with DataBindingUtil's default component if none is supplied. UserItemBindingImpl
 * implements setUser and writes the texts, and the admin users binding uses one as its included
 * user child.
 */
package app.databinding2;

import lt.evtaro.dagosmanager.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import lt.evtaro.datalib.models.other.adminlogin.AdminUser;

/**
 * Shows one AdminUser's name and note.
 */
public abstract class UserItemBinding extends ViewDataBinding {
  /**
   * Read by the implementation's bind pass; null clears both texts.
   */
  public AdminUser user;

  public final AppCompatTextView nameText;

  public final AppCompatTextView noteText;

  /**
   * Receives the two text views already mapped from the layout.
   */
  public UserItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView nameText, AppCompatTextView noteText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameText = nameText;
    this.noteText = noteText;
  }

  public abstract void setUser(AdminUser user);

    // Generated-style factories for layout item_ll_admin_user.
    public static UserItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * attachToRoot decides whether the inflated view is added to root.
     */
    public static UserItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<UserItemBinding>inflateInternal(inflater, R.layout.item_ll_admin_user, root, attachToRoot, component);
    }

    public static UserItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and does not attach the result.
     */
    public static UserItemBinding inflate(LayoutInflater inflater, Object component) {
        return ViewDataBinding.<UserItemBinding>inflateInternal(inflater, R.layout.item_ll_admin_user, null, false, component);
    }

    public static UserItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds an existing view as layout item_ll_admin_user and casts the result to this type.
     */
    public static UserItemBinding bind(View view, Object component) {
        return (UserItemBinding) ViewDataBinding.bind(component, view, R.layout.item_ll_admin_user);
    }
}
