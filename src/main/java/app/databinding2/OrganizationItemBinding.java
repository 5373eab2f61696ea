/*
 * Declares the binding for layout item_ll_admin_organization, which shows an AdminOrganization in
 * three text views: environment, name and URL. Instances come from inflating that layout or from
 * binding a view that has it, using DataBindingUtil's default component when none is passed.
 * OrganizationItemBindingImpl implements setOrganization and the bind pass, and the admin users
 * binding holds one of these as an included child.
 */
package app.databinding2;

import lt.evtaro.dagosmanager.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import lt.evtaro.datalib.models.other.adminlogin.AdminOrganization;

public abstract class OrganizationItemBinding extends ViewDataBinding {
  /**
   * Set by setOrganization and read on the next bind pass.
   */
  public AdminOrganization organization;

  /**
   * Shows "demo" or "production", depending on the organization's demo value.
   */
  public final AppCompatTextView environmentText;

  public final AppCompatTextView nameText;

  public final AppCompatTextView urlText;

  /**
   * The three text views arrive already mapped from the layout.
   */
  public OrganizationItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView environmentText, AppCompatTextView nameText, AppCompatTextView urlText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.environmentText = environmentText;
    this.nameText = nameText;
    this.urlText = urlText;
  }

  public abstract void setOrganization(AdminOrganization organization);

    // Generated-style factories for layout item_ll_admin_organization.
    public static OrganizationItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * attachToRoot decides whether the inflated view is added to root.
     */
    public static OrganizationItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<OrganizationItemBinding>inflateInternal(inflater, R.layout.item_ll_admin_organization, root, attachToRoot, component);
    }

    public static OrganizationItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and does not attach the result.
     */
    public static OrganizationItemBinding inflate(LayoutInflater inflater, Object component) {
        return ViewDataBinding.<OrganizationItemBinding>inflateInternal(inflater, R.layout.item_ll_admin_organization, null, false, component);
    }

    public static OrganizationItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds an existing view as layout item_ll_admin_organization and casts the result to this
     * type.
     */
    public static OrganizationItemBinding bind(View view, Object component) {
        return (OrganizationItemBinding) ViewDataBinding.bind(component, view, R.layout.item_ll_admin_organization);
    }
}
