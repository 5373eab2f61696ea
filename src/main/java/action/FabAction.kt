package action

/** One class under the name its callers use. */
typealias FabAction<T> = app.ui.FloatingButton<T>
