/*
 * Fetches the user profile from the remote API as a single item for RemoteItemSource. The loader
 * ignores its bundle and sends a fixed UserProfileRequest as a JSON tree through a service that it
 * builds anew on each call. It returns the whole parsed response object rather than one field of
 * it. HTTP failures, a missing body and API-level failures are all raised as Exceptions with
 * localized messages.
 */
package lt.evtaro.datalib.network

import app.network.api.ApiServiceFactory
import app.network.api.ConverterFactory
import app.network.api.RetrofitBuilderFactory
import android.os.Bundle
import app.network.api.DgsApi as ApiHelper
import base.AppContextHolder as AppContext
import com.google.gson.Gson
import lt.evtaro.dagosmanager.R
import lt.evtaro.datalib.network.models.responses.ResponseGetUserProfile
import app.network.api.ClientFactory
import requests.UserProfileRequest
import com.google.gson.reflect.TypeToken
import app.remote.RemoteItemSource

class UserProfileRemSrc : RemoteItemSource<ResponseGetUserProfile>() {
    /**
     * The bundle argument is never read, so every load sends the same request.
     */
    override val loader: suspend (Bundle?) -> ResponseGetUserProfile = {
        UserProfileRequest(2).let { item ->
            val url = ApiHelper.urlFor(item)
            // builds the API service with a JSON converter
            val builder = RetrofitBuilderFactory.create("https://apps.service.example/")
            val converterFactory = ConverterFactory.create()
            builder.converterFactories.add(ClientFactory.create(builder.callFactory, converterFactory, null))
            val service = ApiServiceFactory.create(builder, ApiHelper.client, ApiHelper.Service::class.java)
            val response = service.send(url, Gson().toJsonTree(item)).await()
            if (response.isSuccessful) {
                val body = response.body()
                    ?: throw Exception(
                        AppContext.get()
                            .getString(R.string.format_msg_system_error, "COULD_NOT_GET_RESPONSE_BODY")
                    )
                // The body's string form is parsed using the TypeToken's type and then cast back
                // to the response class.
                val result = Gson().fromJson<Any>(body.toString(), UserProfileResponseType().type) as ResponseGetUserProfile
                // An HTTP success can still carry an API-level failure, which is reported with the
                // response's own error message.
                if (!result.isSuccess()) {
                    throw Exception(
                        AppContext.get().getString(R.string.format_msg_api_error, result.errorMessage())
                    )
                }
                result
            } else {
                // A status outside the successful range is reported with its code and message.
                throw Exception(
                    AppContext.get()
                        .getString(R.string.format_msg_network_error, response.code(), response.message())
                )
            }
        }
    }

    override val argumentKeys: Array<String>?
        get() = null

    class UserProfileResponseType : TypeToken<ResponseGetUserProfile>()
}
