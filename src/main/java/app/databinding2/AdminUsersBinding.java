package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import lt.evtaro.datalib.models.other.adminlogin.AdminOrganization;
import lt.evtaro.datalib.models.other.adminlogin.AdminUser;

/**
 * Wraps two included item bindings. Their views are reached through organizationBinding and
 * userBinding.
 */
public abstract class AdminUsersBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE = 0;

  public AdminOrganization organization;

  public AdminUser user;

  public final OrganizationItemBinding organizationBinding;

  public final UserItemBinding userBinding;

  /**
   * The field count must match the number of observed included bindings, which is 2 in the
   * subclass.
   */
  public AdminUsersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      OrganizationItemBinding organizationBinding, UserItemBinding userBinding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.organizationBinding = organizationBinding;
    this.userBinding = userBinding;
  }

  public abstract void setUser(AdminUser user);

  public abstract void setOrganization(AdminOrganization organization);
}
