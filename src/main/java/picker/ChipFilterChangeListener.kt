/*
 * Implementers get one callback, setFilter, with any option type.
 */
package picker

import app.list.ListOption

/**
 * Told when a filter chip of the app bar is chosen; null means no filter chip.
 */
interface ChipFilterChangeListener {
    fun setFilter(filter: ListOption<*>?)
}
