/*
 * Shows a list whose rows are always data-binding layouts, chosen by getLayoutId from the view
 * type. Binding sets the item and applies it at once with executePendingBindings. A tap handler is
 * attached only when a callback exists and the item is an itemClass.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

/**
 * List adapter whose rows are data-binding layouts: each row's binding gets its item in the
 * `item` variable (id 10), and a tap on a row holding an [itemClass] item goes to [getCallback].
 */
abstract class BindingListAdapter<T : Any>(
    val itemClass: Class<*>,
    diff: DiffUtil.ItemCallback<T>
) : ListAdapter<T, BindingListAdapter.Holder>(diff) {

    class Holder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)

    /** The listener for row taps, or null when the rows only show. */
    abstract fun getCallback(): AdapterCallback<T>?

    /** The layout of the rows of [viewType]. */
    abstract fun getLayoutId(viewType: Int): Int

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        // Unlike ItemAdapter there is no plain-view fallback, so every layout from getLayoutId
        // must have a binding.
        val binding: ViewDataBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context), getLayoutId(viewType), parent, false)
        return Holder(binding)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = getItem(position)
        holder.binding.setVariable(ITEM_VARIABLE, item)
        holder.binding.executePendingBindings()
        // The callback is fetched at bind time, so one set later reaches only rows bound after it.
        val callback = getCallback()
        if (callback != null && itemClass.isInstance(item)) {
            holder.itemView.setOnClickListener { callback.showDetails(item) }
        } else {
            // Clears any listener left on a recycled holder.
            holder.itemView.setOnClickListener(null)
        }
    }

    companion object {
        /** The id the item bindings give their `item` variable. */
        const val ITEM_VARIABLE = 10
    }
}
