package app.adapter

/** Told by a [BindingListAdapter] when one of its rows is tapped. */
interface AdapterCallback<T> {
    fun showDetails(item: T)
}
