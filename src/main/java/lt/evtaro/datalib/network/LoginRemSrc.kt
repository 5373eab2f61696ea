/*
 * Logs in against the DGS service along the same request path as the other remote sources.
 * loginCall builds a LoginRequest from the Bundle's user name and password. It sends the request
 * both in its encoded form and as a Gson JSON tree through DgsApi.Service, and awaits the reply.
 * Unlike the license call, it returns the whole parsed ResponseAuth rather than a getData()
 * payload.
 */
package lt.evtaro.datalib.network

import android.os.Bundle
import app.remote.RemSrc
import base.AppContextHolder
import app.network.api.DgsApi
import app.network.models.requests.LoginRequest
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import lt.evtaro.dagosmanager.R
import lt.evtaro.datalib.network.models.responses.ResponseAuth

class LoginRemSrc : RemSrc<ResponseAuth>() {

    private class LoginResponseType: TypeToken<ResponseAuth>()

    override val argKeys : Array<String> = arrayOf("args_user_name", "args_password")

    override val apiCaller: suspend (Bundle?) -> ResponseAuth = ::loginCall

    /**
     * Checks in order: a non-success HTTP status, then a null body, then isOk() being false. Each
     * of these throws, so a returned value has passed all three checks.
     */
    private suspend fun loginCall(arguments: Bundle?) : ResponseAuth {
        val userName = arguments?.getString("args_user_name")
        val password = arguments?.getString("args_password")
        val request = LoginRequest(
            username = userName,
            password = password
        )
        val bodyBase64 = DgsApi.encode(request)
        val response = getDgsServer().create(DgsApi.Service::class.java).call(bodyBase64, Gson().toJsonTree(request)).await()
        if (response.isSuccessful) {
            // A null body becomes a system error tagged COULD_NOT_GET_RESPONSE_BODY instead of a
            // null result.
            val responseJson = response.body()?.toString() ?: run {
                throw Exception(AppContextHolder.get().getString(R.string.format_msg_system_error, "COULD_NOT_GET_RESPONSE_BODY"))
            }

            val apiResponse = Gson().fromJson<ResponseAuth>(
                responseJson,
                LoginResponseType().type
            )
            if (!apiResponse.isOk()) {
                throw Exception(AppContextHolder.get().getString(R.string.format_msg_api_error, apiResponse.error))
            } else {
                return apiResponse
            }
        } else {
            throw Exception(AppContextHolder.get().getString(R.string.format_msg_network_error, response.code(), response.message()))
        }
    }
}
