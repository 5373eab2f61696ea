/*
 * Two static maps, filled once when the class loads, link layout ids to layout names and layout
 * names to binding class names. getDataBinder turns a layout id into a name, checks the view's
 * root tag against that name, and then builds the binding by reflection through a public
 * (DataBindingComponent, View) constructor. getLayoutId goes the other way, from a root tag to an
 * id, and convertBrIdToString defers to BR.nameOf. bindingClassOf and layoutNames read the same
 * name map.
 */
package lt.evtaro.dagosmanager;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.lang.reflect.Constructor;
import java.util.HashMap;

/**
 * The app module's mapper: every layout of the app and of its libraries, keyed by its root tag,
 * with the binding class that the library mappers (or the data-binding compiler) would build for it.
 * The merged mapper consults it after the library mappers, so it answers for the app-module layouts
 * (images, licence administration, events, camera) and for the layouts of a library whose mapper is
 * not part of this build. The class is looked up by name: a binding left out of the build gives null,
 * as an unknown layout does.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /** Layout name to binding class name. */
  private static final HashMap<String, String> BINDING_CLASSES = new HashMap<String, String>();

  /** Layout id to layout name. */
  private static final HashMap<Integer, String> LAYOUT_NAMES = new HashMap<Integer, String>();

  static {
    // Each line registers one layout, and each of the 89 names appears once. The class name is
    // only text at this point and is resolved when a binding is requested, so a wrong or absent
    // class shows up as a null binding rather than as a failure at load time.
    add(R.layout.activity_call_form, "activity_call_form", "app.customer.CallFormBinding");
    add(R.layout.activity_license, "activity_license", "app.databinding2.LicenseBindingImpl");
    add(R.layout.activity_license_bubble_notification, "activity_license_bubble_notification", "ui.binding.OrgUserBinding");
    add(R.layout.activity_login, "activity_login", "app.databinding2.LoginBindingImpl");
    add(R.layout.activity_main_base, "activity_main_base", "ui.binding.FragmentHostBinding");
    add(R.layout.controls_ol_order_info, "controls_ol_order_info", "app.binding2.FabPairBindingImpl");
    add(R.layout.dialog_admin_license, "dialog_admin_license", "app.databinding2.AdminUsersBindingImpl");
    add(R.layout.dialog_barcode_input, "dialog_barcode_input", "ui.binding.PickerInputBinding");
    add(R.layout.dialog_date_filter, "dialog_date_filter", "ui.binding.DateFilterBinding");
    add(R.layout.dialog_input, "dialog_input", "ui.binding.InputFrameBinding");
    add(R.layout.dialog_location_info, "dialog_location_info", "ui.binding.ApproxAddressBinding");
    add(R.layout.dialog_sale_order_quantity, "dialog_sale_order_quantity", "app.binding2.PickerItemBindingImpl");
    add(R.layout.dialog_sync_conflit, "dialog_sync_conflit", "ui.binding.PickerListBinding");
    add(R.layout.fragment_about, "fragment_about", "ui.binding.UpdateStatusBinding");
    add(R.layout.fragment_cl_call_log_form, "fragment_cl_call_log_form", "app.customer.CallLogFormBinding");
    add(R.layout.fragment_form, "fragment_form", "ui.binding.ConstraintCardBinding");
    add(R.layout.fragment_form_grouped_base, "fragment_form_grouped_base", "ui.binding.ProgressFormBinding");
    add(R.layout.fragment_info_base, "fragment_info_base", "ui.binding.MainScreenBinding");
    add(R.layout.fragment_iol_camera, "fragment_iol_camera", "app.databinding.CameraBinding");
    add(R.layout.fragment_iol_image_details, "fragment_iol_image_details", "app.databinding.DetailBinding");
    add(R.layout.fragment_iol_image_grid, "fragment_iol_image_grid", "app.databinding.AddImageBinding");
    add(R.layout.fragment_iol_image_preview, "fragment_iol_image_preview", "app.databinding.ItemBinding");
    add(R.layout.fragment_list_base, "fragment_list_base", "ui.binding.ListScreenBinding");
    add(R.layout.fragment_main_base, "fragment_main_base", "ui.binding.NavDrawerBindingImpl");
    add(R.layout.fragment_map_dialog, "fragment_map_dialog", "mapbinding.FragmentMapDialogBinding");
    add(R.layout.fragment_navbar_base, "fragment_navbar_base", "ui.binding.BottomNavBindingImpl");
    add(R.layout.fragment_ping, "fragment_ping", "ui.binding.WifiInfoBinding");
    add(R.layout.fragment_sale_order_item_registration, "fragment_sale_order_item_registration", "app.binding2.MotionFragmentsBindingImpl");
    add(R.layout.fragment_scan_result, "fragment_scan_result", "app.databinding.ResultBinding");
    add(R.layout.fragment_settings, "fragment_settings", "ui.binding.FragmentContainerBinding");
    add(R.layout.fragment_sync, "fragment_sync", "ui.binding.SyncStatusBinding");
    add(R.layout.item_cl_call_contact, "item_cl_call_contact", "app.customer.CallContactBinding");
    add(R.layout.item_cl_call_log, "item_cl_call_log", "app.customer.CallLogItemBinding");
    add(R.layout.item_cl_customer_info, "item_cl_customer_info", "app.customer.CustomerInfoBindingImpl");
    add(R.layout.item_cl_customer_list, "item_cl_customer_list", "app.customer.CustomerListBindingImpl");
    add(R.layout.item_cl_customer_reminder, "item_cl_customer_reminder", "app.customer.ReminderBindingImpl");
    add(R.layout.item_cl_contact, "item_cl_contact", "app.customer.ContactItemBinding");
    add(R.layout.item_cl_debt, "item_cl_debt", "app.customer.DebtBindingImpl");
    add(R.layout.item_differences, "item_differences", "ui.binding.SignalDetailBinding");
    add(R.layout.item_el_event, "item_el_event", "eventlist.EventListItemBinding");
    add(R.layout.item_form_input_checkbox, "item_form_input_checkbox", "ui.binding.CheckBoxBinding");
    add(R.layout.item_form_input_date_time, "item_form_input_date_time", "ui.binding.DateTimeInputBinding");
    add(R.layout.item_form_input_gps, "item_form_input_gps", "ui.binding.SecondTextInputBinding");
    add(R.layout.item_form_input_group, "item_form_input_group", "ui.binding.CardPickerBinding");
    add(R.layout.item_form_input_list, "item_form_input_list", "ui.binding.ListSelectionBindingImpl");
    add(R.layout.item_form_input_text, "item_form_input_text", "ui.binding.TextInputFieldBinding");
    add(R.layout.item_input_check_box, "item_input_check_box", "ui.binding.CheckBoxItemBinding");
    add(R.layout.item_input_gps, "item_input_gps", "ui.binding.TextFieldBinding");
    add(R.layout.item_input_list_selection, "item_input_list_selection", "ui.binding.TextInputBindingImpl");
    add(R.layout.item_input_note, "item_input_note", "ui.binding.InputFieldBinding");
    add(R.layout.item_input_text_input, "item_input_text_input", "ui.binding.TextInputBinding");
    add(R.layout.item_iol_image, "item_iol_image", "app.databinding.ThumbnailBinding");
    add(R.layout.item_iol_image_for_info, "item_iol_image_for_info", "app.databinding.ImageItemBinding");
    add(R.layout.item_iol_image_for_list, "item_iol_image_for_list", "app.databinding.PickerItemBinding");
    add(R.layout.item_list_group, "item_list_group", "ui.binding.TextViewBinding");
    add(R.layout.item_ll_admin_organization, "item_ll_admin_organization", "app.databinding2.OrganizationItemBindingImpl");
    add(R.layout.item_ll_admin_user, "item_ll_admin_user", "app.databinding2.UserItemBindingImpl");
    add(R.layout.item_main_menu, "item_main_menu", "ui.binding.GuidelineImageBinding");
    add(R.layout.item_model_base, "item_model_base", "ui.binding.ModelTextBinding");
    add(R.layout.item_ol_customer_info, "item_ol_customer_info", "app.binding2.CustomerPickerBindingImpl");
    add(R.layout.item_ol_order_item, "item_ol_order_item", "app.binding2.OrderItemBindingImpl");
    add(R.layout.item_ol_sale, "item_ol_sale", "app.binding2.OrderDocumentBindingImpl");
    add(R.layout.item_ol_sale_info, "item_ol_sale_info", "app.binding2.OrderDocumentInfoBindingImpl");
    add(R.layout.item_ol_sale_item, "item_ol_sale_item", "app.binding2.SaleItemBinding");
    add(R.layout.item_ol_sale_order, "item_ol_sale_order", "app.binding2.SaleOrderListItemBinding");
    add(R.layout.item_ol_sale_order_info, "item_ol_sale_order_info", "app.binding2.SaleOrderInfoBinding");
    add(R.layout.item_pl_group, "item_pl_group", "binding.InfoGroupItemBinding");
    add(R.layout.item_pl_info_horizontal, "item_pl_info_horizontal", "binding.InfoDetailBinding");
    add(R.layout.item_pl_info_vertical, "item_pl_info_vertical", "binding.InfoPanelDetailBinding");
    add(R.layout.item_pl_product, "item_pl_product", "binding.ProductListItemBinding");
    add(R.layout.item_sync_message, "item_sync_message", "ui.binding.ItemTitleBinding");
    add(R.layout.item_wifi_info, "item_wifi_info", "ui.binding.SignalStatusBinding");
    add(R.layout.item_wifi_log, "item_wifi_log", "ui.binding.WifiLogBinding");
    add(R.layout.view_call_log_list_header, "view_call_log_list_header", "app.customer.ButtonBindingImpl");
    add(R.layout.view_chip_filter, "view_chip_filter", "ui.binding.FiltersBinding");
    add(R.layout.view_form_container, "view_form_container", "ui.binding.InputGroupsBinding");
    add(R.layout.view_form_input_list, "view_form_input_list", "ui.binding.ModelInputFieldBinding");
    add(R.layout.view_iconed_text, "view_iconed_text", "ui.binding.IconValueBinding");
    add(R.layout.view_iol_gallery_container, "view_iol_gallery_container", "binding.ImageGalleryBinding");
    add(R.layout.view_label_value, "view_label_value", "ui.binding.GuidelineOutlineBinding");
    add(R.layout.view_nav_header, "view_nav_header", "ui.binding.PersonItemBinding");
    add(R.layout.view_pl_description, "view_pl_description", "binding.ProductDescriptionBinding");
    add(R.layout.view_pl_infos_list, "view_pl_infos_list", "binding.ProductInfoBinding");
    add(R.layout.view_progress_frame, "view_progress_frame", "ui.binding.LoadingBarBinding");
    add(R.layout.view_quantity_controls, "view_quantity_controls", "ui.binding.QuantityPickerBinding");
    add(R.layout.view_selection, "view_selection", "ui.binding.CardItemBindingImpl");
    add(R.layout.view_sync_status, "view_sync_status", "ui.binding.SyncCardBinding");
    add(R.layout.view_text_input, "view_text_input", "ui.binding.InputValueBinding");
    add(R.layout.view_toolbar, "view_toolbar", "ui.binding.SearchToolbarBinding");
  }

  /**
   * Writes both maps together, which keeps the rule that getDataBinder relies on: every name in
   * LAYOUT_NAMES has a class in BINDING_CLASSES. A repeated layout name or id would overwrite the
   * earlier entry.
   */
  private static void add(int layoutId, String layout, String bindingClass) {
    LAYOUT_NAMES.put(layoutId, layout);
    BINDING_CLASSES.put(layout, bindingClass);
  }

  /**
   * Has three outcomes: a binding, null when this mapper cannot supply one, or an exception when
   * the view's tag does not match the registered layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // An id not registered here gives null straight away, before the view's tag is even read.
    String layout = LAYOUT_NAMES.get(layoutId);
    if (layout == null) {
      return null;
    }
    // The expected tag is "layout/" + name + "_0"; for example, item_list_group expects exactly
    // "layout/item_list_group_0".
    final Object tag = view.getTag();
    // A view with no tag throws here instead of returning null, so another mapper never gets to
    // try it.
    if (tag == null) {
      throw new RuntimeException("view must have a tag");
    }
    // Only the exact _0 form for this layout is accepted. A tag such as "layout/name_1" or
    // "layout-land/name_0" throws IllegalArgumentException, naming the layout and the tag
    // received.
    if (!("layout/" + layout + "_0").equals(tag)) {
      throw new IllegalArgumentException("The tag for " + layout + " is invalid. Received: " + tag);
    }
    Constructor<?> constructor;
    try {
      // BINDING_CLASSES.get cannot return null here, because add filled both maps together.
      // Class.forName also initialises the class. A missing class, or one without a public
      // (DataBindingComponent, View) constructor, ends in the catch below.
      constructor = Class.forName(BINDING_CLASSES.get(layout)).getConstructor(DataBindingComponent.class, View.class);
    } catch (ReflectiveOperationException | LinkageError notInBuild) {
      return null;
    }
    try {
      // newInstance wraps anything the constructor throws in an InvocationTargetException, which
      // is handled first below.
      return (ViewDataBinding) constructor.newInstance(bindingComponent, view);
    } catch (java.lang.reflect.InvocationTargetException e) {
      // The cause is unwrapped so callers see the original failure. Unchecked exceptions and
      // errors are rethrown as they are, and only a checked cause is wrapped in
      // IllegalStateException.
      Throwable cause = e.getCause();
      if (cause instanceof RuntimeException) {
        throw (RuntimeException) cause;
      }
      if (cause instanceof Error) {
        throw (Error) cause;
      }
      throw new IllegalStateException(cause);
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException(e);
    }
  }

  /**
   * Always returns null, so this mapper never produces a binding over several roots, whatever
   * layout id is asked for.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // No layout here is bound over several root views.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag, or any tag not of the form "layout/<name>_0", gives 0, the value used for an
    // unknown tag.
    if (tag == null || !tag.startsWith("layout/") || !tag.endsWith("_0")) {
      return 0;
    }
    // Strips the 7-character prefix and the 2-character suffix, so "layout/view_toolbar_0" becomes
    // "view_toolbar". The prefix ends in '/' and the suffix starts with '_', so the two cannot
    // overlap and the substring bounds are always valid.
    String layout = tag.substring("layout/".length(), tag.length() - 2);
    // A linear search over the id map, because no map is keyed by name to id. Since each name is
    // registered once, the first match is the only match.
    for (java.util.Map.Entry<Integer, String> entry : LAYOUT_NAMES.entrySet()) {
      if (entry.getValue().equals(layout)) {
        return entry.getKey();
      }
    }
    // A well-formed tag for a layout that is not registered here also gives 0.
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Defers to BR, so for example 10 gives "item", while an id with no name there, such as 3,
    // gives null.
    return BR.nameOf(localId);
  }

  /** The binding class name registered for a layout, or null. */
  public static String bindingClassOf(String layout) {
    // Returns null for names not registered here. The name is matched exactly, without the
    // "layout/" prefix or the "_0" suffix.
    return BINDING_CLASSES.get(layout);
  }

  /** The names of every layout registered here. */
  public static java.util.Set<String> layoutNames() {
    // Returns the map's own key view, not a copy. It always reflects the registered layouts, and
    // removing a name from it also drops that layout's class name.
    return BINDING_CLASSES.keySet();
  }
}
