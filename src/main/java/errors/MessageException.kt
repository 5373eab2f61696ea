package errors

/** An error whose message is meant to be shown to the user as it is. */
open class MessageException(message: String?) : Exception(message)
