/*
 * Binds the presentation module's 47 tagged layouts to their binding classes for the data-binding
 * library, and maps each root tag back to its layout id. getDataBinder turns a layout id into a
 * local number from 1 to 47 through INTERNAL_LAYOUT_ID_LOOKUP, checks the root view's tag, and
 * builds the binding named in that case. TAG_TO_LAYOUT runs the other way, for getLayoutId. Both
 * tables and the switch must list the same layouts with the same tag text, so adding or removing a
 * layout touches three places. collectDependencies returns two further mappers, both created
 * directly.
 */
package lt.evtaro.presentationlib;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ui.binding.WifiInfoBinding;
import ui.binding.TextInputBinding;
import ui.binding.SyncCardBinding;
import ui.binding.OrgUserBinding;
import ui.binding.FragmentHostBinding;
import ui.binding.FragmentContainerBinding;
import ui.binding.TextViewBinding;
import ui.binding.InputValueBinding;
import ui.binding.GuidelineImageBinding;
import ui.binding.SyncStatusBinding;
import ui.binding.ModelTextBinding;
import ui.binding.SearchToolbarBinding;
import ui.binding.ItemTitleBinding;
import ui.binding.DateFilterBinding;
import ui.binding.SignalDetailBinding;
import ui.binding.SignalStatusBinding;
import ui.binding.WifiLogBinding;
import ui.binding.InputFrameBinding;
import ui.binding.CheckBoxBinding;
import ui.binding.ApproxAddressBinding;
import ui.binding.FiltersBinding;
import ui.binding.DateTimeInputBinding;
import ui.binding.PickerListBinding;
import ui.binding.InputGroupsBinding;
import ui.binding.SecondTextInputBinding;
import ui.binding.UpdateStatusBinding;
import ui.binding.ModelInputFieldBinding;
import ui.binding.CardPickerBinding;
import ui.binding.ConstraintCardBinding;
import ui.binding.IconValueBinding;
import ui.binding.ListSelectionBindingImpl;
import ui.binding.ProgressFormBinding;
import ui.binding.GuidelineOutlineBinding;
import ui.binding.TextInputFieldBinding;
import ui.binding.PersonItemBinding;
import ui.binding.MainScreenBinding;
import ui.binding.CheckBoxItemBinding;
import ui.binding.LoadingBarBinding;
import ui.binding.ListScreenBinding;
import ui.binding.TextFieldBinding;
import ui.binding.QuantityPickerBinding;
import ui.binding.NavDrawerBindingImpl;
import ui.binding.TextInputBindingImpl;
import ui.binding.InputFieldBinding;
import ui.binding.CardItemBindingImpl;
import ui.binding.BottomNavBindingImpl;
import ui.binding.PickerInputBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Numbered in alphabetical order of the layout names: 1 to 2 are activity_*, 3 to 7 dialog_*, 8
   * to 17 fragment_*, 18 to 35 item_* and 36 to 47 view_*. The code only needs the values to be
   * distinct and above zero, so adding a new layout as 48 leaves every other number unchanged.
   */
  private static final int LAYOUT_ACTIVITYLICENSEBUBBLENOTIFICATION = 1;

  private static final int LAYOUT_ACTIVITYMAINBASE = 2;

  /**
   * The binding classes chosen for the dialog layouts in the switch do not follow the layout
   * names. The switch, not the names, is where each pairing is recorded.
   */
  private static final int LAYOUT_DIALOGBARCODEINPUT = 3;

  private static final int LAYOUT_DIALOGDATEFILTER = 4;

  private static final int LAYOUT_DIALOGINPUT = 5;

  private static final int LAYOUT_DIALOGLOCATIONINFO = 6;

  private static final int LAYOUT_DIALOGSYNCCONFLIT = 7;

  private static final int LAYOUT_FRAGMENTABOUT = 8;

  private static final int LAYOUT_FRAGMENTFORM = 9;

  private static final int LAYOUT_FRAGMENTFORMGROUPEDBASE = 10;

  private static final int LAYOUT_FRAGMENTINFOBASE = 11;

  private static final int LAYOUT_FRAGMENTLISTBASE = 12;

  private static final int LAYOUT_FRAGMENTMAINBASE = 13;

  private static final int LAYOUT_FRAGMENTNAVBARBASE = 14;

  private static final int LAYOUT_FRAGMENTPING = 15;

  private static final int LAYOUT_FRAGMENTSETTINGS = 16;

  private static final int LAYOUT_FRAGMENTSYNC = 17;

  /**
   * The item range holds two families, item_form_input_* (19 to 24) and item_input_* (25 to 29).
   * They overlap in topic but keep separate numbers and separate binding classes.
   */
  private static final int LAYOUT_ITEMDIFFERENCES = 18;

  private static final int LAYOUT_ITEMFORMINPUTCHECKBOX = 19;

  private static final int LAYOUT_ITEMFORMINPUTDATETIME = 20;

  private static final int LAYOUT_ITEMFORMINPUTGPS = 21;

  private static final int LAYOUT_ITEMFORMINPUTGROUP = 22;

  private static final int LAYOUT_ITEMFORMINPUTLIST = 23;

  private static final int LAYOUT_ITEMFORMINPUTTEXT = 24;

  private static final int LAYOUT_ITEMINPUTCHECKBOX = 25;

  private static final int LAYOUT_ITEMINPUTGPS = 26;

  private static final int LAYOUT_ITEMINPUTLISTSELECTION = 27;

  private static final int LAYOUT_ITEMINPUTNOTE = 28;

  private static final int LAYOUT_ITEMINPUTTEXTINPUT = 29;

  private static final int LAYOUT_ITEMLISTGROUP = 30;

  private static final int LAYOUT_ITEMMAINMENU = 31;

  private static final int LAYOUT_ITEMMODELBASE = 32;

  private static final int LAYOUT_ITEMSYNCMESSAGE = 33;

  private static final int LAYOUT_ITEMWIFIINFO = 34;

  private static final int LAYOUT_ITEMWIFILOG = 35;

  /**
   * The view_* constants end the range at 47. That is also the capacity given to
   * INTERNAL_LAYOUT_ID_LOOKUP and the number of cases in getDataBinder.
   */
  private static final int LAYOUT_VIEWCHIPFILTER = 36;

  private static final int LAYOUT_VIEWFORMCONTAINER = 37;

  private static final int LAYOUT_VIEWFORMINPUTLIST = 38;

  private static final int LAYOUT_VIEWICONEDTEXT = 39;

  private static final int LAYOUT_VIEWLABELVALUE = 40;

  private static final int LAYOUT_VIEWNAVHEADER = 41;

  private static final int LAYOUT_VIEWPROGRESSFRAME = 42;

  private static final int LAYOUT_VIEWQUANTITYCONTROLS = 43;

  private static final int LAYOUT_VIEWSELECTION = 44;

  private static final int LAYOUT_VIEWSYNCSTATUS = 45;

  private static final int LAYOUT_VIEWTEXTINPUT = 46;

  private static final int LAYOUT_VIEWTOOLBAR = 47;

  /**
   * Filled by the static block below when the class initialises. The capacity of 47 is only a
   * starting size; SparseIntArray grows if more puts are added.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(47);

  static {
    // Keys come from lt.evtaro.dagosmanager.R, so the ids must match the resource table actually used
    // to inflate these views. A key that is put twice keeps only the last value.
    INTERNAL_LAYOUT_ID_LOOKUP.put(lt.evtaro.dagosmanager.R.layout.activity_license_bubble_notification, LAYOUT_ACTIVITYLICENSEBUBBLENOTIFICATION);
    // Each put pairs a layout id with the constant for the same name. Pairing an id with the wrong
    // constant would send that layout to another case, whose tag check would then throw
    // IllegalArgumentException on every inflate.
    INTERNAL_LAYOUT_ID_LOOKUP.put(lt.evtaro.dagosmanager.R.layout.activity_main_base, LAYOUT_ACTIVITYMAINBASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(lt.evtaro.dagosmanager.R.layout.dialog_barcode_input, LAYOUT_DIALOGBARCODEINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(lt.evtaro.dagosmanager.R.layout.dialog_date_filter, LAYOUT_DIALOGDATEFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(lt.evtaro.dagosmanager.R.layout.dialog_input, LAYOUT_DIALOGINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(lt.evtaro.dagosmanager.R.layout.dialog_location_info, LAYOUT_DIALOGLOCATIONINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(lt.evtaro.dagosmanager.R.layout.dialog_sync_conflit, LAYOUT_DIALOGSYNCCONFLIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(lt.evtaro.dagosmanager.R.layout.fragment_about, LAYOUT_FRAGMENTABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(lt.evtaro.dagosmanager.R.layout.fragment_form, LAYOUT_FRAGMENTFORM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(lt.evtaro.dagosmanager.R.layout.fragment_form_grouped_base, LAYOUT_FRAGMENTFORMGROUPEDBASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(lt.evtaro.dagosmanager.R.layout.fragment_info_base, LAYOUT_FRAGMENTINFOBASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(lt.evtaro.dagosmanager.R.layout.fragment_list_base, LAYOUT_FRAGMENTLISTBASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(lt.evtaro.dagosmanager.R.layout.fragment_main_base, LAYOUT_FRAGMENTMAINBASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(lt.evtaro.dagosmanager.R.layout.fragment_navbar_base, LAYOUT_FRAGMENTNAVBARBASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(lt.evtaro.dagosmanager.R.layout.fragment_ping, LAYOUT_FRAGMENTPING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(lt.evtaro.dagosmanager.R.layout.fragment_settings, LAYOUT_FRAGMENTSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(lt.evtaro.dagosmanager.R.layout.fragment_sync, LAYOUT_FRAGMENTSYNC);
    // The puts follow the same order as the constants, so a missing or doubled entry shows up as a
    // gap in the sequence 18, 19, 20 and so on.
    INTERNAL_LAYOUT_ID_LOOKUP.put(lt.evtaro.dagosmanager.R.layout.item_differences, LAYOUT_ITEMDIFFERENCES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(lt.evtaro.dagosmanager.R.layout.item_form_input_checkbox, LAYOUT_ITEMFORMINPUTCHECKBOX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(lt.evtaro.dagosmanager.R.layout.item_form_input_date_time, LAYOUT_ITEMFORMINPUTDATETIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(lt.evtaro.dagosmanager.R.layout.item_form_input_gps, LAYOUT_ITEMFORMINPUTGPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(lt.evtaro.dagosmanager.R.layout.item_form_input_group, LAYOUT_ITEMFORMINPUTGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(lt.evtaro.dagosmanager.R.layout.item_form_input_list, LAYOUT_ITEMFORMINPUTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(lt.evtaro.dagosmanager.R.layout.item_form_input_text, LAYOUT_ITEMFORMINPUTTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(lt.evtaro.dagosmanager.R.layout.item_input_check_box, LAYOUT_ITEMINPUTCHECKBOX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(lt.evtaro.dagosmanager.R.layout.item_input_gps, LAYOUT_ITEMINPUTGPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(lt.evtaro.dagosmanager.R.layout.item_input_list_selection, LAYOUT_ITEMINPUTLISTSELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(lt.evtaro.dagosmanager.R.layout.item_input_note, LAYOUT_ITEMINPUTNOTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(lt.evtaro.dagosmanager.R.layout.item_input_text_input, LAYOUT_ITEMINPUTTEXTINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(lt.evtaro.dagosmanager.R.layout.item_list_group, LAYOUT_ITEMLISTGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(lt.evtaro.dagosmanager.R.layout.item_main_menu, LAYOUT_ITEMMAINMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(lt.evtaro.dagosmanager.R.layout.item_model_base, LAYOUT_ITEMMODELBASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(lt.evtaro.dagosmanager.R.layout.item_sync_message, LAYOUT_ITEMSYNCMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(lt.evtaro.dagosmanager.R.layout.item_wifi_info, LAYOUT_ITEMWIFIINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(lt.evtaro.dagosmanager.R.layout.item_wifi_log, LAYOUT_ITEMWIFILOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(lt.evtaro.dagosmanager.R.layout.view_chip_filter, LAYOUT_VIEWCHIPFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(lt.evtaro.dagosmanager.R.layout.view_form_container, LAYOUT_VIEWFORMCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(lt.evtaro.dagosmanager.R.layout.view_form_input_list, LAYOUT_VIEWFORMINPUTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(lt.evtaro.dagosmanager.R.layout.view_iconed_text, LAYOUT_VIEWICONEDTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(lt.evtaro.dagosmanager.R.layout.view_label_value, LAYOUT_VIEWLABELVALUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(lt.evtaro.dagosmanager.R.layout.view_nav_header, LAYOUT_VIEWNAVHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(lt.evtaro.dagosmanager.R.layout.view_progress_frame, LAYOUT_VIEWPROGRESSFRAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(lt.evtaro.dagosmanager.R.layout.view_quantity_controls, LAYOUT_VIEWQUANTITYCONTROLS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(lt.evtaro.dagosmanager.R.layout.view_selection, LAYOUT_VIEWSELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(lt.evtaro.dagosmanager.R.layout.view_sync_status, LAYOUT_VIEWSYNCSTATUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(lt.evtaro.dagosmanager.R.layout.view_text_input, LAYOUT_VIEWTEXTINPUT);
    // This is the last put, with value 47. The block runs once, when the class initialises, so the
    // table is complete before getDataBinder can read it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(lt.evtaro.dagosmanager.R.layout.view_toolbar, LAYOUT_VIEWTOOLBAR);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Both mappers are created directly, so both classes must be on the classpath. Unlike the
    // other two mappers here, this one loads nothing by name. The capacity of 2 matches the two
    // adds exactly.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new lt.evtaro.datalib.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // Example: fragment_sync's id gives 17, so case LAYOUT_FRAGMENTSYNC runs, and with tag
    // "layout/fragment_sync_0" it returns a SyncStatusBinding. An id absent from the lookup gives
    // 0 and skips straight to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for known ids, so a known id requires a non-null view. A null tag
      // throws RuntimeException before any case runs. A non-null tag with the wrong text gets past
      // this point and throws inside its case.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every value from 1 to 47 has a case, and each case returns or throws. So no default is
      // needed, and no case falls through into the next one.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYLICENSEBUBBLENOTIFICATION: {
          // equals is called on the literal, so the check cannot itself throw. Any tag object,
          // String or not, that is not exactly this text goes to the throw below.
          if ("layout/activity_license_bubble_notification_0".equals(tag)) {
            return new OrgUserBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_license_bubble_notification is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAINBASE: {
          if ("layout/activity_main_base_0".equals(tag)) {
            return new FragmentHostBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_main_base is invalid. Received: " + tag);
        }
        // Example of the guard: a view tagged "layout/dialog_input_0" passed with
        // dialog_barcode_input's id throws IllegalArgumentException, with a message ending in
        // "Received: layout/dialog_input_0".
        case  LAYOUT_DIALOGBARCODEINPUT: {
          if ("layout/dialog_barcode_input_0".equals(tag)) {
            return new PickerInputBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_barcode_input is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGDATEFILTER: {
          if ("layout/dialog_date_filter_0".equals(tag)) {
            return new DateFilterBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_date_filter is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGINPUT: {
          if ("layout/dialog_input_0".equals(tag)) {
            return new InputFrameBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_input is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLOCATIONINFO: {
          if ("layout/dialog_location_info_0".equals(tag)) {
            return new ApproxAddressBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_location_info is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSYNCCONFLIT: {
          if ("layout/dialog_sync_conflit_0".equals(tag)) {
            return new PickerListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_sync_conflit is invalid. Received: " + tag);
        }
        // Cases 8 to 17 handle the fragment_* layouts in the same pattern. Each message names its
        // layout, so a failed inflate can be traced back to its case.
        case  LAYOUT_FRAGMENTABOUT: {
          if ("layout/fragment_about_0".equals(tag)) {
            return new UpdateStatusBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_about is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFORM: {
          if ("layout/fragment_form_0".equals(tag)) {
            return new ConstraintCardBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_form is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFORMGROUPEDBASE: {
          if ("layout/fragment_form_grouped_base_0".equals(tag)) {
            return new ProgressFormBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_form_grouped_base is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINFOBASE: {
          if ("layout/fragment_info_base_0".equals(tag)) {
            return new MainScreenBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_info_base is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLISTBASE: {
          if ("layout/fragment_list_base_0".equals(tag)) {
            return new ListScreenBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_list_base is invalid. Received: " + tag);
        }
        // Cases 13 and 14 return two of the classes imported with an Impl suffix. The caller still
        // sees only a ViewDataBinding, so code that needs the specific class must cast.
        case  LAYOUT_FRAGMENTMAINBASE: {
          if ("layout/fragment_main_base_0".equals(tag)) {
            return new NavDrawerBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_main_base is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNAVBARBASE: {
          if ("layout/fragment_navbar_base_0".equals(tag)) {
            return new BottomNavBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_navbar_base is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPING: {
          if ("layout/fragment_ping_0".equals(tag)) {
            return new WifiInfoBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ping is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTINGS: {
          if ("layout/fragment_settings_0".equals(tag)) {
            return new FragmentContainerBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSYNC: {
          if ("layout/fragment_sync_0".equals(tag)) {
            return new SyncStatusBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sync is invalid. Received: " + tag);
        }
        // The item cases run from 18 to 35. Each compares only its own layout's tag, so two item
        // layouts that share a binding class would still need two cases.
        case  LAYOUT_ITEMDIFFERENCES: {
          if ("layout/item_differences_0".equals(tag)) {
            return new SignalDetailBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_differences is invalid. Received: " + tag);
        }
        // item_form_input_checkbox and item_input_check_box are two separate layouts with two
        // separate bindings, CheckBoxBinding and CheckBoxItemBinding. Do not merge their cases.
        case  LAYOUT_ITEMFORMINPUTCHECKBOX: {
          if ("layout/item_form_input_checkbox_0".equals(tag)) {
            return new CheckBoxBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_form_input_checkbox is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFORMINPUTDATETIME: {
          if ("layout/item_form_input_date_time_0".equals(tag)) {
            return new DateTimeInputBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_form_input_date_time is invalid. Received: " + tag);
        }
        // item_form_input_gps (21) and item_input_gps (26) are separate layouts bound to
        // SecondTextInputBinding and TextFieldBinding. Like the checkbox pair noted above, their
        // cases stay separate.
        case  LAYOUT_ITEMFORMINPUTGPS: {
          if ("layout/item_form_input_gps_0".equals(tag)) {
            return new SecondTextInputBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_form_input_gps is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFORMINPUTGROUP: {
          if ("layout/item_form_input_group_0".equals(tag)) {
            return new CardPickerBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_form_input_group is invalid. Received: " + tag);
        }
        // Case 23 pairs item_form_input_list with ListSelectionBindingImpl, and case 27 pairs
        // item_input_list_selection with TextInputBindingImpl. Trace a layout through its case,
        // because the binding names do not follow the layout names.
        case  LAYOUT_ITEMFORMINPUTLIST: {
          if ("layout/item_form_input_list_0".equals(tag)) {
            return new ListSelectionBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_form_input_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFORMINPUTTEXT: {
          if ("layout/item_form_input_text_0".equals(tag)) {
            return new TextInputFieldBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_form_input_text is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMINPUTCHECKBOX: {
          if ("layout/item_input_check_box_0".equals(tag)) {
            return new CheckBoxItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_input_check_box is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMINPUTGPS: {
          if ("layout/item_input_gps_0".equals(tag)) {
            return new TextFieldBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_input_gps is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMINPUTLISTSELECTION: {
          if ("layout/item_input_list_selection_0".equals(tag)) {
            return new TextInputBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_input_list_selection is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMINPUTNOTE: {
          if ("layout/item_input_note_0".equals(tag)) {
            return new InputFieldBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_input_note is invalid. Received: " + tag);
        }
        // Cases 24, 27 and 29 return TextInputFieldBinding, TextInputBindingImpl and
        // TextInputBinding. These are three separate imported classes, so changing one case leaves
        // the other two untouched.
        case  LAYOUT_ITEMINPUTTEXTINPUT: {
          if ("layout/item_input_text_input_0".equals(tag)) {
            return new TextInputBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_input_text_input is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLISTGROUP: {
          if ("layout/item_list_group_0".equals(tag)) {
            return new TextViewBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_list_group is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMAINMENU: {
          if ("layout/item_main_menu_0".equals(tag)) {
            return new GuidelineImageBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_main_menu is invalid. Received: " + tag);
        }
        // Example: item_model_base's id gives 32, and tag "layout/item_model_base_0" yields a
        // ModelTextBinding. The same view with a null tag would already have thrown
        // RuntimeException before the switch.
        case  LAYOUT_ITEMMODELBASE: {
          if ("layout/item_model_base_0".equals(tag)) {
            return new ModelTextBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_model_base is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSYNCMESSAGE: {
          if ("layout/item_sync_message_0".equals(tag)) {
            return new ItemTitleBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_sync_message is invalid. Received: " + tag);
        }
        // item_wifi_info (34) returns SignalStatusBinding. WifiInfoBinding comes from case 15,
        // fragment_ping, so searching by binding name lands on a different case.
        case  LAYOUT_ITEMWIFIINFO: {
          if ("layout/item_wifi_info_0".equals(tag)) {
            return new SignalStatusBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_wifi_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMWIFILOG: {
          if ("layout/item_wifi_log_0".equals(tag)) {
            return new WifiLogBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_wifi_log is invalid. Received: " + tag);
        }
        // The view_* cases 36 to 47 end the switch in the same pattern. LAYOUT_VIEWTOOLBAR, at 47,
        // is the highest value the lookup can return.
        case  LAYOUT_VIEWCHIPFILTER: {
          if ("layout/view_chip_filter_0".equals(tag)) {
            return new FiltersBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_chip_filter is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWFORMCONTAINER: {
          if ("layout/view_form_container_0".equals(tag)) {
            return new InputGroupsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_form_container is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWFORMINPUTLIST: {
          if ("layout/view_form_input_list_0".equals(tag)) {
            return new ModelInputFieldBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_form_input_list is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWICONEDTEXT: {
          if ("layout/view_iconed_text_0".equals(tag)) {
            return new IconValueBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_iconed_text is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWLABELVALUE: {
          if ("layout/view_label_value_0".equals(tag)) {
            return new GuidelineOutlineBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_label_value is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWNAVHEADER: {
          if ("layout/view_nav_header_0".equals(tag)) {
            return new PersonItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_nav_header is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWPROGRESSFRAME: {
          if ("layout/view_progress_frame_0".equals(tag)) {
            return new LoadingBarBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_progress_frame is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWQUANTITYCONTROLS: {
          if ("layout/view_quantity_controls_0".equals(tag)) {
            return new QuantityPickerBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_quantity_controls is invalid. Received: " + tag);
        }
        // view_selection (44) returns CardItemBindingImpl. Together with cases 13, 14, 23 and 27,
        // that makes five Impl classes among the 47 results.
        case  LAYOUT_VIEWSELECTION: {
          if ("layout/view_selection_0".equals(tag)) {
            return new CardItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_selection is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWSYNCSTATUS: {
          if ("layout/view_sync_status_0".equals(tag)) {
            return new SyncCardBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_sync_status is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWTEXTINPUT: {
          if ("layout/view_text_input_0".equals(tag)) {
            return new InputValueBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_text_input is invalid. Received: " + tag);
        }
        // This is the last case. The lookup never yields a value above 47, so every non-zero
        // result has a case.
        case  LAYOUT_VIEWTOOLBAR: {
          if ("layout/view_toolbar_0".equals(tag)) {
            return new SearchToolbarBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_toolbar is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in the lookup. Returning null instead of throwing
    // lets a caller that holds several mappers move on to the next one.
    return null;
  }

  /**
   * Returns null for a null or empty array, and for an id missing from the lookup, without reading
   * any view. Only after both guards pass is views[0]'s tag read, so views[0] must be non-null for
   * a known id.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int localizedLayoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    if(INTERNAL_LAYOUT_ID_LOOKUP.get(localizedLayoutId) <= 0) {
      return null;
    }

    // A known id whose first view has no tag throws RuntimeException. Every path through this
    // method that does not throw ends in null.
    final Object tag = views[0].getTag();
    if(tag == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  /** Layout tag ("layout/<name>_0") to layout id, for DataBindingUtil.getLayoutId. */
  private static final java.util.HashMap<String, Integer> TAG_TO_LAYOUT = new java.util.HashMap<String, Integer>();

  static {
    // Holds the same 47 layouts as INTERNAL_LAYOUT_ID_LOOKUP, in the same order, keyed by the
    // exact strings the switch compares. If a key is spelled differently from its case,
    // getLayoutId returns 0 for a tag that getDataBinder accepts.
    TAG_TO_LAYOUT.put("layout/activity_license_bubble_notification_0", lt.evtaro.dagosmanager.R.layout.activity_license_bubble_notification);
    TAG_TO_LAYOUT.put("layout/activity_main_base_0", lt.evtaro.dagosmanager.R.layout.activity_main_base);
    TAG_TO_LAYOUT.put("layout/dialog_barcode_input_0", lt.evtaro.dagosmanager.R.layout.dialog_barcode_input);
    TAG_TO_LAYOUT.put("layout/dialog_date_filter_0", lt.evtaro.dagosmanager.R.layout.dialog_date_filter);
    TAG_TO_LAYOUT.put("layout/dialog_input_0", lt.evtaro.dagosmanager.R.layout.dialog_input);
    TAG_TO_LAYOUT.put("layout/dialog_location_info_0", lt.evtaro.dagosmanager.R.layout.dialog_location_info);
    TAG_TO_LAYOUT.put("layout/dialog_sync_conflit_0", lt.evtaro.dagosmanager.R.layout.dialog_sync_conflit);
    TAG_TO_LAYOUT.put("layout/fragment_about_0", lt.evtaro.dagosmanager.R.layout.fragment_about);
    TAG_TO_LAYOUT.put("layout/fragment_form_0", lt.evtaro.dagosmanager.R.layout.fragment_form);
    TAG_TO_LAYOUT.put("layout/fragment_form_grouped_base_0", lt.evtaro.dagosmanager.R.layout.fragment_form_grouped_base);
    TAG_TO_LAYOUT.put("layout/fragment_info_base_0", lt.evtaro.dagosmanager.R.layout.fragment_info_base);
    TAG_TO_LAYOUT.put("layout/fragment_list_base_0", lt.evtaro.dagosmanager.R.layout.fragment_list_base);
    TAG_TO_LAYOUT.put("layout/fragment_main_base_0", lt.evtaro.dagosmanager.R.layout.fragment_main_base);
    TAG_TO_LAYOUT.put("layout/fragment_navbar_base_0", lt.evtaro.dagosmanager.R.layout.fragment_navbar_base);
    TAG_TO_LAYOUT.put("layout/fragment_ping_0", lt.evtaro.dagosmanager.R.layout.fragment_ping);
    TAG_TO_LAYOUT.put("layout/fragment_settings_0", lt.evtaro.dagosmanager.R.layout.fragment_settings);
    TAG_TO_LAYOUT.put("layout/fragment_sync_0", lt.evtaro.dagosmanager.R.layout.fragment_sync);
    TAG_TO_LAYOUT.put("layout/item_differences_0", lt.evtaro.dagosmanager.R.layout.item_differences);
    TAG_TO_LAYOUT.put("layout/item_form_input_checkbox_0", lt.evtaro.dagosmanager.R.layout.item_form_input_checkbox);
    TAG_TO_LAYOUT.put("layout/item_form_input_date_time_0", lt.evtaro.dagosmanager.R.layout.item_form_input_date_time);
    TAG_TO_LAYOUT.put("layout/item_form_input_gps_0", lt.evtaro.dagosmanager.R.layout.item_form_input_gps);
    TAG_TO_LAYOUT.put("layout/item_form_input_group_0", lt.evtaro.dagosmanager.R.layout.item_form_input_group);
    TAG_TO_LAYOUT.put("layout/item_form_input_list_0", lt.evtaro.dagosmanager.R.layout.item_form_input_list);
    TAG_TO_LAYOUT.put("layout/item_form_input_text_0", lt.evtaro.dagosmanager.R.layout.item_form_input_text);
    // This key keeps the underscore in check_box, while item_form_input_checkbox above does not.
    // Each key must match its layout name as written, letter for letter.
    TAG_TO_LAYOUT.put("layout/item_input_check_box_0", lt.evtaro.dagosmanager.R.layout.item_input_check_box);
    TAG_TO_LAYOUT.put("layout/item_input_gps_0", lt.evtaro.dagosmanager.R.layout.item_input_gps);
    TAG_TO_LAYOUT.put("layout/item_input_list_selection_0", lt.evtaro.dagosmanager.R.layout.item_input_list_selection);
    TAG_TO_LAYOUT.put("layout/item_input_note_0", lt.evtaro.dagosmanager.R.layout.item_input_note);
    TAG_TO_LAYOUT.put("layout/item_input_text_input_0", lt.evtaro.dagosmanager.R.layout.item_input_text_input);
    TAG_TO_LAYOUT.put("layout/item_list_group_0", lt.evtaro.dagosmanager.R.layout.item_list_group);
    TAG_TO_LAYOUT.put("layout/item_main_menu_0", lt.evtaro.dagosmanager.R.layout.item_main_menu);
    TAG_TO_LAYOUT.put("layout/item_model_base_0", lt.evtaro.dagosmanager.R.layout.item_model_base);
    TAG_TO_LAYOUT.put("layout/item_sync_message_0", lt.evtaro.dagosmanager.R.layout.item_sync_message);
    TAG_TO_LAYOUT.put("layout/item_wifi_info_0", lt.evtaro.dagosmanager.R.layout.item_wifi_info);
    TAG_TO_LAYOUT.put("layout/item_wifi_log_0", lt.evtaro.dagosmanager.R.layout.item_wifi_log);
    TAG_TO_LAYOUT.put("layout/view_chip_filter_0", lt.evtaro.dagosmanager.R.layout.view_chip_filter);
    TAG_TO_LAYOUT.put("layout/view_form_container_0", lt.evtaro.dagosmanager.R.layout.view_form_container);
    TAG_TO_LAYOUT.put("layout/view_form_input_list_0", lt.evtaro.dagosmanager.R.layout.view_form_input_list);
    TAG_TO_LAYOUT.put("layout/view_iconed_text_0", lt.evtaro.dagosmanager.R.layout.view_iconed_text);
    TAG_TO_LAYOUT.put("layout/view_label_value_0", lt.evtaro.dagosmanager.R.layout.view_label_value);
    TAG_TO_LAYOUT.put("layout/view_nav_header_0", lt.evtaro.dagosmanager.R.layout.view_nav_header);
    TAG_TO_LAYOUT.put("layout/view_progress_frame_0", lt.evtaro.dagosmanager.R.layout.view_progress_frame);
    TAG_TO_LAYOUT.put("layout/view_quantity_controls_0", lt.evtaro.dagosmanager.R.layout.view_quantity_controls);
    TAG_TO_LAYOUT.put("layout/view_selection_0", lt.evtaro.dagosmanager.R.layout.view_selection);
    TAG_TO_LAYOUT.put("layout/view_sync_status_0", lt.evtaro.dagosmanager.R.layout.view_sync_status);
    TAG_TO_LAYOUT.put("layout/view_text_input_0", lt.evtaro.dagosmanager.R.layout.view_text_input);
    TAG_TO_LAYOUT.put("layout/view_toolbar_0", lt.evtaro.dagosmanager.R.layout.view_toolbar);
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before the map is read, and an unknown tag also returns 0, so callers
    // cannot tell the two apart. Example: "layout/view_toolbar_0" gives the view_toolbar layout
    // id.
    if (tag == null) {
      return 0;
    }
    Integer id = TAG_TO_LAYOUT.get(tag);
    // Unboxing happens only on a hit; a miss gives null, which is turned into 0 here instead of
    // throwing.
    return id == null ? 0 : id;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Passes the id unchanged to nameOf in lt.evtaro.dagosmanager's BR, the same call the other
    // two mappers make, and returns its result as is.
    return lt.evtaro.dagosmanager.BR.nameOf(localId);
  }
}
