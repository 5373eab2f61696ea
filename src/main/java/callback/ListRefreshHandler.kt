package callback

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/**
 * The pull-to-refresh listener a binding sets on its SwipeRefreshLayout: a pull reaches the
 * binding's [ListRefreshCallback.onListRefresh] with the id the binding gave this listener.
 */
class ListRefreshHandler(private val callback: ListRefreshCallback, private val sourceId: Int) :
    SwipeRefreshLayout.OnRefreshListener {

    override fun onRefresh() = callback.onListRefresh(sourceId)

    interface ListRefreshCallback {
        fun onListRefresh(sourceId: Int)
    }
}
