/*
 * Submits a new sale order. The order and its item list are read from the Bundle, turned into an
 * InitSaleOrderRequest and posted through a SaleApi service built with Retrofit. The reply body is
 * parsed into ResponseInitSaleOrder, and its data() becomes the String result. Each failure path
 * here throws an exception, which RemSrc.sendRequest turns into Result.Error.
 */
package app.remote

import android.os.Bundle
import app.network.api.DgsApi as SaleApi
import base.AppContextHolder as ApplicationBase
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import exceptions.OrderDataFormatException
import lt.evtaro.dagosmanager.R
import lt.evtaro.datalib.models.dgs.orders.SaleOrderForInfo
import lt.evtaro.datalib.models.dgs.orders.SaleOrderItemForList
import requests.InitSaleOrderRequest
import responses.ResponseInitSaleOrder
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class RegisterSaleOrderRemSrc: RemSrc<String>() {

    /**
     * When the call goes through sendRequest, checkRequiredArgs tests both keys before apiCaller
     * runs.
     */
    override val argKeys = arrayOf(
        "args_sale_order",
        "args_sale_order_items"
    )

    override val apiCaller: suspend (Bundle?) -> String? = { args: Bundle? ->

        val saleOrder: SaleOrderForInfo = args?.getParcelable<SaleOrderForInfo>("args_sale_order")!!
        val saleOrderItems: List<SaleOrderItemForList> = args.getParcelableArrayList<SaleOrderItemForList>("args_sale_order_items")!!

        // Every item must reference a product with an outer id
        val items = saleOrderItems.map {
            // A single item without a product or outer id aborts the whole request. With three
            // items where the second lacks one, the map throws before any request is built or
            // sent.
            val productOuterId = it.product?.outerId ?: throw OrderDataFormatException(R.string.msg_could_not_get_order_product_id)
            InitSaleOrderRequest.Item(productOuterId, it.quantity) }

        val request = InitSaleOrderRequest(
            saleOrder.customer?.outerId,
            saleOrder.customerDelivery?.outerId,
            saleOrder.dateCreated,
            saleOrder.refDocNo,
            saleOrder.partialDelivery,
            saleOrder.note,
            items
        )

        val endPoint = SaleApi.toPath(request)
        val url = "https://api.example/"
        val retrofit: Retrofit = Retrofit.Builder()
            .baseUrl(url)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(CoroutineCallAdapterFactory())
            .client(SaleApi.httpClient)
            .build()
        val service = retrofit.create(SaleApi.Service::class.java)

        val call = service.submit(endPoint, Gson().toJsonTree(request))

        val response = call.await()
        if (response.isSuccessful) {
            // A 2xx reply with no body is still treated as a failure.
            val data = response.body()
                ?: throw Exception(ApplicationBase.appContext.getString(R.string.format_msg_system_error, "COULD_NOT_GET_RESPONSE_BODY"))
            // The JsonElement body is written back to text and then parsed again into the typed
            // response.
            val parsedData = Gson().fromJson<ResponseInitSaleOrder>(data.toString(),
                object : TypeToken<ResponseInitSaleOrder>() {}.type)

            // The server's own success flag is checked separately from the HTTP status. data() is
            // the lambda's last expression, so it becomes the returned String.
            if (parsedData.isSuccessful()) {
                parsedData.data()
            } else {
                throw Exception(ApplicationBase.appContext.getString(R.string.format_msg_api_error, parsedData.errorMessage()))
            }
        } else {
            // For a non-2xx status, the raw response code and message go into the error text. This
            // is a plain Exception, so sendRequest maps it through ErrorMessages rather than using
            // its generic fetch message.
            throw Exception(ApplicationBase.appContext.getString(R.string.format_msg_network_error, response.raw().code, response.raw().message))
        }
    }
}
