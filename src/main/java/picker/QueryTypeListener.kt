/*
 * Implementers get onQueryTypeChanged with a SearchFilter of any type, or null.
 */
package picker

import app.list.SearchFilter

/** Told of the search type chosen in the list's app bar (by its sort menu). */
interface QueryTypeListener {
    fun onQueryTypeChanged(queryType: SearchFilter<*>?)
}
