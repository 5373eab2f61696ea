/*
 * Asks a remote service for the app build matching the given version, saves the base64 APK from
 * the reply and opens it. The request goes through ApiService.encrypt and is also sent as a Gson
 * JSON tree, over the client that ApiService provides. The reply must pass three checks in order:
 * the HTTP status, a non-null body, and the service's own success flag. All the work happens in
 * invoke, and launch only starts it in a detached coroutine, so callers get no result or error
 * back.
 */
package app.admin

import base.AppContextHolder
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import lt.evtaro.dagosmanager.R
import lt.evtaro.datalib.network.models.responses.ResponseGetApp
import app.network.api.DgsApi as ApiService
import requests.AppVersionRequest
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import app.util.FileUtils.INSTANCE as FileUtils

/**
 * The constructor's version number is used both in the request and in the saved file name.
 */
internal class AppFetchCoroutine(private val appVersion: Int) {

    /** Runs [invoke] in its own scope (a fresh job on the IO dispatcher), tied to no screen. */
    fun launch(): Job = CoroutineScope(Job() + Dispatchers.IO).launch { invoke() }

    /**
     * Every failed check throws an exception whose message comes from a string resource, so each
     * failure path leads to the single catch at the end rather than returning early.
     */
    suspend operator fun invoke() {
        try {
            val request = AppVersionRequest(
                appVersion,
            )
            val body = ApiService.encrypt(request)

            // create the call which is a deferred response
            val call = Retrofit.Builder()
                .baseUrl("https://apps.vendor.example/")
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(CoroutineCallAdapterFactory())
                .client(ApiService.client)
                .build()
                .create(ApiService.Service::class.java).get(body, Gson().toJsonTree(request))

            // get result
            val response: Response<JsonElement?> = call.await()

            // A non-2xx status puts the response code and reason phrase into the network error
            // message.
            if (!response.isSuccessful) {
                throw Exception(
                    AppContextHolder.get().getString(
                        R.string.format_msg_network_error,
                        response.code(),
                        response.message()
                    )
                )
            }

            val body2 = response.body()

            if (body2 == null)
                throw Exception(
                    AppContextHolder.get().getString(
                        R.string.format_msg_system_error,
                        "COULD_NOT_GET_RESPONSE_BODY"
                    )
                )

            // Turns the JSON element back into text so that Gson can map it onto ResponseGetApp.
            val decryptedBody = body2.toString()

            // parse response
            val jsonResponse =
                Gson().fromJson<ResponseGetApp?>(decryptedBody, object : TypeToken<ResponseGetApp>() {}.type) as ResponseGetApp

            // throw on API error
            if (!jsonResponse.isSuccessful())
                throw Exception(
                    AppContextHolder.get().getString(
                        R.string.format_msg_api_error,
                        jsonResponse.getMessage()
                    )
                )

            // The APK field is optional, so a successful reply without one ends the run with
            // nothing saved.
            if (jsonResponse.apk != null) {
                // The file name comes from the version, so version 42 gives apk_42.apk, and the
                // value saveBase64File returns is passed straight to openApk.
                FileUtils.saveBase64File(jsonResponse.apk!!,"apk_$appVersion.apk").also {
                    FileUtils.openApk(it)
                }
            }
        } catch (exception: Exception) {
            // failures are ignored
        }
    }
}
