/*
 * Receives the item of a tapped row from ItemAdapter.
 */
package adapter

/** Told of a tap on a list item. */
interface ItemClickListener<T> {
    fun onItemClicked(item: T)
}
