/*
 * Fetches license data from the DGS service. licenseCall reads a user name and password from the
 * Bundle and builds a LicenseRequest from them. It sends the request through a DgsApi.Service
 * created from getDgsServer(), then parses the body with Gson into ResponseGetLicense. A bad HTTP
 * status, a missing body or an isOk() failure each throws an Exception with a localized message;
 * otherwise only the unwrapped getData() value is returned.
 */
package lt.evtaro.datalib.network

import android.os.Bundle
import app.remote.RemSrc
import base.AppContextHolder
import app.network.api.DgsApi
import app.network.models.requests.LicenseRequest
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import lt.evtaro.dagosmanager.R
import lt.evtaro.datalib.network.models.responses.ResponseGetLicense

class LicenseRemSrc : RemSrc<ResponseGetLicense.LicenseData>() {

    /**
     * Subclassing TypeToken keeps the full ResponseGetLicense type at runtime, so Gson.fromJson
     * can parse straight into it.
     */
    private class LicenseResponseType : TypeToken<ResponseGetLicense>()

    override val argKeys : Array<String> = arrayOf("args_user_name", "args_password")

    /**
     * Exposes licenseCall as the suspend function this source supplies, taking the Bundle whose
     * keys argKeys lists.
     */
    override val apiCaller: suspend (Bundle?) -> ResponseGetLicense.LicenseData = ::licenseCall

    private suspend fun licenseCall(arguments: Bundle?) : ResponseGetLicense.LicenseData {
        // A null Bundle or a missing key leaves the value null, and the request is still built and
        // sent.
        val userName = arguments?.getString("args_user_name")
        val password = arguments?.getString("args_password")
        val request = LicenseRequest(
            username = userName,
            password = password
        )
        val bodyBase64 = DgsApi.encode(request)
        val response = getDgsServer().create(DgsApi.Service::class.java).call(bodyBase64, Gson().toJsonTree(request)).await()
        if (response.isSuccessful) {
            val responseJson = response.body()?.toString() ?: run {
                throw Exception(AppContextHolder.get().getString(R.string.format_msg_system_error, "COULD_NOT_GET_RESPONSE_BODY"))
            }

            val apiResponse = Gson().fromJson<ResponseGetLicense>(
                responseJson,
                LicenseResponseType().type
            )
            // A successful HTTP reply can still carry an API failure, and its error text is put
            // into the thrown message.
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
