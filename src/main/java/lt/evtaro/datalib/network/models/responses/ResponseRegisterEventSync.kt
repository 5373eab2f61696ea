/*
 * Unwraps the registered event's id from the envelope, throwing IllegalStateException when data is
 * null.
 */
package lt.evtaro.datalib.network.models.responses

/** The outer id the server gave the registered event. */
class ResponseRegisterEventSync : ResponseBase() {
    fun getData(): String = data ?: throw IllegalStateException("Event id == null")
}
