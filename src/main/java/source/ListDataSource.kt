package source

/** One class under the name its callers use. */
typealias ListDataSource<T> = app.list.ListFilterBase<T>
