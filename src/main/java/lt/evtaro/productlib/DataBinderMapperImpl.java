/*
 * Turns a layout id and an inflated view into the binding class for six product layouts, and tells
 * data binding which other mappers to consult. getDataBinder first maps the layout id to a private
 * index through INTERNAL_LAYOUT_ID_LOOKUP. It then checks the root view's tag against that
 * layout's tag string before building the binding. getLayoutId runs the other way, from tag string
 * to layout id, through TAG_TO_LAYOUT. The two tables and the switch must list the same layouts; a
 * layout missing from any of them is not bound here.
 */
package lt.evtaro.productlib;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import binding.InfoDetailBinding;
import binding.InfoGroupItemBinding;
import binding.InfoPanelDetailBinding;
import binding.ProductDescriptionBinding;
import binding.ProductInfoBinding;
import binding.ProductListItemBinding;

/**
 * Maps the product library layouts (product rows, info groups, the info list) to their bindings.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * The private indexes start at 1 because SparseIntArray.get answers 0 for an absent key, and
   * getDataBinder reads 0 as not one of these layouts.
   */
  private static final int LAYOUT_ITEMPLGROUP = 1;

  private static final int LAYOUT_ITEMPLINFOHORIZONTAL = 2;

  private static final int LAYOUT_ITEMPLINFOVERTICAL = 3;

  private static final int LAYOUT_ITEMPLPRODUCT = 4;

  private static final int LAYOUT_VIEWPLDESCRIPTION = 5;

  private static final int LAYOUT_VIEWPLINFOSLIST = 6;


  /**
   * The capacity of 6 matches the six layouts put below.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(6);

  private static final HashMap<String, Integer> TAG_TO_LAYOUT = new HashMap<String, Integer>();

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(lt.evtaro.dagosmanager.R.layout.item_pl_group, LAYOUT_ITEMPLGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(lt.evtaro.dagosmanager.R.layout.item_pl_info_horizontal, LAYOUT_ITEMPLINFOHORIZONTAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(lt.evtaro.dagosmanager.R.layout.item_pl_info_vertical, LAYOUT_ITEMPLINFOVERTICAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(lt.evtaro.dagosmanager.R.layout.item_pl_product, LAYOUT_ITEMPLPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(lt.evtaro.dagosmanager.R.layout.view_pl_description, LAYOUT_VIEWPLDESCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(lt.evtaro.dagosmanager.R.layout.view_pl_infos_list, LAYOUT_VIEWPLINFOSLIST);
    TAG_TO_LAYOUT.put("layout/item_pl_group_0", lt.evtaro.dagosmanager.R.layout.item_pl_group);
    TAG_TO_LAYOUT.put("layout/item_pl_info_horizontal_0", lt.evtaro.dagosmanager.R.layout.item_pl_info_horizontal);
    TAG_TO_LAYOUT.put("layout/item_pl_info_vertical_0", lt.evtaro.dagosmanager.R.layout.item_pl_info_vertical);
    TAG_TO_LAYOUT.put("layout/item_pl_product_0", lt.evtaro.dagosmanager.R.layout.item_pl_product);
    TAG_TO_LAYOUT.put("layout/view_pl_description_0", lt.evtaro.dagosmanager.R.layout.view_pl_description);
    TAG_TO_LAYOUT.put("layout/view_pl_infos_list_0", lt.evtaro.dagosmanager.R.layout.view_pl_infos_list);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The order is the base adapters mapper, then the datalib mapper, then presentationlib's
    // mapper when its class loads; a capacity of 3 fits all three.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new lt.evtaro.datalib.DataBinderMapperImpl());
    addIfPresent(result, "lt.evtaro.presentationlib.DataBinderMapperImpl");
    return result;
  }

  /** Adds the mapper of a module whose classes may be absent from this build. */
  private static void addIfPresent(List<DataBinderMapper> result, String className) {
    try {
      // Loading by name keeps a compile-time dependency out. A missing class, an unreachable
      // constructor or a linkage failure leaves the list without that mapper instead of stopping
      // the others.
      result.add((DataBinderMapper) Class.forName(className).getDeclaredConstructor().newInstance());
    } catch (ReflectiveOperationException | LinkageError ignored) {
      // The module is not part of this build; its layouts are simply not bound.
    }
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // For example, a layout id from another module gives 0, skips the tag check and returns null,
    // so another mapper can answer for it.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root carries no tag cannot be matched, so this fails loudly instead
      // of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ITEMPLGROUP: {
          // Each case accepts only its own layout's tag; any other tag throws
          // IllegalArgumentException, which shows the tag received.
          if ("layout/item_pl_group_0".equals(tag)) {
            return new InfoGroupItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_pl_group is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPLINFOHORIZONTAL: {
          if ("layout/item_pl_info_horizontal_0".equals(tag)) {
            return new InfoDetailBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_pl_info_horizontal is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPLINFOVERTICAL: {
          if ("layout/item_pl_info_vertical_0".equals(tag)) {
            return new InfoPanelDetailBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_pl_info_vertical is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPLPRODUCT: {
          if ("layout/item_pl_product_0".equals(tag)) {
            return new ProductListItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_pl_product is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWPLDESCRIPTION: {
          if ("layout/view_pl_description_0".equals(tag)) {
            return new ProductDescriptionBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_pl_description is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWPLINFOSLIST: {
          if ("layout/view_pl_infos_list_0".equals(tag)) {
            return new ProductInfoBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_pl_infos_list is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // None of these layouts is bound from several root views here. An empty array or an unknown
    // layout gives null, a known layout throws only when the first view has no tag, and every
    // other call also ends in null.
    if(views == null || views.length == 0) {
      return null;
    }
    if(INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) <= 0) {
      return null;
    }
    final Object tag = views[0].getTag();
    if(tag == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Null and unknown tags both give 0, the value that means no layout.
    if (tag == null) {
      return 0;
    }
    Integer id = TAG_TO_LAYOUT.get(tag);
    return id == null ? 0 : id;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return lt.evtaro.dagosmanager.BR.nameOf(localId);
  }
}
