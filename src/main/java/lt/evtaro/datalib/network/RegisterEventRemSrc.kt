/*
 * Sends one event to the DGS service and returns the String data from the reply. registerEventCall
 * reads an EventForList parcel from the Bundle and copies its ids, note and dates into a
 * RegisterEventRequest. It posts that request through DgsApi.Service and parses the body into
 * ResponseRegisterEventSync. HTTP status, body presence and isOk() are checked in turn, and each
 * failure throws.
 */
package lt.evtaro.datalib.network

import android.os.Bundle
import app.remote.RemSrc
import base.AppContextHolder
import app.network.api.DgsApi
import app.network.models.requests.RegisterEventRequest
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import lt.evtaro.datalib.models.dgs.event.EventForList
import lt.evtaro.datalib.network.models.responses.ResponseRegisterEventSync
import lt.evtaro.dagosmanager.R

class RegisterEventRemSrc : RemSrc<String>() {

    /**
     * The TypeToken subclass preserves the ResponseRegisterEventSync type for Gson's typed parse.
     */
    private class RegisterEventResponseType : TypeToken<ResponseRegisterEventSync>()

    override val argKeys: Array<String> = arrayOf("arg_event")

    override val apiCaller: suspend (Bundle?) -> String = ::registerEventCall

    private suspend fun registerEventCall(arguments: Bundle?) : String {
        // Unlike the other sources, a missing input is never sent. A null Bundle or an absent
        // arg_event throws NullPointerException before any request is built.
        val event = (arguments?.getParcelable<EventForList>("arg_event") ?: throw NullPointerException())
        val request = RegisterEventRequest(
            customerId = event.customer?.outerId,
            contactId = event.contact?.outerId,
            eventTypeId = event.eventType?.outerId,
            eventOuterId = event.outerId,
            note = event.note,
            startDate = event.startDate,
            endDate = event.endDate
        )
        val bodyBase64 = DgsApi.encode(request)
        val response = getDgsServer().create(DgsApi.Service::class.java).call(bodyBase64, Gson().toJsonTree(request)).await()
        if (response.isSuccessful) {
            val responseJson = response.body()?.toString() ?: run {
                throw Exception(AppContextHolder.get().getString(R.string.format_msg_system_error, "COULD_NOT_GET_RESPONSE_BODY"))
            }

            val apiResponse = Gson().fromJson<ResponseRegisterEventSync>(
                responseJson,
                RegisterEventResponseType().type
            )
            if (!apiResponse.isOk()) {
                throw Exception(AppContextHolder.get().getString(R.string.format_msg_api_error, apiResponse.error))
            } else {
                return apiResponse.getData()
            }
        } else {
            throw Exception(AppContextHolder.get().getString(R.string.format_msg_network_error, response.code(), response.message()))
        }
    }

}
