package app.network

import java.io.IOException

/** The connection to the server failed (no route, timeout, refused): not the server's answer. */
class NetworkException(cause: IOException) : IOException(cause.message ?: cause.javaClass.simpleName, cause)
