/*
 * Fetches the latest app version number from the app service and publishes it into a LiveData
 * scope. invoke emits Loading, then sends an AppInfoRequest through a freshly built Retrofit
 * service. It checks the HTTP status, whether a body is present and the API success flag before
 * emitting Success with the version. Any exception along the way ends in Success(0) rather than an
 * error state, so observers see Loading followed by a Success.
 */
package app.admin

import androidx.lifecycle.LiveData
import androidx.lifecycle.LiveDataScope
import androidx.lifecycle.liveData
import base.AppContextHolder as ApplicationBase
import app.network.api.DgsApi as NetworkApi
import app.network.requests.AppInfoRequest
import app.network.responses.ResponseGetAppInfo
import app.state.Result
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import lt.evtaro.dagosmanager.R
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class UpdateInfoFetcher {
    /**
     * Needs a LiveDataScope, so it is run from a liveData builder, as checkLatestVersion does.
     */
    suspend operator fun invoke(collector: LiveDataScope<Result<Int>>) {
        collector.emit(Result.Loading)
        try {
            val request = AppInfoRequest()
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
            // The body is turned back into a string and then parsed again with Gson into the typed
            // response.
            val body = response.body()?.toString()
                ?: throw Exception(ApplicationBase.appContext.getString(R.string.format_msg_system_error, "COULD_NOT_GET_RESPONSE_BODY"))
            val responseObj: ResponseGetAppInfo = Gson().fromJson(body, UpdateInfoTypeToken().type)
            if(!responseObj.isSuccess)
                throw Exception(ApplicationBase.appContext.getString(R.string.format_msg_api_error, responseObj.message))
            // A missing version becomes 0, so a response without one looks the same to observers
            // as a failed request.
            val version = responseObj.version ?: 0
            collector.emit(Result.Success(version))
        } catch (e: Exception) {
            // Any failure is reported as version 0
            collector.emit(Result.Success(0))
        }
    }

    companion object {
        /**
         * The latest version the vendor's app service offers, as Loading then Success(version);
         * the request runs while the LiveData is observed.
         */
        @JvmStatic
        fun checkLatestVersion(): LiveData<Result<Int>> = liveData { UpdateInfoFetcher()(this) }
    }

    // Type token for deserializing the response
    class UpdateInfoTypeToken : TypeToken<ResponseGetAppInfo>()
}
