/*
 * Reads the response payload as the list of event types, giving an empty list when that read
 * yields null.
 */
package z9

import com.google.gson.annotations.SerializedName
import lt.evtaro.datalib.models.dgs.event.EventType
import lt.evtaro.datalib.network.models.responses.ResponseBase

/** The event types the organisation uses. */
class ResponseGetEventTypes : ResponseBase() {
    val eventTypes: List<EventType>
        get() = payloadAs<List<EventType>>() ?: emptyList()
}
