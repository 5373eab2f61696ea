/*
 * Builds the home navigation menu and keeps two of its items' colors in step with the current
 * selections. Each NavItem carries an id, a title, an icon and an action that replaces the shown
 * fragment through activityBase. The events and sale-orders actions open the selected item's
 * screen when EventSelection or SaleOrderSelection holds an innerId, and otherwise open the
 * matching list. Once the view exists, observers on both selections look items 12 and 14 up by id
 * with findItemById and switch each between its selected and normal color.
 */
package app.home

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import app.customer.list.CustomerListScreen
import app.event.EventInfoNavFragment
import app.event.EventListScreen
import app.event.EventSelection
import app.main.MainBaseFragment
import app.main.NavItem
import app.nav.orders.OrderListsNavFragment
import app.nav.orders.SaleOrderRegistrationNavFragment
import app.nav.orders.SaleOrderSelection
import app.reminder.CustomerReminderListFragment
import app.syncstatus.SyncFragment
import calls.CallLogListFragment
import lt.evtaro.dagosmanager.R
import product.list.ProductListFragment

class HomeFragment : MainBaseFragment() {

    companion object {
        /**
         * Linear search over the fragment's menu items: returns the first item with a matching id,
         * or null when none matches.
         */
        fun findItemById(fragment: HomeFragment, id: Int): NavItem? {
            val items = fragment.getMenuItems()
            return items.find { it.id == id }
        }
    }

    override fun getTitle(): Any? = R.string.app_name

    private val items = listOf(
        NavItem(14, R.string.title_events, R.drawable.ic_event, {
            // A null selection or a selection without innerId both fall to the event list, opened
            // under the "tag_event_list" tag.
            val eventId = EventSelection.current.value?.innerId
            if (eventId != null) {
                activityBase.replaceFragment(EventInfoNavFragment().apply {
                    arguments = bundleOf(Pair("arg_event_inner_id", eventId))
                })
            } else {
                activityBase.replaceFragment(EventListScreen(), "tag_event_list")
            }
        }),
        NavItem(10, R.string.title_products, R.drawable.ic_products, {
            activityBase.replaceFragment(ProductListFragment().apply {
                // The handler is built with the list fragment itself, so each new list gets its
                // own handler.
                this.clickHandler = ProductClickHandler(this)
            })
        }),
        NavItem(12, R.string.title_sale_orders, R.drawable.ic_order, {
            // Same pattern as events, but the order key is "args_order_inner_id" while the event
            // key is "arg_event_inner_id".
            val orderId = SaleOrderSelection.current.value?.innerId
            if (orderId != null) {
                activityBase.replaceFragment(SaleOrderRegistrationNavFragment().apply {
                    arguments = bundleOf(Pair("args_order_inner_id", orderId))
                })
            } else {
                activityBase.replaceFragment(OrderListsNavFragment())
            }
        }),
        NavItem(11, R.string.title_customers, R.drawable.ic_customers, {
            activityBase.replaceFragment(CustomerListScreen().apply {
                this.clickHandler = CustomerClickHandler(this)
            })
        }),
        NavItem(15, R.string.title_customer_reminders, R.drawable.ic_customer_reminders, {
            activityBase.replaceFragment(CustomerReminderListFragment())
        }),
        NavItem(16, R.string.title_call_log, R.drawable.ic_phone, {
            activityBase.replaceFragment(CallLogListFragment())
        }),
        // Id 13: 14 is the events' id, and the drawer tells its items apart by id.
        NavItem(13, R.string.title_sync, R.drawable.ic_sync, {
            activityBase.replaceFragment(SyncFragment())
        })
    )

    override fun getMenuItems() = items

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Tied to viewLifecycleOwner, so the observer stops when the view is destroyed; a null
        // value gives the normal color.
        SaleOrderSelection.current.observe(viewLifecycleOwner) {
            val item = findItemById(this, 12)
            item?.setCurrentColor(if (it?.innerId != null) {
                item.selectedColor
            } else {
                item.normalColor
            })
        }

        // Mirrors the order observer for the events item; if id 14 were missing from items, item
        // is null and nothing changes.
        EventSelection.current.observe(viewLifecycleOwner) {
            val item = findItemById(this, 14)
            item?.setCurrentColor(if (it?.innerId != null) {
                item.selectedColor
            } else {
                item.normalColor
            })
        }
    }
}
