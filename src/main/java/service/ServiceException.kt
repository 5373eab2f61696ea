package service

/**
 * A failure reported by the server, carrying the text to show to the user.
 */
open class ServiceException(message: String?, cause: Throwable? = null) : Exception(message, cause)
