/*
 * Hosts a bottom navigation bar in a dialog fragment and shows one child fragment per selected
 * menu item. onCreate gets the subclass's view model, then onCreateView inflates the menu, wires
 * the listener and shows the default tab, and every later selection goes through showTab. Child
 * fragments are tagged with their item id, created once via createFragment, then hidden or shown
 * rather than replaced, while the view model's selectedTag records the visible one.
 */
package app.navbar

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.forEachIndexed
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ui.binding.BottomNavBinding
import com.google.android.material.bottomnavigation.BottomNavigationView
import lt.evtaro.dagosmanager.R
import app.ui.BaseDialogFragment

abstract class BaseNavbarFragment<T : BaseNavbarFragment.NavViewModel> : BaseDialogFragment() {

    companion object {
        const val initialIndex = 0
    }

    open class NavViewModel : ViewModel() {
        var selectedTag: String? = null
    }

    /**
     * Assigned in onCreate, so showTab must not run before it.
     */
    lateinit var viewModel: T

    abstract fun getViewModelClass(): Class<T>
    abstract fun getMenuResId(): Int
    open fun getDefaultTabId(): Int = 0
    /** The tab shown first; 0 means the first item of the menu. */
    open fun defaultTabId(): Int = getDefaultTabId()

    /** The fragment of a tab, or null for an id that has none (nothing is shown then). */
    abstract fun createFragment(itemIndex: Int): Fragment?

    @Suppress("UNCHECKED_CAST")
    fun typedViewModel(): T = viewModel as T

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val provider = ViewModelProvider(this)
        // The provider is scoped to this fragment, so selectedTag lives on in the same instance
        // across configuration changes.
        viewModel = provider[getViewModelClass()]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        val b = BottomNavBinding.inflate(inflater)

        b.bottomNav.inflateMenu(getMenuResId())
        b.bottomNav.setOnNavigationItemSelectedListener(navListener)
        // A default of 0 falls back to the first item's id: with ids 100 and 200 and no override,
        // tab 100 is shown. The menu must hold at least one item.
        val defaultTabId = defaultTabId().takeIf { it != 0 } ?: b.bottomNav.menu.getItem(initialIndex).itemId
        showTab(defaultTabId)

        // Mark the default tab as selected in the bottom navigation menu
        b.bottomNav.menu.forEachIndexed { _, menuItem ->
            if (menuItem.itemId == defaultTabId) {
                menuItem.isChecked = true
            }
        }

        return b.root
    }

    val navListener = BottomNavigationView.OnNavigationItemSelectedListener {
        showTab(it.itemId)
        // Returning true lets the bar mark the tapped item as selected.
        true
    }

    fun showTab(itemId: Int) {

        // The id's decimal string, so 200 becomes "200", serves as both lookup and add tag, so
        // each id maps to at most one child fragment.
        val selectedTag = itemId.toString()

        var fragment = childFragmentManager.findFragmentByTag(selectedTag)

        if (fragment == null) {
            fragment = createFragment(itemId)
        }

        // If createFragment gives null, nothing is hidden and selectedTag keeps the previous tab.
        if (fragment != null) {

            val ft = childFragmentManager.beginTransaction()

            // Hide the previously selected tab's fragment
            val lastSelected = viewModel.selectedTag
            lastSelected?.let {

                val last = childFragmentManager.findFragmentByTag(it)

                if (last != null) {
                    ft.hide(last)
                }
            }

            // Reuse an already added fragment, otherwise add it to the container
            if (fragment.isAdded) {
                ft.show(fragment)
            } else {
                ft.add(R.id.fcv_nav_container, fragment, selectedTag)
            }

            ft.commit()

            viewModel.selectedTag = selectedTag
        }
    }

}
