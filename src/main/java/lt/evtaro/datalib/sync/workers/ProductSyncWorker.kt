/*
 * Runs a product sync as a background worker and stores the result in the local database. It posts
 * a SyncRequest, checks both the HTTP status and the API's own success flag, then reads the
 * payload as Base64-encoded gzip. The payload is expanded into JSON, and that JSON must report
 * success in its ResultStatus before it is mapped to a ProductSyncHolder. Products and product
 * groups are then written through two different DAOs. Any failure is thrown rather than returned,
 * and network and API errors pass through userFacingError first.
 */
package lt.evtaro.datalib.sync.workers

import app.network.api.DgsApi as ApiClient
import base.AppContextHolder
import android.content.Context
import android.util.Base64
import androidx.preference.PreferenceManager
import androidx.work.WorkerParameters
import com.google.gson.Gson
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import exceptions.ConflictResolutionException
import lt.evtaro.dagosmanager.R
import lt.evtaro.datalib.database.DgsDatabase
import lt.evtaro.datalib.models.dgs.products.sync.ProductSyncHolder
import lt.evtaro.datalib.network.models.responses.ResponseBase
import com.google.gson.JsonParser as JsonTextParser
import requests.SyncRequest
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import tokens.ResponseBaseToken
import java.io.BufferedReader
import java.io.ByteArrayInputStream
import java.io.InputStreamReader
import java.util.zip.GZIPInputStream

class ProductSyncWorker(context: Context, params: WorkerParameters) : SyncWorkerBase(context, params) {
    override fun getWorkTag(): String = "sync_worker_tag_products"
    /**
     * Steps run in a fixed order: fetch, decompress, parse, then store. The only value returned is
     * Result.success(); every failure leaves as an exception.
     */
    override suspend fun performSync(): Result {

            // Retrieve the data from response as a compressed Base-64 string which contains JSON object
            val compressedData = try {
                val request = SyncRequest()
                val json = ApiClient.instance.serialize(request)
                val retrofit = Retrofit.Builder()
                        .baseUrl("https://sync.example/")
                        .addConverterFactory(GsonConverterFactory.create())
                        .addCallAdapterFactory(CoroutineCallAdapterFactory())
                        .client(ApiClient.client)
                        .build()
                val service = retrofit.create(ApiClient.Service::class.java)
                val reqToken = Gson().toJsonTree(request)
                // Do the request and get response
                val response = service.postSync(json, reqToken).await()
                // A non-2xx response fails with its code and message. A 2xx response with a null
                // body fails with a system error.
                val responseBody = if (response.isSuccessful) {
                    response.body() ?: throw Exception(AppContextHolder.get().getString(R.string.format_msg_system_error, "COULD_NOT_GET_RESPONSE_BODY"))
                } else {
                    throw Exception(AppContextHolder.get().getString(R.string.format_msg_network_error, response.code(), response.message()))
                }
                run {
                    // The body is turned back into text and reparsed as ResponseBase through
                    // ResponseBaseToken's type.
                    val respBase = Gson().fromJson<Any>(responseBody.toString(), ResponseBaseToken().type) as ResponseBase
                    // The API can report failure inside a successful HTTP response, so isSuccess
                    // is checked separately. A success with null data still fails.
                    if (respBase.isSuccess)
                        respBase.data ?: throw Exception("No compressed data")
                    else
                        throw Exception(AppContextHolder.get().getString(R.string.format_msg_api_error, respBase.message))
                }
            }
            catch (e: Exception) {
                // Only errors from the fetch above are filtered here. Errors from Base64 decoding,
                // gzip or JSON parsing below propagate unchanged.
                throw userFacingError(e)
            }
            // Decompress received data to JSON string
            val uncompressedJsonData = run {
                // The data is decoded from Base64, gunzipped, then read as UTF-8 text. The use
                // call closes the whole reader and stream chain.
                val compressedBytes = Base64.decode(compressedData, 0)
                val gz = GZIPInputStream(ByteArrayInputStream(compressedBytes))
                val reader = BufferedReader(InputStreamReader(gz, Charsets.UTF_8))
                reader.use { it.readText() }
            }
            // Parse the JSON string into ProductSyncHolder object and return it as result if valid
            return run {
                // The decompressed text must be a JSON object whose ResultStatus holds a boolean
                // IsOk.
                val responseJsonObj = JsonTextParser().parse(uncompressedJsonData).asJsonObject
                val isOk = responseJsonObj
                        .getAsJsonObject("ResultStatus")
                        .get("IsOk").asBoolean
                if (isOk) {
                    // The whole object, ResultStatus included, is re-serialized and mapped to
                    // ProductSyncHolder.
                    val dataJson = responseJsonObj.toString()
                    Gson().fromJson<ProductSyncHolder>(dataJson, ProductSyncHolderToken().type)
                }
                else {
                    // When IsOk is false, the server's Msg becomes the error text.
                    val errMsg = responseJsonObj
                            .getAsJsonObject("ResultStatus")
                            .get("Msg").asString
                    throw userFacingError(Exception(errMsg))
                }
            }
            .let {  // Assume we got valid data
                val productsData = it.products
                val context = AppContextHolder.get()
                // The existing database instance is reused when one is set; otherwise one is
                // obtained from the app context.
                val db = DgsDatabase.instance ?: DgsDatabase.getInstance(context)
                updateItems(productsData, db.getDocumentDao())

                val productsGroupData = it.productGroups
                // Product groups go to the unit DAO, while products went to the document DAO.
                updateItems(productsGroupData, db.getUnitDao())
                Result.success()
            }
    }

    // The detailed error is only shown when juicy messages are enabled in the preferences
    private fun userFacingError(e: Exception): Exception {
        val sharedPrefs = PreferenceManager.getDefaultSharedPreferences(AppContextHolder.get())
        return if (sharedPrefs.contains("key_juicy_messages")) {
            when(sharedPrefs.getBoolean("key_juicy_messages", false)) {
                true -> e
                else -> ConflictResolutionException(R.string.msg_could_not_fetch_data)
            }
        }
        else
            ConflictResolutionException(R.string.msg_could_not_fetch_data)
    }
}
