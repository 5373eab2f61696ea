package api

/** The server answered but refused the request; [message] is the server's own text. */
open class ApiException(message: String) : Exception(message)
