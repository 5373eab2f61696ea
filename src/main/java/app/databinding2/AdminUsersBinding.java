/*
 * Declares the binding for a view that holds two included item bindings, one for an
 * AdminOrganization and one for an AdminUser, along with the organization and user variables that
 * are passed on to them. The static inflate and bind methods create an instance from layout
 * dialog_admin_license, either by inflating it or by attaching to a view that already exists. When
 * no component is given, they use DataBindingUtil's default component. AdminUsersBindingImpl
 * implements the abstract setters, and each setter records the change and requests a rebind.
 */
package app.databinding2;

import lt.evtaro.dagosmanager.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import lt.evtaro.datalib.models.other.adminlogin.AdminOrganization;
import lt.evtaro.datalib.models.other.adminlogin.AdminUser;

public abstract class AdminUsersBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE = 0;

  /**
   * Holds the last value passed to setOrganization; the implementation's bind pass reads it and
   * hands it to organizationBinding.
   */
  public AdminOrganization organization;

  /**
   * Holds the last value passed to setUser; the bind pass forwards it to userBinding.
   */
  public AdminUser user;

  /**
   * The included organization item, received already built from the mapped view tree.
   */
  public final OrganizationItemBinding organizationBinding;

  public final UserItemBinding userBinding;

  /**
   * The local field count goes to ViewDataBinding, which sizes its table of observed fields from
   * it.
   */
  public AdminUsersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      OrganizationItemBinding organizationBinding, UserItemBinding userBinding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.organizationBinding = organizationBinding;
    this.userBinding = userBinding;
  }

  public abstract void setUser(AdminUser user);

  public abstract void setOrganization(AdminOrganization organization);

    // Generated-style factories for layout dialog_admin_license.
    public static AdminUsersBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * attachToRoot decides whether the inflated view is added to root; root can still supply
     * layout parameters when it is not.
     */
    public static AdminUsersBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<AdminUsersBinding>inflateInternal(inflater, R.layout.dialog_admin_license, root, attachToRoot, component);
    }

    public static AdminUsersBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and does not attach the result.
     */
    public static AdminUsersBinding inflate(LayoutInflater inflater, Object component) {
        return ViewDataBinding.<AdminUsersBinding>inflateInternal(inflater, R.layout.dialog_admin_license, null, false, component);
    }

    public static AdminUsersBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds an existing view as layout dialog_admin_license and casts the result to this type.
     */
    public static AdminUsersBinding bind(View view, Object component) {
        return (AdminUsersBinding) ViewDataBinding.bind(component, view, R.layout.dialog_admin_license);
    }

    /** viewOrganization: the generated name of organizationBinding, for callers written against the layout ids. */
    public OrganizationItemBinding getViewOrganization() {
        return organizationBinding;
    }

    /** viewUser: the generated name of userBinding, for callers written against the layout ids. */
    public UserItemBinding getViewUser() {
        return userBinding;
    }
}
