/*
 * Builds the single mapper DataBindingUtil uses to turn a layout id into its binding class, from
 * the base adapters' mapper plus one mapper per module.
 */
package androidx.databinding;

/**
 * The merged mapper that DataBindingUtil instantiates. It registers the base adapters' mapper and
 * each module's mapper by name, the library mappers first and the app module's last, so that a
 * module left out of this build only loses its own layouts (MergedDataBinderMapper loads named
 * mappers on the first layout that no loaded mapper knows).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  /**
   * Package-private because DataBindingUtil, in this same package, creates it.
   */
  DataBinderMapperImpl() {
    addMapper(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    addMapper("lt.evtaro.presentationlib");
    addMapper("lt.evtaro.productlib");
    addMapper("lt.evtaro.orderslib");
    addMapper("lt.evtaro.customerlib");
    addMapper("lt.evtaro.maplib");
    addMapper("lt.evtaro.datalib");
    addMapper("lt.evtaro.dagosmanager");
  }
}
