/*
 * Loads sale documents from the remote API for an optional date range and gives them to
 * RemoteListSource as a list. On every call the loader builds a SaleListRequest from the bundle,
 * creates a new service, and posts the request as a JSON tree. It then parses the body with Gson
 * and unwraps the documents. An HTTP failure, a missing body or an unsuccessful API result each
 * becomes an Exception with a localized message.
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
import lt.evtaro.datalib.models.dgs.orders.SaleDocument
import lt.evtaro.datalib.network.models.responses.ResponseGetSalesForEdit
import app.network.api.ClientFactory
import requests.SaleListRequest
import com.google.gson.reflect.TypeToken
import app.remote.RemoteListSource

class SaleListRemSrc : RemoteListSource<SaleDocument>() {
    override val loader: suspend (Bundle?) -> List<SaleDocument> = { arguments ->
        val item = SaleListRequest().apply {
            // A null bundle or a missing key leaves both dates null, so the request is sent
            // without that bound.
            dateFrom = arguments?.getString("args_date_from")
            dateTo = arguments?.getString("args_date_to")
        }
        val url = ApiHelper.urlFor(item)
        // builds the API service with a JSON converter
        val builder = RetrofitBuilderFactory.create("https://apps.service.example/")
        val converterFactory = ConverterFactory.create()
        builder.converterFactories.add(ClientFactory.create(builder.callFactory, converterFactory, null))
        val service = ApiServiceFactory.create(builder, ApiHelper.client, ApiHelper.Service::class.java)
        val response = service.send(url, Gson().toJsonTree(item)).await()
        if (response.isSuccessful) {
            // A successful HTTP status with no body still fails, with the system-error message.
            val body = response.body()
                ?: throw Exception(
                    AppContext.get()
                        .getString(R.string.format_msg_system_error, "COULD_NOT_GET_RESPONSE_BODY")
                )
            // The body is turned back into a string and parsed through the TypeToken below, so
            // Gson knows the concrete response type.
            val result = Gson().fromJson<Any>(body.toString(), SaleListResponseType().type) as ResponseGetSalesForEdit
            if (!result.isSuccess()) {
                throw Exception(
                    AppContext.get().getString(R.string.format_msg_api_error, result.errorMessage())
                )
            }
            result.documents()
        } else {
            throw Exception(
                AppContext.get()
                    .getString(R.string.format_msg_network_error, response.code(), response.message())
            )
        }
    }

    /**
     * Null means this source declares no bundle keys.
     */
    override val argumentKeys: Array<String>?
        get() = null

    /**
     * Subclassing TypeToken keeps the generic response type available at runtime for fromJson.
     */
    class SaleListResponseType : TypeToken<ResponseGetSalesForEdit>()
}
