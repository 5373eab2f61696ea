package app.databinding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import lt.evtaro.datalib.models.other.adminlogin.AdminOrganization;

/**
 * Shows one AdminOrganization in three text views.
 */
public abstract class OrganizationItemBinding extends ViewDataBinding {
  public AdminOrganization organization;

  public final AppCompatTextView environmentText;

  public final AppCompatTextView nameText;

  public final AppCompatTextView urlText;

  /**
   * The order is environment, name, url. The subclass passes them from slots 3, 1 and 2.
   */
  public OrganizationItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView environmentText, AppCompatTextView nameText, AppCompatTextView urlText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.environmentText = environmentText;
    this.nameText = nameText;
    this.urlText = urlText;
  }

  public abstract void setOrganization(AdminOrganization organization);
}
