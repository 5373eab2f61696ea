/*
 * Data-binding mapper that resolves nothing itself: layout ids go through an empty SparseIntArray
 * and tags through an empty map, so binders come back null and layout ids 0, while the dependency
 * list passes lookups on to the base adapters mapper.
 */
package lt.evtaro.datalib;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The data library has no layouts; it only stands in the dependency lists of the other modules.
 */
public class DataBinderMapperImpl extends DataBinderMapper {


  /**
   * SparseIntArray.get returns 0 for a missing key, which both getDataBinder methods read as a
   * layout this module does not own; nothing is put into it here.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

  private static final HashMap<String, Integer> TAG_TO_LAYOUT = new HashMap<String, Integer>();

  static {
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The only dependency, so bindings of the base adapters library are still found through this
    // module.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The tag check comes before the switch, so a matching layout id on an untagged view throws
      // instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is touched.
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
    // Null and unknown tags both give 0, the same answer as a layout id the lookup lacks.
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
