/*
 * Lists event types on the shared list-fragment base, using the generic model row layout.
 */
package app.event

import app.admin.ContactListViewModel
import app.filter3.ListFragmentBase
import app.list.ListFilterBase
import lt.evtaro.dagosmanager.R
import lt.evtaro.datalib.models.dgs.event.EventType

class EventTypeListScreen : ListFragmentBase<EventType>() {

    override val title: Int = R.string.title_event_type
    override val itemClass: Class<EventType> = EventType::class.java
    override val itemLayout: Int = R.layout.item_model_base
    /**
     * The data comes from ContactListViewModel built with the argument 1, not from an event-type
     * view model.
     */
    override val listUseCase: ListFilterBase<EventType> = ContactListViewModel(1)
}
