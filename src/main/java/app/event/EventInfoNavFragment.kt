package app.event

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.admin.EventInfoUseCase
import app.info.InfoFragmentBase
import app.list.LiveDataViewModel
import app.navbar.BaseNavbarFragment
import app.ui.FloatingButton
import java.text.SimpleDateFormat
import java.util.Calendar
import kotlinx.coroutines.launch
import lt.evtaro.dagosmanager.R
import lt.evtaro.datalib.database.DgsDatabase
import lt.evtaro.datalib.models.dgs.event.EventForList

/**
 * One event's screen (argument `arg_event_inner_id`), with its tabs: the event's information,
 * from which an open event is finished.
 */
class EventInfoNavFragment : BaseNavbarFragment<EventInfoNavFragment.EventNavState>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.innerId = arguments?.getLong("arg_event_inner_id")
    }

    override fun createFragment(itemIndex: Int): Fragment? {
        val args = bundleOf("arg_event_inner_id" to viewModel.innerId)
        val fragment = when (itemIndex) {
            R.id.nav_event_info -> EventInfoFragment()
            else -> return null
        }
        fragment.arguments = args
        return fragment
    }

    override fun getMenuResId() = R.menu.menu_event_info_nav
    override fun getViewModelClass(): Class<EventNavState> = EventNavState::class.java
    override fun defaultTabId() = R.id.nav_event_info

    class EventNavState : BaseNavbarFragment.NavViewModel() {
        var innerId: Long? = null
    }
}

/**
 * The event's information: customer, start, end, duration and note. While the event is open the
 * button finishes it: the end is now, and the event is no longer the one in progress.
 */
class EventInfoFragment : InfoFragmentBase<EventForList>() {

    override val layoutId: Int get() = R.layout.item_el_event

    init {
        fabIcon = FloatingButton(R.drawable.ic_event_finish) { event -> event?.let { finish(it) } }
    }

    override fun createUseCase(): LiveDataViewModel<EventForList> = EventInfoUseCase()

    override fun onItemLoaded(item: EventForList) {
        infoView?.setVariable(10, item)
        infoView?.executePendingBindings()
        fabAction.visibility = if (item.endDate.isNullOrEmpty()) View.VISIBLE else View.GONE
    }

    /** The finish button (shown while the event is open). */
    val finishButton: View get() = fabAction

    fun finish(event: EventForList) {
        lifecycleScope.launch {
            event.endDate = SimpleDateFormat("yyyyMMddHHmmssSSS").format(Calendar.getInstance().time)
            // commitEvent inserts (an existing row is kept as it is), so the stored row gets its
            // end here; commitEvent then clears the event in progress.
            DgsDatabase.getInstance().getStockDao().updateEvent(event)
            EventInfoUseCase.commitEvent(event)
            showSnackbar(R.string.msg_event_finished)
            refreshData()
        }
    }
}
