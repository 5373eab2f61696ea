/*
 * Customer classification list screen: gives the base list fragment its title, the shared
 * model-item row layout, the ClassificationSync class and a classification list source.
 */
package app.dialog

import app.list.ListFilterBase
import app.admin.CustomerUseCases
import app.filter3.ListFragmentBase
import lt.evtaro.dagosmanager.R
import lt.evtaro.datalib.models.dgs.customer.sync.ClassificationSync

class ClassificationListFragment : ListFragmentBase<ClassificationSync>() {

    private val adapterFactory = CustomerUseCases.ClassificationListSource()
    override val title: Any? = R.string.title_customer_classifications
    private val layoutRes = R.layout.item_model_base
    private val modelClass = ClassificationSync::class.java

    override val itemLayout: Int get() = layoutRes
    override val itemClass: Class<ClassificationSync> get() = modelClass
    /**
     * The source is created once with the fragment, so the base class always receives the same
     * instance from this getter.
     */
    override val listUseCase: ListFilterBase<ClassificationSync> get() = adapterFactory
}
