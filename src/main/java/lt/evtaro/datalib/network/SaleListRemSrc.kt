package lt.evtaro.datalib.network

import a.d_2
import android.os.Bundle
import api.ApiHelper
import app.AppContext
import com.google.gson.Gson
import lt.evtaro.dagosmanager.R
import lt.evtaro.datalib.models.dgs.orders.SaleDocument
import lt.evtaro.datalib.network.models.responses.ResponseGetSalesForEdit
import n.o_2
import requests.SaleListRequest
import u.h0_2
import u5.a_2

class SaleListRemSrc : RemoteListSource<SaleDocument>() {
    /**
     * Only the date range comes from the arguments. A null bundle or a missing key leaves that
     * date null.
     */
    override val loader: suspend (Bundle?) -> List<SaleDocument> = { arguments ->
        val item = SaleListRequest().apply {
            dateFrom = arguments?.getString("args_date_from")
            dateTo = arguments?.getString("args_date_to")
        }
        val url = ApiHelper.urlFor(item)
        // builds the API service with a JSON converter
        val builder = d_2.a("https://apps.service.example/")
        val converterFactory = ic.a_2.c()
        builder.e.add(o_2.b(builder.d, converterFactory, null))
        val service = h0_2.b(builder, ApiHelper.client, ApiHelper.Service::class.java) as ApiHelper.Service
        val response = service.send(url, Gson().toJsonTree(item)).L0()
        if (response.a()) {
            // A successful response without a body is reported as a system error, not as an empty
            // list.
            val body = response.b
                ?: throw Exception(
                    AppContext.application()
                        .getString(R.string.format_msg_system_error, "COULD_NOT_GET_RESPONSE_BODY")
                )
            // The body is turned back into JSON text and parsed as ResponseGetSalesForEdit through
            // the nested response type.
            val result = Gson().fromJson<Any>(body.toString(), SaleListResponseType().b) as ResponseGetSalesForEdit
            // A transport success can still carry an API failure, which is thrown with the API's
            // own message.
            if (!result.isSuccess()) {
                throw Exception(
                    AppContext.application().getString(R.string.format_msg_api_error, result.errorMessage())
                )
            }
            result.documents()
        } else {
            // Any unsuccessful response throws a network error formatted with two values from
            // response.a.
            throw Exception(
                AppContext.application()
                    .getString(R.string.format_msg_network_error, response.a.h, response.a.i)
            )
        }
    }

    override val argumentKeys: Array<String>?
        get() = null

    class SaleListResponseType : a_2<ResponseGetSalesForEdit>()
}
