package search

import androidx.appcompat.widget.SearchView
import picker.QueryFilterTypeListener

/** Passes every change of a SearchView's text (and the submitted text) to [listener]; null ignores them. */
class SearchQueryListener(private val listener: QueryFilterTypeListener?) : SearchView.OnQueryTextListener {

    override fun onQueryTextSubmit(query: String?): Boolean {
        listener?.onQueryChanged(query)
        return listener != null
    }

    override fun onQueryTextChange(newText: String?): Boolean {
        listener?.onQueryChanged(newText)
        return listener != null
    }
}
