/*
 * SearchQueryListener forwards both typed and submitted text to onQueryChanged.
 */
package picker

/**
 * Told of every change of the app bar's search query.
 */
interface QueryFilterTypeListener {
    fun onQueryChanged(queryBase: String?)
}
