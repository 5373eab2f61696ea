/*
 * Uploads one crash record (date, tag and an optional message) to the app service and reports the
 * outcome through a suspend lambda that returns a Result. Each call builds its own Retrofit
 * service and sends the request serialized as a JSON tree. It then checks the HTTP status, whether
 * a body is present and the API success flag, in that order. Every failed check throws an
 * Exception with a localized message, so callers see failures as exceptions rather than as a
 * failed Result.
 */
package app.admin

import base.AppContextHolder as ApplicationBase
import app.network.api.DgsApi as NetworkApi
import app.network.requests.UploadCrashRequest
import lt.evtaro.datalib.network.models.responses.ResponseBase
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import lt.evtaro.dagosmanager.R
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object CrashReportUploader {
    /**
     * Called as uploader(date, tag, message), and it must run inside a coroutine because await()
     * suspends until the response arrives.
     */
    val uploader: suspend (String, String, String?) -> Result<Any> = { date: String, tag: String, message: String? ->
        val request = UploadCrashRequest(date, tag, message)
        val service = NetworkApi.endpointFor(request)
        val retrofit = Retrofit.Builder()
            .baseUrl("https://apps.vendor.example/")
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(CoroutineCallAdapterFactory())
            .client(NetworkApi.client)
            .build()
            .create(NetworkApi.Service::class.java)
        val response = retrofit.send(service, Gson().toJsonTree(request)).await()
        if (!response.isSuccessful) {
            throw Exception(ApplicationBase.appContext.getString(R.string.format_msg_network_error, response.code(), response.message()))
        }
        val body = response.body()?.toString()
            ?: throw Exception(ApplicationBase.appContext.getString(R.string.format_msg_system_error, "COULD_NOT_GET_RESPONSE_BODY"))
        val responseObj: ResponseBase = Gson().fromJson(body, CrashUploadTypeToken().type)
        if (!responseObj.isSuccess) {
            throw Exception(ApplicationBase.appContext.getString(R.string.format_msg_api_error, responseObj.message))
        }
        if (responseObj.isSuccess) Result.success("") else Result.failure(Exception(responseObj.message))
    }

    // Type token for deserializing the response
    class CrashUploadTypeToken : TypeToken<ResponseBase>()
}
