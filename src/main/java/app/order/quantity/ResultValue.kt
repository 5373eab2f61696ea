package app.order.quantity

import app.state.Result

/** The loaded item, or null while loading or after an error. */
internal val <T> Result<T>.value: T? get() = (this as? Result.Success<T>)?.data
