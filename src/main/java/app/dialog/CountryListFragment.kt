/*
 * Country list screen: passes the base list fragment its title, the shared model-item row layout,
 * the CountrySync class and a country list source.
 */
package app.dialog

import app.list.ListFilterBase
import app.admin.CustomerUseCases
import app.filter3.ListFragmentBase
import lt.evtaro.dagosmanager.R
import lt.evtaro.datalib.models.dgs.customer.sync.CountrySync

class CountryListFragment : ListFragmentBase<CountrySync>() {

    private val adapterFactory = CustomerUseCases.CountryListSource()
    override val title: Any? = R.string.title_countries
    private val layoutRes = R.layout.item_model_base
    private val modelClass = CountrySync::class.java

    override val itemLayout: Int get() = layoutRes
    override val itemClass: Class<CountrySync> get() = modelClass
    /**
     * The source is built at construction, so repeated reads of this getter return one shared
     * object.
     */
    override val listUseCase: ListFilterBase<CountrySync> get() = adapterFactory
}
