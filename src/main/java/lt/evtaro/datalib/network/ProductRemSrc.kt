/*
 * Looks up one product on the DGS service by its outer id. productCall wraps the id taken from the
 * Bundle with StringFormatter and puts it in a ProductRequest. It sends the request through
 * DgsApi.Service, parses the reply into ResponseFindProduct and returns its getData() Product.
 * Errors follow the shared order: HTTP status, then missing body, then isOk() failure. Each is
 * thrown as an Exception with a localized message.
 */
package lt.evtaro.datalib.network

import android.os.Bundle
import app.remote.RemSrc
import base.AppContextHolder
import app.StringFormatter
import app.network.api.DgsApi
import app.network.models.requests.ProductRequest
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import lt.evtaro.datalib.models.dgs.products.Product
import lt.evtaro.datalib.network.models.responses.ResponseFindProduct
import lt.evtaro.dagosmanager.R

class ProductRemSrc : RemSrc<Product>() {

    private class ProductResponseType : TypeToken<ResponseFindProduct>()

    /**
     * Only this one key is read. A null Bundle or a missing key hands null to
     * StringFormatter.format.
     */
    override val argKeys : Array<String> = arrayOf("args_product_outer_id")

    override val apiCaller: suspend (Bundle?) -> Product = ::productCall

    private suspend fun productCall(arguments: Bundle?) : Product {
        // The outer id is sent behind the "$__id__$" marker
        val prodId = StringFormatter.format("\$__id__\$", arguments?.getString("args_product_outer_id"))
        val request = ProductRequest(prodId)
        val bodyBase64 = DgsApi.encode(request)
        val response = getDgsServer().create(DgsApi.Service::class.java).call(bodyBase64, Gson().toJsonTree(request)).await()
        if (response.isSuccessful) {
            val responseJson = response.body()?.toString() ?: run {
                throw Exception(AppContextHolder.get().getString(R.string.format_msg_system_error, "COULD_NOT_GET_RESPONSE_BODY"))
            }

            val apiResponse = Gson().fromJson<ResponseFindProduct>(
                responseJson,
                ProductResponseType().type
            )
            // HTTP success alone is not enough: the parsed isOk() decides whether data is returned
            // or the API error is thrown.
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
