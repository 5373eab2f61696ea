/*
 * Fetches one sale document by its outer id. The id from the Bundle goes into a GetSaleRequest,
 * which is posted through a SaleApi service built with Retrofit. The reply is parsed into
 * ResponseGetSale, and its data() becomes the SaleDocument result. An HTTP error status, an empty
 * body or an unsuccessful server reply is each thrown, for RemSrc.sendRequest to turn into
 * Result.Error.
 */
package app.remote

import android.os.Bundle
import app.network.api.DgsApi as SaleApi
import base.AppContextHolder as ApplicationBase
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import kotlinx.coroutines.Deferred
import lt.evtaro.dagosmanager.R
import lt.evtaro.datalib.models.dgs.orders.SaleDocument
import requests.GetSaleRequest
import responses.ResponseGetSale
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class SaleInfoRemSrc: RemSrc<SaleDocument>() {

    /**
     * Through checkRequiredArgs in sendRequest, this key must hold a non-null value before the
     * getString below runs.
     */
    override val argKeys = arrayOf("args_order_outer_id")

    override val apiCaller: suspend (Bundle?) -> SaleDocument? = { args: Bundle? ->

        val outerId = args?.getString("args_order_outer_id")
        val request = GetSaleRequest(outerId)

        val endPoint = SaleApi.toPath(request)
        val url = "https://api.example/"
        val retrofit: Retrofit = Retrofit.Builder()
            .baseUrl(url)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(CoroutineCallAdapterFactory())
            .client(SaleApi.httpClient)
            .build()
        val service: SaleApi.Service = retrofit.create(SaleApi.Service::class.java)

        val call: Deferred<Response<JsonElement>> = service.submit(endPoint, Gson().toJsonTree(request))

        val response: Response<JsonElement> = call.await()
        if (response.isSuccessful) {
            // A 2xx reply with no body still counts as a failure.
            val data = response.body()
                ?: throw Exception(ApplicationBase.appContext.getString(R.string.format_msg_system_error, "COULD_NOT_GET_RESPONSE_BODY"))
            // The JsonElement is serialized back to text and parsed into the typed response.
            val parsedData = Gson().fromJson<ResponseGetSale>(data.toString(),
                object : TypeToken<ResponseGetSale>() {}.type)

            // After the HTTP status has passed, the server's own success flag decides the outcome.
            if (parsedData.isSuccessful()) {
                parsedData.data()
            } else {
                throw Exception(ApplicationBase.appContext.getString(R.string.format_msg_api_error, parsedData.errorMessage()))
            }
        } else {
            // For a non-2xx status, the raw code and message go into the text. As a plain
            // Exception, it is mapped by ErrorMessages rather than by the generic fetch message.
            throw Exception(ApplicationBase.appContext.getString(R.string.format_msg_network_error, response.raw().code, response.raw().message))
        }
    }
}
