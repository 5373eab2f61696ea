package widget

/** One class under the name its callers use. */
typealias FloatingButton<T> = app.ui.FloatingButton<T>
