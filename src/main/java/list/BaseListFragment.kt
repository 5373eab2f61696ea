package list

/** One class under the name its callers use. */
typealias BaseListFragment<T> = app.filter3.ListFragmentBase<T>
