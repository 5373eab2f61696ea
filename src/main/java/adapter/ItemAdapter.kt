/*
 * Shows mixed rows in a RecyclerView, using each row's layout id as its view type.
 * onCreateViewHolder inflates that layout, with a binding when it has one. onBindViewHolder hands
 * the binding the item under id 10, then wires taps for itemClass rows only. The list lives in the
 * ListAdapter and is diffed by EqualityDiff unless a caller passes another callback.
 */
package adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

/**
 * List adapter whose view type is the item's layout id. Each row is inflated through data
 * binding when its layout has a binding (the item goes to the binding's `item` variable), else
 * as a plain view. Rows holding an [itemClass] item report taps to [getItemClickListener]; other
 * rows (group headers) do not.
 */
abstract class ItemAdapter<T> @JvmOverloads constructor(
    val itemClass: Class<T>,
    diff: DiffUtil.ItemCallback<Any> = EqualityDiff
) : ListAdapter<Any, ItemAdapter.Holder>(diff) {

    class Holder(view: View, val binding: ViewDataBinding?) : RecyclerView.ViewHolder(view)

    /**
     * Read at tap time, not at bind time, so a listener swapped in later still gets taps; null
     * drops them.
     */
    open fun getItemClickListener(): ItemClickListener<T>? = null

    /** The layout id of the row at [position]. */
    abstract override fun getItemViewType(position: Int): Int

    val items: List<Any?> get() = currentList

    /** Shows these items; null shows an empty list. */
    fun setItems(list: List<*>?) {
        // filterNotNull always builds a new list, so passing the same list object again is still
        // diffed; null clears every row.
        submitList(list?.filterNotNull())
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val inflater = LayoutInflater.from(parent.context)
        val binding: ViewDataBinding? = try {
            // A layout with no binding gives null here, and a RuntimeException is handled the same
            // way; both fall back to plain inflation.
            DataBindingUtil.inflate(inflater, viewType, parent, false)
        } catch (e: RuntimeException) {
            null
        }
        return if (binding != null) Holder(binding.root, binding) else Holder(inflater.inflate(viewType, parent, false), null)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = getItem(position)
        holder.binding?.let {
            it.setVariable(ITEM_VARIABLE, item)
            it.executePendingBindings()
        }
        if (itemClass.isInstance(item)) {
            holder.itemView.setOnClickListener { getItemClickListener()?.onItemClicked(itemClass.cast(item)!!) }
        } else {
            // Header rows clear any listener that a recycled holder may still carry.
            holder.itemView.setOnClickListener(null)
        }
    }

    companion object {
        /** The id the item bindings give their `item` variable. */
        const val ITEM_VARIABLE = 10
    }

    object EqualityDiff : DiffUtil.ItemCallback<Any>() {
        override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean = oldItem === newItem || oldItem == newItem

        @SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean = oldItem == newItem
    }
}
