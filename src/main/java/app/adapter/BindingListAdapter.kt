package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

/**
 * List adapter whose rows are data-bound layouts ([getLayoutId]); each row's item goes to the
 * binding's `item` variable, and a tap on a row goes to [getCallback] (none: rows are shown only).
 */
abstract class BindingListAdapter<T : Any>(
    val itemClass: Class<T>,
    diff: DiffUtil.ItemCallback<T>
) : ListAdapter<T, BindingListAdapter.Holder>(diff) {

    class Holder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)

    abstract fun getCallback(): AdapterCallback<T>?

    abstract fun getLayoutId(viewType: Int): Int

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), getLayoutId(viewType), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = getItem(position)
        holder.binding.setVariable(ITEM_VARIABLE, item)
        holder.binding.executePendingBindings()
        val callback = getCallback()
        holder.itemView.setOnClickListener(if (callback == null) null else RowClickListener(callback, item))
    }

    private class RowClickListener<T>(val callback: AdapterCallback<T>, val item: T) : android.view.View.OnClickListener {
        override fun onClick(view: android.view.View) = callback.showDetails(item)
    }

    companion object {
        /** The id the row bindings give their `item` variable. */
        const val ITEM_VARIABLE = 10
    }
}
