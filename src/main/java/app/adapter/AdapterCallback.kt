/*
 * Receives the item of a tapped row from BindingListAdapter.
 */
package app.adapter

/** Told when a row of a [BindingListAdapter] is tapped. */
interface AdapterCallback<T> {
    fun showDetails(item: T)
}
