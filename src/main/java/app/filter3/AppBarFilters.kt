/*
 * Fills a picker app bar with the list's search-type menu entries and filter chips, and routes the
 * user's choice back to the listeners the app bar holds. Both functions clear what they added
 * before, so they can be called again when the list's options change.
 */
package app.filter3

import android.view.View
import android.view.ViewGroup
import app.list.ListOption
import app.list.SearchFilter
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import extensions.getStringSafe
import lt.evtaro.presentationlib.views.PickerAppBarView
import picker.QueryTypeListener

/** Menu group of the search type entries in the list's toolbar. */
const val SEARCH_TYPE_GROUP = 0x5e

/**
 * Adds one checkable toolbar menu entry per search type; the default one starts checked.
 * Choosing an entry checks it and tells [PickerAppBarView.onQueryFilterTypeChangeListener] when
 * it listens to search types ([QueryTypeListener], as the list's view model does).
 */
fun <T> PickerAppBarView.setupSortMenu(groups: List<SearchFilter<T>>, default: SearchFilter<T>?) {
    val menu = toolbar?.menu ?: return
    // Clearing the group first keeps a repeated call from doubling the entries.
    menu.removeGroup(SEARCH_TYPE_GROUP)
    groups.forEachIndexed { index, filter ->
        menu.add(SEARCH_TYPE_GROUP, View.generateViewId(), index, filter.titleRes).apply {
            isCheckable = true
            // A default that was built anew still matches when its tag equals the entry's tag.
            isChecked = filter === default || (default != null && filter.tag == default.tag)
            setShowAsAction(android.view.MenuItem.SHOW_AS_ACTION_NEVER)
            setOnMenuItemClickListener {
                // The group is exclusive, so checking this entry unchecks the one checked before.
                it.isChecked = true
                (onQueryFilterTypeChangeListener as? QueryTypeListener)?.onQueryTypeChanged(filter)
                true
            }
        }
    }
    menu.setGroupCheckable(SEARCH_TYPE_GROUP, true, true)
}

/**
 * Fills the app bar's chip group with one chip per filter option (one chosen at a time, the
 * default one first); with no options the group is hidden. A chip chosen is handed to
 * [PickerAppBarView.onChipFilterChangeListener].
 */
fun <T> PickerAppBarView.setupChipGroup(options: List<ListOption<T>>?, default: ListOption<T>?) {
    // The chip group is searched for anywhere in the app bar's view tree; if there is none,
    // nothing is set up.
    val chipGroup = findChipGroup(this) ?: return
    chipGroup.removeAllViews()
    if (options.isNullOrEmpty()) {
        chipGroup.visibility = View.GONE
        return
    }
    chipGroup.visibility = View.VISIBLE
    chipGroup.isSingleSelection = true
    // Selection is required, so tapping the chosen chip again cannot leave the list without a
    // filter.
    chipGroup.isSelectionRequired = true
    options.forEach { option ->
        val chip = Chip(context).apply {
            id = View.generateViewId()
            text = option.name.getStringSafe()
            isCheckable = true
            isChecked = option === default
            // The listener is set after isChecked, so the default chip does not report itself
            // while it is built; only a chip checked later reaches setFilter.
            setOnCheckedChangeListener { _, checked ->
                if (checked) onChipFilterChangeListener?.setFilter(option)
            }
        }
        chipGroup.addView(chip)
    }
}

private fun findChipGroup(view: View): ChipGroup? {
    if (view is ChipGroup) return view
    if (view is ViewGroup) {
        for (i in 0 until view.childCount) {
            findChipGroup(view.getChildAt(i))?.let { return it }
        }
    }
    return null
}

