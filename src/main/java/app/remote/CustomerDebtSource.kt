/*
 * Fetches a customer's debts from the remote API as a list. apiCaller builds a CustomerDebtRequest
 * from an optional customer id, signs it, builds a Retrofit service for each call and sends the
 * request as a JSON tree. A successful reply is parsed through CustomerDebtTypeToken, and its
 * debts are returned. An HTTP failure, a missing body or an unsuccessful API result throws an
 * Exception with a localized message.
 */
package app.remote

import android.os.Bundle
import base.AppContextHolder
import app.network.api.DgsApi as ApiService
import app.network.api.ApiServiceFactory
import app.network.api.ClientFactory
import app.network.api.ConverterFactory
import app.network.api.CustomerDebtRequest
import app.network.api.RetrofitBuilderFactory
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import lt.evtaro.dagosmanager.R
import lt.evtaro.datalib.models.dgs.customer.Debt
import lt.evtaro.datalib.network.models.responses.ResponseGetCustomerDebts

class CustomerDebtSource: RemoteListSource<Debt>() {

    /**
     * Unlike the file upload, a null Bundle or a missing key does not throw here; the request is
     * sent with a null customer id.
     */
    override val apiCaller: suspend (Bundle?) -> List<Debt> = { args: Bundle? ->

        val customerId: String? = args?.getString("args_customer_outer_id")

        val msg = CustomerDebtRequest(customerId)

        val sign = ApiService.sign(msg)

        val builder = RetrofitBuilderFactory.create(
            "https://apps.example/"
        )

        val converter = ConverterFactory.create()
        val clientAdjustments = ClientFactory.create(builder.callFactory, converter, null)

        builder.converterFactories.add(clientAdjustments)

        val api = ApiServiceFactory.create(builder, ApiService.options, ApiService.Service::class.java)

        val msgObj = Gson().toJsonTree(msg)

        val deferred = api.request(sign, msgObj).await()

        if (deferred.isSuccessful) {

            val resBodyString = deferred.body()?.toString()
                ?: throw Exception(AppContextHolder.get().getString(R.string.format_msg_system_error, "COULD_NOT_GET_RESPONSE_BODY"))

            val response = Gson().fromJson<Any>(resBodyString, CustomerDebtTypeToken().type) as ResponseGetCustomerDebts

            if (!response.isSuccess()) {

                throw Exception(AppContextHolder.get().getString(R.string.format_msg_api_error, response.getError()))
            }
            // The debts are the value of the if branch and so become the lambda's result; the else
            // branch only throws.
            response.getDebts()
        } else {

            throw Exception(AppContextHolder.get().getString(R.string.format_msg_network_error, deferred.raw().code, deferred.raw().message))
        }
    }

    class CustomerDebtTypeToken: TypeToken<ResponseGetCustomerDebts>()

    override val argKeys = arrayOf(
        "args_customer_outer_id"
    )
}
