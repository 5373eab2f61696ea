/*
 * Implementers write only onItemClick; overriding onItemClicked as well would bypass it.
 */
package recycler

import adapter.ItemClickListener

/** An item tap listener under the name its callers use; taps reach [onItemClick]. */
interface OnItemClickListener<T> : ItemClickListener<T> {
    fun onItemClick(item: T)

    override fun onItemClicked(item: T) = onItemClick(item)
}
