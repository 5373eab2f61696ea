/*
 * Two list screens that the event form opens to pick a customer or a contact. Each hands a DAO
 * loader to DataQuery, so the list is read as LiveData built from the screen's argument bundle.
 * The tapped row goes back through the pick handler the form sets.
 */
package app.event

import app.filter3.ListFragmentBase
import app.list.ListFilterBase
import app.list.ModelListFilter
import app.livedata.DataLoader
import app.livedata.DataQuery
import lt.evtaro.dagosmanager.R
import lt.evtaro.datalib.database.DgsDatabase
import lt.evtaro.datalib.models.dgs.customer.CustomerForList
import lt.evtaro.datalib.models.dgs.customer.sync.ContactSync

/** The customers to choose the event's customer from: every customer, searchable by code and name. */
class EventCustomerPickScreen : ListFragmentBase<CustomerForList>() {
    override val title: Int = R.string.title_customer
    override val itemClass: Class<CustomerForList> = CustomerForList::class.java
    override val itemLayout: Int = R.layout.item_model_base
    override val listUseCase: ListFilterBase<CustomerForList> = object : ModelListFilter<CustomerForList>() {
        override fun loadItems(): DataLoader<List<CustomerForList>> =
            DataQuery(DgsDatabase.getInstance().getCountDao().customerListProvider)
    }
}

/** The contacts of the customer named by `args_customer_inner_id`, to choose the event's contact from. */
class EventContactPickScreen : ListFragmentBase<ContactSync>() {
    override val title: Int = R.string.title_contact
    override val itemClass: Class<ContactSync> = ContactSync::class.java
    override val itemLayout: Int = R.layout.item_model_base
    override val listUseCase: ListFilterBase<ContactSync> = object : ModelListFilter<ContactSync>() {
        // The form opens this screen only once a customer is chosen, so a customer id is always in
        // its arguments.
        override fun loadItems(): DataLoader<List<ContactSync>> =
            DataQuery(DgsDatabase.getInstance().getResponsibleDao().liveContactsByCustomerSelector)
    }
}
