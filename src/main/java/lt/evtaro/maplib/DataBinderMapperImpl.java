/*
 * Lets the data-binding library turn one tagged layout, fragment_map_dialog, into a
 * FragmentMapDialogBinding, and turn that layout's root tag back into its layout id. Two tables
 * drive it: INTERNAL_LAYOUT_ID_LOOKUP maps a layout id to a local number that picks a switch case,
 * and TAG_TO_LAYOUT maps the tag back to the id. collectDependencies returns the other mappers the
 * library consults, one of which is added only when its class can be loaded.
 */
package lt.evtaro.maplib;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import mapbinding.FragmentMapDialogBinding;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Must stay above zero, because SparseIntArray.get returns 0 for a missing key and getDataBinder
   * reads 0 as a layout this mapper does not own.
   */
  private static final int LAYOUT_FRAGMENTMAPDIALOG = 1;

  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(lt.evtaro.dagosmanager.R.layout.fragment_map_dialog, LAYOUT_FRAGMENTMAPDIALOG);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new lt.evtaro.datalib.DataBinderMapperImpl());
    // Added by name: the presentation module's mapper stays out of the build while some of its
    // bindings do (the merged androidx mapper reaches it by name too).
    addByName(result, "lt.evtaro.presentationlib.DataBinderMapperImpl");
    return result;
  }

  /** Adds the mapper of that class when it is in the build. */
  private static void addByName(List<DataBinderMapper> result, String className) {
    try {
      // A missing class, or a missing or failing no-argument constructor, is caught. A class that
      // loads but is not a DataBinderMapper throws ClassCastException, which is not caught.
      result.add((DataBinderMapper) Class.forName(className).getDeclaredConstructor().newInstance());
    } catch (ReflectiveOperationException | LinkageError absent) {
      // not in the build
    }
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // Example: the fragment_map_dialog id gives 1, and the view's tag must then equal
    // "layout/fragment_map_dialog_0". Any other id gives 0, so the method returns null without
    // reading the view.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTMAPDIALOG: {
          if ("layout/fragment_map_dialog_0".equals(tag)) {
            return new FragmentMapDialogBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_map_dialog is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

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
    TAG_TO_LAYOUT.put("layout/fragment_map_dialog_0", lt.evtaro.dagosmanager.R.layout.fragment_map_dialog);
  }

  @Override
  public int getLayoutId(String tag) {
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
