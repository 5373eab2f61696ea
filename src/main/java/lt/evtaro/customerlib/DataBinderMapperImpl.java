/*
 * Maps this module's eleven layouts to their data binding classes. A layout id is first looked up
 * in layoutIds to get an index. The root view's tag, of the form "layout/<name>_0", must then
 * match that layout before its binding class is built, so a root carrying any other tag is
 * rejected. Layouts not in the table return null, and collectDependencies lists the library
 * mappers that cover other layouts. getLayoutId and convertBrIdToString serve the reverse lookups,
 * from tag to layout id and from binding property id to name.
 */
package lt.evtaro.customerlib;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.customer.ButtonBindingImpl;
import app.customer.CallContactBinding;
import app.customer.CallFormBinding;
import app.customer.CallLogFormBinding;
import app.customer.CallLogItemBinding;
import app.customer.ContactItemBinding;
import app.customer.CustomerInfoBindingImpl;
import app.customer.CustomerListBindingImpl;
import app.customer.DebtBindingImpl;
import app.customer.ReminderBindingImpl;
import app.customer.ValueBindingImpl;

import java.util.ArrayList;
import java.util.List;

import lt.evtaro.dagosmanager.R;

import strings.StringConcat;

public class DataBinderMapperImpl extends DataBinderMapper {
    // Layout resource id to the index of its binding class
    public static final SparseIntArray layoutIds = new SparseIntArray(11);

    static {
        // Indexes run from 1 to 11 and must match the switch cases in getDataBinder. Adding a
        // layout takes an entry here, a case there and a matching TAG_TO_LAYOUT entry.
        layoutIds.put(R.layout.activity_call_form, 1);
        layoutIds.put(R.layout.fragment_cl_call_log_form, 2);
        layoutIds.put(R.layout.item_cl_call_contact, 3);
        layoutIds.put(R.layout.item_cl_call_log, 4);
        layoutIds.put(R.layout.item_cl_contact, 5);
        layoutIds.put(R.layout.item_cl_customer_info, 6);
        layoutIds.put(R.layout.item_cl_customer_list, 7);
        layoutIds.put(R.layout.item_cl_customer_reminder, 8);
        layoutIds.put(R.layout.item_cl_debt, 9);
        layoutIds.put(R.layout.item_cl_form_list_selection, 10);
        layoutIds.put(R.layout.view_call_log_list_header, 11);
    }

    @Override // androidx.databinding.DataBinderMapper
    public List<DataBinderMapper> collectDependencies() {
        // The four mappers returned here belong to the binding base adapters and the data, map and
        // presentation libraries. The binding runtime consults them for layouts this mapper does
        // not list.
        List<DataBinderMapper> arrayList = new ArrayList<>(4);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        arrayList.add(new lt.evtaro.datalib.DataBinderMapperImpl());
        arrayList.add(new lt.evtaro.maplib.DataBinderMapperImpl());
        arrayList.add(new lt.evtaro.presentationlib.DataBinderMapperImpl());
        return arrayList;
    }

