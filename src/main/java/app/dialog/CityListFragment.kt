/*
 * City list screen: supplies the base list fragment with its title, the shared model-item row
 * layout, the CitySync class and a city list source.
 */
package app.dialog

import app.list.ListFilterBase
import app.admin.CustomerUseCases
import app.filter3.ListFragmentBase
import lt.evtaro.dagosmanager.R
import lt.evtaro.datalib.models.dgs.customer.sync.CitySync

class CityListFragment : ListFragmentBase<CitySync>() {

    private val adapterFactory = CustomerUseCases.CityListSource()
    override val title: Any? = R.string.title_cities
    private val layoutRes = R.layout.item_model_base
    private val modelClass = CitySync::class.java

    /**
     * These getters return fields set once per instance, so every read yields the same source
     * object.
     */
    override val itemLayout: Int get() = layoutRes
    override val itemClass: Class<CitySync> get() = modelClass
    override val listUseCase: ListFilterBase<CitySync> get() = adapterFactory
}
