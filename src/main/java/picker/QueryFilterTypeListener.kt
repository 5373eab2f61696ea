package picker

import app.list.SearchFilter

/** Told of the search text typed and of the search type chosen in the list's app bar. */
interface QueryFilterTypeListener {
    fun onQueryChanged(queryBase: String?)

    fun onQueryTypeChanged(queryType: SearchFilter<*>?) {}
}
