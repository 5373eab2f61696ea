package app.ui

import app.adapter.AdapterCallback

/** A screen that shows the details of a list row when the row is tapped. */
interface ItemDetailsListener<T> : AdapterCallback<T>
