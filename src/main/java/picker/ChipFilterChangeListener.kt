package picker

import app.list.ListOption

/** Told of the filter chip chosen in the list's app bar. */
interface ChipFilterChangeListener {
    fun setFilter(filter: ListOption<*>?)
}
