/*
 * Fetches the item lines of one sale by its outer id. A GetSaleItemsRequest built from the Bundle
 * value is posted through a SaleApi service built with Retrofit. The reply is parsed into
 * ResponseGetSaleItems, whose data() becomes the List<SaleItem> result. An HTTP error status, a
 * missing body and an unsuccessful server reply are each thrown as exceptions.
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
import lt.evtaro.datalib.models.dgs.items.SaleItem
import requests.GetSaleItemsRequest
import responses.ResponseGetSaleItems
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class SaleItemRemSrc : RemoteListSource<SaleItem>() {

    /**
     * This uses the same outer id key as SaleInfoRemSrc, so one Bundle can serve both the document
     * and its items.
     */
    override val argKeys = arrayOf("args_order_outer_id")

    /**
     * The Retrofit instance and service are built anew on each invocation, with SaleApi.httpClient
     * as the client.
     */
    override val apiCaller: suspend (Bundle?) -> List<SaleItem>? = { args: Bundle? ->

        val outerId = args?.getString("args_order_outer_id")
        val request = GetSaleItemsRequest(outerId)

        val endPoint = SaleApi.toPath(request)
        val url = "https://api.example/"
        val retrofit: Retrofit = Retrofit.Builder()
            .baseUrl(url)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(CoroutineCallAdapterFactory())
            .client(SaleApi.httpClient)
            .build()
        val service = retrofit.create(SaleApi.Service::class.java)

        val call: Deferred<Response<JsonElement>> = service.submit(endPoint, Gson().toJsonTree(request))

        val response: Response<JsonElement> = call.await()
        if (response.isSuccessful) {
            // A 2xx reply without a body is still a failure.
            val data = response.body()
                ?: throw Exception(ApplicationBase.appContext.getString(R.string.format_msg_system_error, "COULD_NOT_GET_RESPONSE_BODY"))
            // The JsonElement body is written back to text and parsed into the typed response.
            val parsedData = Gson().fromJson<ResponseGetSaleItems>(data.toString(),
                object : TypeToken<ResponseGetSaleItems>() {}.type)

            // The server's success flag is checked separately from the HTTP status. data() is the
            // last expression, so it becomes the returned list.
            if (parsedData.isSuccessful()) {
                parsedData.data()
            } else {
                throw Exception(ApplicationBase.appContext.getString(R.string.format_msg_api_error, parsedData.errorMessage()))
            }
        } else {
            // For a non-2xx status, the raw response code and message go into a plain Exception.
            throw Exception(ApplicationBase.appContext.getString(R.string.format_msg_network_error, response.raw().code, response.raw().message))
        }
    }
}
