package app.data

/**
 * Common base of the screens' use cases and of the plain result markers; [data] is what a
 * result carries, null for use cases.
 */
abstract class BaseDao @JvmOverloads constructor(val data: Any? = null)
