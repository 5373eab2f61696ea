/*
 * Sets up the events list screen on the shared list-fragment base by giving it a title, a row
 * layout, the item class and the view model that filters the list. Tapping a row opens the event
 * info screen. The floating add button opens an empty event form. A menu entry opens a map that
 * shows the events currently on display as markers.
 */
package app.event

import androidx.core.os.bundleOf
import app.admin.EventListViewModel
import app.filter3.ListFragmentBase
import app.list.ListFilterBase
import app.map.MarkerBoundsFragment
import app.widget.FloatingButton
import com.google.android.gms.maps.model.LatLng
import lt.evtaro.dagosmanager.R
import lt.evtaro.datalib.models.dgs.event.EventForList
import lt.evtaro.datalib.models.dgs.customer.sync.latitude
import lt.evtaro.datalib.models.dgs.customer.sync.longitude
import java.util.LinkedList

class EventListScreen : ListFragmentBase<EventForList>() {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override val title: Int = R.string.title_events
    override val itemClass: Class<EventForList> = EventForList::class.java
    override val itemLayout: Int = R.layout.item_el_event
    override val listUseCase: ListFilterBase<EventForList> = EventListViewModel()

    override var onItemClick: ((EventForList) -> Unit)? = {
        mainActivity.replaceFragment(
            EventInfoNavFragment().apply {
                // Passes only the event's inner id to the info screen, under the key
                // "arg_event_inner_id", not the whole object.
                arguments = bundleOf("arg_event_inner_id" to it.innerId)
            }
        )
    }
    override var floatingButton: FloatingButton<EventForList> = FloatingButton(
        R.drawable.ic_add,
        clickHandler = {
            mainActivity.replaceFragment(EventFormFragment())
        }
    )
    // Each entry maps the menu item id to its title and the action run on click
    override var menuActions: HashMap<Int, Pair<Int, () -> Unit>> = hashMapOf(
        R.string.btn_view_map to (R.string.btn_view_map to {
            mainActivity.replaceFragment(
                MarkerBoundsFragment().also {
                    // If no items have been published yet, an empty list is used, so the map opens
                    // with no markers instead of failing.
                    val list = viewModel.displayItems.value ?: listOf()
                    val toLatLng = LinkedList<Pair<String, LatLng>>().apply {
                        list.forEach { event ->
                            event.gps?.run {
                                // Events with no gps, or with either coordinate null, are skipped,
                                // and this null check is what lets the next line use !!.
                                if (latitude != null && longitude != null) {
                                    this@run.let {
                                        // An event with no name gets an empty marker title; for
                                        // example, three events where one lacks coordinates give
                                        // two markers.
                                        add(Pair(event.name ?: "", LatLng(it.latitude!!, it.longitude!!)))
                                    }
                                }
                            }
                        }
                    }
                    // `also` runs before replaceFragment gets the fragment, so the markers are set
                    // before the map is shown.
                    it.markers = toLatLng
                }
            )
        })
    )
}
