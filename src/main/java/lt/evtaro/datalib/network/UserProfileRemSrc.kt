package lt.evtaro.datalib.network

import a.d_2
import android.os.Bundle
import api.ApiHelper
import app.AppContext
import com.google.gson.Gson
import lt.evtaro.dagosmanager.R
import lt.evtaro.datalib.network.models.responses.ResponseGetUserProfile
import n.o_2
import requests.UserProfileRequest
import u.h0_2
import u5.a_2

class UserProfileRemSrc : RemoteItemSource<ResponseGetUserProfile>() {
    /**
     * The bundle is ignored. The request is always built from the fixed value 2.
     */
    override val loader: suspend (Bundle?) -> ResponseGetUserProfile = {
        UserProfileRequest(2).let { item ->
            val url = ApiHelper.urlFor(item)
            // builds the API service with a JSON converter
            val builder = d_2.a("https://apps.service.example/")
            val converterFactory = ic.a_2.c()
            builder.e.add(o_2.b(builder.d, converterFactory, null))
            val service = h0_2.b(builder, ApiHelper.client, ApiHelper.Service::class.java) as ApiHelper.Service
            // The request object itself, serialized to a JSON tree, is sent as the payload.
            val response = service.send(url, Gson().toJsonTree(item)).L0()
            if (response.a()) {
                // A successful response without a body is reported as a system error.
                val body = response.b
                    ?: throw Exception(
                        AppContext.application()
                            .getString(R.string.format_msg_system_error, "COULD_NOT_GET_RESPONSE_BODY")
                    )
                val result = Gson().fromJson<Any>(body.toString(), UserProfileResponseType().b) as ResponseGetUserProfile
                // An API failure inside a transport success is thrown with the API's error
                // message.
                if (!result.isSuccess()) {
                    throw Exception(
                        AppContext.application().getString(R.string.format_msg_api_error, result.errorMessage())
                    )
                }
                // The whole parsed response is returned, not a part of it.
                result
            } else {
                throw Exception(
                    AppContext.application()
                        .getString(R.string.format_msg_network_error, response.a.h, response.a.i)
                )
            }
        }
    }

    override val argumentKeys: Array<String>?
        get() = null

    class UserProfileResponseType : a_2<ResponseGetUserProfile>()
}
