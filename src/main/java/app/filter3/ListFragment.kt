/*
 * Extends the base list with group header rows: TitledItem entries get the header layout as their
 * view type, and a section decoration treats those positions as headers. Load-more is off unless
 * loadMoreAllowed is set.
 */
package app.filter3

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import adapter.ItemAdapter
import adapter.ItemClickListener
import base.SectionDecoration
import listitem.TitledItem

import lt.evtaro.dagosmanager.R

/**
 * List fragment that shows group header items between the list items
 */
abstract class ListFragment<T> : ListFragmentBase<T>() {
    override fun isLoadMoreEnabled(): Boolean {
        return loadMoreAllowed
    }

    var loadMoreAllowed = false

    override fun createAdapter(): ItemAdapter<T> {
        return object : ItemAdapter<T>(itemClass) {
            override fun getItemClickListener(): ItemClickListener<T> {
                return this@ListFragment
            }

            /**
             * View types are layout ids, so position -1 maps to the base item layout, a TitledItem
             * to the group header and any other item to itemLayout.
             */
            override fun getItemViewType(position: Int): Int {
                return (if (position == -1) R.layout.item_model_base
                else {
                    val item = items[position]
                    if (item is TitledItem) R.layout.item_list_group
                    else {
                        val baseItem = items[position]

                        itemLayout
                    }
                })
            }
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // The base call must run first, because it assigns binding and adapter, which are read
        // below.
        val onCreateView = super.onCreateView(inflater, container, savedInstanceState)
        //Add group headers
        val recyclerView = binding.recyclerView
        recyclerView.addItemDecoration(SectionDecoration(recyclerView, true) { position: Int ->
            adapter.getItemViewType(position) == R.layout.item_list_group
        })
        return onCreateView
    }
}
