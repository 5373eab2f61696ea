/*
 * Binds the orders module's ten tagged layouts to their binding classes for the data-binding
 * library, and maps each root tag back to its layout id. A layout id is first turned into a local
 * number from 1 to 10 by INTERNAL_LAYOUT_ID_LOOKUP. That number picks a switch case, which checks
 * the root view's tag before building the binding. TAG_TO_LAYOUT holds the same ten layouts keyed
 * by tag, so adding a layout needs an entry in both tables and a new case. collectDependencies
 * lists the other mappers, two of which are added only when their classes load.
 */
package lt.evtaro.orderslib;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import app.binding2.FabPairBindingImpl;
import app.binding2.MotionFragmentsBindingImpl;
import app.binding2.PickerItemBindingImpl;
import app.binding2.CustomerPickerBindingImpl;
import app.binding2.OrderItemBindingImpl;
import app.binding2.OrderDocumentBindingImpl;
import app.binding2.OrderDocumentInfoBindingImpl;
import app.binding2.SaleItemBinding;
import app.binding2.SaleOrderListItemBinding;
import app.binding2.SaleOrderInfoBinding;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * The numbers follow the layout names alphabetically. They only need to be distinct and above
   * zero: 0 is what the lookup returns for an unknown id, and two equal values would give
   * duplicate case labels, which do not compile.
   */
  private static final int LAYOUT_CONTROLSOLORDERINFO = 1;

  private static final int LAYOUT_DIALOGSALEORDERQUANTITY = 2;

  private static final int LAYOUT_FRAGMENTSALEORDERITEMREGISTRATION = 3;

  private static final int LAYOUT_ITEMOLCUSTOMERINFO = 4;

  private static final int LAYOUT_ITEMOLORDERITEM = 5;

  private static final int LAYOUT_ITEMOLSALE = 6;

  private static final int LAYOUT_ITEMOLSALEINFO = 7;

  private static final int LAYOUT_ITEMOLSALEITEM = 8;

  private static final int LAYOUT_ITEMOLSALEORDER = 9;

  private static final int LAYOUT_ITEMOLSALEORDERINFO = 10;

  /**
   * Filled once by the static block when the class initialises, before any method can run. The
   * capacity of 10 matches the ten puts below.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(10);

  static {
    // Every key is a resource id from lt.evtaro.dagosmanager.R, so these ids must come from the same
    // R class that inflates the layouts.
    INTERNAL_LAYOUT_ID_LOOKUP.put(lt.evtaro.dagosmanager.R.layout.controls_ol_order_info, LAYOUT_CONTROLSOLORDERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(lt.evtaro.dagosmanager.R.layout.dialog_sale_order_quantity, LAYOUT_DIALOGSALEORDERQUANTITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(lt.evtaro.dagosmanager.R.layout.fragment_sale_order_item_registration, LAYOUT_FRAGMENTSALEORDERITEMREGISTRATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(lt.evtaro.dagosmanager.R.layout.item_ol_customer_info, LAYOUT_ITEMOLCUSTOMERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(lt.evtaro.dagosmanager.R.layout.item_ol_order_item, LAYOUT_ITEMOLORDERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(lt.evtaro.dagosmanager.R.layout.item_ol_sale, LAYOUT_ITEMOLSALE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(lt.evtaro.dagosmanager.R.layout.item_ol_sale_info, LAYOUT_ITEMOLSALEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(lt.evtaro.dagosmanager.R.layout.item_ol_sale_item, LAYOUT_ITEMOLSALEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(lt.evtaro.dagosmanager.R.layout.item_ol_sale_order, LAYOUT_ITEMOLSALEORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(lt.evtaro.dagosmanager.R.layout.item_ol_sale_order_info, LAYOUT_ITEMOLSALEORDERINFO);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // At most five mappers are added, in the order of the calls below. The two added by name are
    // skipped when their classes cannot be loaded, which leaves three.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    addIfPresent(result, "lt.evtaro.customerlib.DataBinderMapperImpl");
    result.add(new lt.evtaro.datalib.DataBinderMapperImpl());
    addIfPresent(result, "lt.evtaro.presentationlib.DataBinderMapperImpl");
    result.add(new lt.evtaro.productlib.DataBinderMapperImpl());
    return result;
  }

  /** Adds the mapper of a module whose classes may be absent from this build. */
  private static void addIfPresent(List<DataBinderMapper> result, String className) {
    try {
      // getDeclaredConstructor finds the no-argument constructor even when it is not public;
      // newInstance then throws IllegalAccessException if it cannot be called, and that is caught.
      // Class.forName also runs the class's static initialisers, and a failure there arrives as
      // ExceptionInInitializerError, a LinkageError, so it is caught too. A class that loads but
      // is not a DataBinderMapper throws ClassCastException, which is not caught.
      result.add((DataBinderMapper) Class.forName(className).getDeclaredConstructor().newInstance());
    } catch (ReflectiveOperationException | LinkageError ignored) {
      // The module is not part of this build; its layouts are simply not bound.
    }
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // Example: the item_ol_sale id gives 6, so case LAYOUT_ITEMOLSALE runs. An id from another
    // module gives 0, and the method falls through to return null, telling the caller that this
    // mapper does not own the layout.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The view is read only for ids in the lookup, so a null view with an unknown id still
      // returns null. For a known id, the view must be non-null and must carry a tag.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each of the ten values in the lookup has a case that either returns or throws. The switch
      // therefore needs no default, and the final null is reached only for unknown ids.
      switch(localizedLayoutId) {
        case  LAYOUT_CONTROLSOLORDERINFO: {
          // The tag check catches a view inflated from a different layout. For example, a view
          // tagged "layout/item_ol_sale_0" passed with this id throws IllegalArgumentException
          // instead of getting the wrong binding.
          if ("layout/controls_ol_order_info_0".equals(tag)) {
            return new FabPairBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for controls_ol_order_info is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSALEORDERQUANTITY: {
          if ("layout/dialog_sale_order_quantity_0".equals(tag)) {
            return new PickerItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_sale_order_quantity is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSALEORDERITEMREGISTRATION: {
          if ("layout/fragment_sale_order_item_registration_0".equals(tag)) {
            return new MotionFragmentsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sale_order_item_registration is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMOLCUSTOMERINFO: {
          if ("layout/item_ol_customer_info_0".equals(tag)) {
            return new CustomerPickerBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_ol_customer_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMOLORDERITEM: {
          if ("layout/item_ol_order_item_0".equals(tag)) {
            return new OrderItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_ol_order_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMOLSALE: {
          if ("layout/item_ol_sale_0".equals(tag)) {
            // item_ol_sale and item_ol_sale_info map to different binding classes,
            // OrderDocumentBindingImpl and OrderDocumentInfoBindingImpl. Keep them paired correctly.
            return new OrderDocumentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_ol_sale is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMOLSALEINFO: {
          if ("layout/item_ol_sale_info_0".equals(tag)) {
            return new OrderDocumentInfoBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_ol_sale_info is invalid. Received: " + tag);
        }
        // Each tag literal in these cases is the same text as its key in TAG_TO_LAYOUT. Renaming
        // one without the other makes getLayoutId and this switch disagree about the same layout.
        case  LAYOUT_ITEMOLSALEITEM: {
          if ("layout/item_ol_sale_item_0".equals(tag)) {
            return new SaleItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_ol_sale_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMOLSALEORDER: {
          if ("layout/item_ol_sale_order_0".equals(tag)) {
            return new SaleOrderListItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_ol_sale_order is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMOLSALEORDERINFO: {
          if ("layout/item_ol_sale_order_info_0".equals(tag)) {
            return new SaleOrderInfoBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_ol_sale_order_info is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the lookup gave 0, because every case above ends in a return or a throw.
    return null;
  }

  /**
   * The guards run in order. A null or empty array returns null, then an id missing from the
   * lookup returns null, and only after that is views[0]'s tag read, so views[0] must be non-null
   * for a known id. A known id with an untagged first view throws RuntimeException; every path
   * that does not throw returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int localizedLayoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    if(INTERNAL_LAYOUT_ID_LOOKUP.get(localizedLayoutId) <= 0) {
      return null;
    }

    final Object tag = views[0].getTag();
    if(tag == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  /** Layout tag ("layout/<name>_0") to layout id, for DataBindingUtil.getLayoutId. */
  private static final java.util.HashMap<String, Integer> TAG_TO_LAYOUT = new java.util.HashMap<String, Integer>();

  static {
    // Holds the same ten layouts as INTERNAL_LAYOUT_ID_LOOKUP, keyed by the exact tag strings that
    // the switch in getDataBinder compares against.
    TAG_TO_LAYOUT.put("layout/controls_ol_order_info_0", lt.evtaro.dagosmanager.R.layout.controls_ol_order_info);
    TAG_TO_LAYOUT.put("layout/dialog_sale_order_quantity_0", lt.evtaro.dagosmanager.R.layout.dialog_sale_order_quantity);
    TAG_TO_LAYOUT.put("layout/fragment_sale_order_item_registration_0", lt.evtaro.dagosmanager.R.layout.fragment_sale_order_item_registration);
    TAG_TO_LAYOUT.put("layout/item_ol_customer_info_0", lt.evtaro.dagosmanager.R.layout.item_ol_customer_info);
    TAG_TO_LAYOUT.put("layout/item_ol_order_item_0", lt.evtaro.dagosmanager.R.layout.item_ol_order_item);
    TAG_TO_LAYOUT.put("layout/item_ol_sale_0", lt.evtaro.dagosmanager.R.layout.item_ol_sale);
    TAG_TO_LAYOUT.put("layout/item_ol_sale_info_0", lt.evtaro.dagosmanager.R.layout.item_ol_sale_info);
    TAG_TO_LAYOUT.put("layout/item_ol_sale_item_0", lt.evtaro.dagosmanager.R.layout.item_ol_sale_item);
    TAG_TO_LAYOUT.put("layout/item_ol_sale_order_0", lt.evtaro.dagosmanager.R.layout.item_ol_sale_order);
    TAG_TO_LAYOUT.put("layout/item_ol_sale_order_info_0", lt.evtaro.dagosmanager.R.layout.item_ol_sale_order_info);
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag and an unknown tag both give 0. Example: "layout/item_ol_sale_0" gives the
    // item_ol_sale id, while "layout/item_ol_sale" gives 0.
    if (tag == null) {
      return 0;
    }
    Integer id = TAG_TO_LAYOUT.get(tag);
    // The null check comes before unboxing, because unboxing a null Integer would throw
    // NullPointerException.
    return id == null ? 0 : id;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Passes the id unchanged to nameOf in lt.evtaro.dagosmanager's BR and returns its result as
    // is. The other two mappers here call the same method.
    return lt.evtaro.dagosmanager.BR.nameOf(localId);
  }
}