    @Override // androidx.databinding.DataBinderMapper
    public ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View view, int layoutId) {
        // SparseIntArray.get returns 0 for a missing key, and 0 is never used as an index. A
        // positive index therefore means the layout belongs here; an unknown layout gives 0 and
        // falls through to null.
        int index = layoutIds.get(layoutId);
        if (index > 0) {
            // The binding must check the tag written on the inflated root. A known layout whose
            // root has no tag throws, rather than returning null as an unknown layout does.
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (index) {
                case 1:
                    // Each case accepts only the _0 tag of its own layout. Any other tag on a
                    // known layout throws IllegalArgumentException naming the layout and the tag
                    // received.
                    if ("layout/activity_call_form_0".equals(tag)) {
                        return new CallFormBinding(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringConcat.concat("The tag for activity_call_form is invalid. Received: ", tag));
                case 2:
                    if ("layout/fragment_cl_call_log_form_0".equals(tag)) {
                        return new CallLogFormBinding(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringConcat.concat("The tag for fragment_cl_call_log_form is invalid. Received: ", tag));
                case 3:
                    if ("layout/item_cl_call_contact_0".equals(tag)) {
                        return new CallContactBinding(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringConcat.concat("The tag for item_cl_call_contact is invalid. Received: ", tag));
                case 4:
                    if ("layout/item_cl_call_log_0".equals(tag)) {
                        return new CallLogItemBinding(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringConcat.concat("The tag for item_cl_call_log is invalid. Received: ", tag));
                case 5:
                    if ("layout/item_cl_contact_0".equals(tag)) {
                        return new ContactItemBinding(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringConcat.concat("The tag for item_cl_contact is invalid. Received: ", tag));
                case 6:
                    if ("layout/item_cl_customer_info_0".equals(tag)) {
                        return new CustomerInfoBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringConcat.concat("The tag for item_cl_customer_info is invalid. Received: ", tag));
                case 7:
                    if ("layout/item_cl_customer_list_0".equals(tag)) {
                        return new CustomerListBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringConcat.concat("The tag for item_cl_customer_list is invalid. Received: ", tag));
                case 8:
                    if ("layout/item_cl_customer_reminder_0".equals(tag)) {
                        return new ReminderBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringConcat.concat("The tag for item_cl_customer_reminder is invalid. Received: ", tag));
                case 9:
                    if ("layout/item_cl_debt_0".equals(tag)) {
                        return new DebtBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringConcat.concat("The tag for item_cl_debt is invalid. Received: ", tag));
                case 10:
                    if ("layout/item_cl_form_list_selection_0".equals(tag)) {
                        return new ValueBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringConcat.concat("The tag for item_cl_form_list_selection is invalid. Received: ", tag));
                case 11:
                    if ("layout/view_call_log_list_header_0".equals(tag)) {
                        return new ButtonBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringConcat.concat("The tag for view_call_log_list_header is invalid. Received: ", tag));
            }
        }
        // Reached only for layout ids missing from layoutIds, because every known index either
        // returns a binding or throws.
        return null;
    }

    @Override // androidx.databinding.DataBinderMapper
    public ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View[] viewArr, int layoutId) {
        // For several root views only the first root's tag is checked. None of these layouts has a
        // multi-root binding here, so the method returns null even for a known layout.
        if (viewArr != null && viewArr.length != 0 && layoutIds.get(layoutId) > 0) {
            Object tag = viewArr[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

  /** Layout tag ("layout/<name>_0") to layout id, for DataBindingUtil.getLayoutId. */
  private static final java.util.HashMap<String, Integer> TAG_TO_LAYOUT = new java.util.HashMap<String, Integer>();

  static {
    // Holds the same eleven layouts as layoutIds, keyed by tag instead, so the two tables must
    // change together.
    TAG_TO_LAYOUT.put("layout/activity_call_form_0", lt.evtaro.dagosmanager.R.layout.activity_call_form);
    TAG_TO_LAYOUT.put("layout/fragment_cl_call_log_form_0", lt.evtaro.dagosmanager.R.layout.fragment_cl_call_log_form);
    TAG_TO_LAYOUT.put("layout/item_cl_call_contact_0", lt.evtaro.dagosmanager.R.layout.item_cl_call_contact);
    TAG_TO_LAYOUT.put("layout/item_cl_call_log_0", lt.evtaro.dagosmanager.R.layout.item_cl_call_log);
    TAG_TO_LAYOUT.put("layout/item_cl_contact_0", lt.evtaro.dagosmanager.R.layout.item_cl_contact);
    TAG_TO_LAYOUT.put("layout/item_cl_customer_info_0", lt.evtaro.dagosmanager.R.layout.item_cl_customer_info);
    TAG_TO_LAYOUT.put("layout/item_cl_customer_list_0", lt.evtaro.dagosmanager.R.layout.item_cl_customer_list);
    TAG_TO_LAYOUT.put("layout/item_cl_customer_reminder_0", lt.evtaro.dagosmanager.R.layout.item_cl_customer_reminder);
    TAG_TO_LAYOUT.put("layout/item_cl_debt_0", lt.evtaro.dagosmanager.R.layout.item_cl_debt);
    TAG_TO_LAYOUT.put("layout/item_cl_form_list_selection_0", lt.evtaro.dagosmanager.R.layout.item_cl_form_list_selection);
    TAG_TO_LAYOUT.put("layout/view_call_log_list_header_0", lt.evtaro.dagosmanager.R.layout.view_call_log_list_header);
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same result as a tag that is not in the table.
    if (tag == null) {
      return 0;
    }
    Integer id = TAG_TO_LAYOUT.get(tag);
    // Checking for null before unboxing avoids a NullPointerException on a missing entry.
    return id == null ? 0 : id;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Delegates to the app module's BR table to turn a binding property id back into its name.
    return lt.evtaro.dagosmanager.BR.nameOf(localId);
  }
}
