/*
 * Fetches customer-related data from a remote sync service and writes it into the local database.
 * performSync signs a SyncRequest and posts it through a Retrofit service. It checks the HTTP
 * status, the body and the API status, then reads a Base64, gzip-compressed JSON payload from the
 * response. When that payload's own status is OK, it is parsed into CustomerApiDataSyncHolder and
 * each list goes to updateItems in turn, with customers before contacts so that contacts can be
 * linked to stored customers by outer id. Every failure path uses the same preference check to
 * choose between the original exception and a generic ConflictResolutionException.
 */
package lt.evtaro.datalib.sync.workers

import android.content.Context
import android.util.Base64
import androidx.preference.PreferenceManager
import androidx.work.WorkerParameters
import base.AppContextHolder
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import app.sync.conflicts.ContactConflictSolver
import app.sync.conflicts.CustomerConflictSolver
import exceptions.ConflictResolutionException
import java.util.LinkedHashMap
import java.util.zip.GZIPInputStream
import lt.evtaro.dagosmanager.R
import lt.evtaro.datalib.models.dgs.customer.sync.CustomerApiDataSyncHolder
import lt.evtaro.datalib.models.dgs.customer.sync.CustomerSync
import app.network.api.DgsApi as NetworkApi
import requests.SyncRequest
import lt.evtaro.datalib.network.models.responses.ResponseBase
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import app.admin.CustomerContactUseCases
import app.admin.CustomerUseCases

class CustomerSyncWorker(context: Context, params: WorkerParameters) : SyncWorkerBase(context, params) {

    /**
     * Fixed tag that identifies this worker's sync work.
     */
    override fun getWorkTag(): String = "sync_worker_tag_customers"

    override suspend fun performSync(): Result {
        val request = SyncRequest()
        val url = "https://apps.sync-service.example/"
        // Any exception thrown in this block, including the three explicit checks below, lands in
        // the catch, so the caller sees either the original exception or the generic one.
        val responseData: ResponseBase = try {
            // The signed form and the request's JSON tree are sent together as the two arguments
            // of requestAsync.
            val signedRequest = NetworkApi.sign(request)
            val retrofit = Retrofit.Builder()
                .run {
                    baseUrl(url)
                    addConverterFactory(GsonConverterFactory.create())
                    addCallAdapterFactory(CoroutineCallAdapterFactory())
                    client(NetworkApi.httpClient)
                    build()
                }
            val service = retrofit.create(NetworkApi.Service::class.java)
            val response = service.requestAsync(
                signedRequest, Gson().toJsonTree(request)
            ).await()

            // An unsuccessful HTTP status becomes an exception whose localized message carries the
            // status code and reason text.
            if (!response.isSuccessful) {
                throw Exception(
                    AppContextHolder.getApplication()
                        .getString(R.string.format_msg_network_error, response.code(), response.message())
                )
            }

            val body = response.body()
                ?: throw Exception(
                    AppContextHolder.getApplication()
                        .getString(R.string.format_msg_system_error, "COULD_NOT_GET_RESPONSE_BODY")
                )

            // The body is turned back into a string and re-parsed as ResponseBase, so its
            // API-level status can be checked with isOk.
            val data = Gson().fromJson<Any>(body.toString(), object : TypeToken<ResponseBase>() {}.type) as ResponseBase
            if (!data.isOk()) {
                throw Exception(
                    AppContextHolder.getApplication()
                        .getString(R.string.format_msg_api_error, data.getErrorMessage())
                )
            }
            data
        } catch (exc: Exception) {
            // Detailed error messages are shown only when enabled in the preferences
            val preferences = PreferenceManager.getDefaultSharedPreferences(AppContextHolder.getApplication())
            // This is null when the key was never saved, so an absent setting and an explicit
            // false both count as not enabled.
            val juicyMessages: Boolean? =
                if (preferences.contains("key_juicy_messages")) preferences.getBoolean("key_juicy_messages", false) else null
            // Only an explicit true rethrows the original exception; for example, with the key
            // missing, an HTTP 500 surfaces as ConflictResolutionException with
            // msg_could_not_fetch_data.
            throw if (juicyMessages != true) ConflictResolutionException(R.string.msg_could_not_fetch_data) else exc
        }

        // The whole sync payload travels in the compressed-data field; without it the sync fails
        // in the last branch.
        return if (responseData.getCompressedData() != null) {
            val base64GzipString = responseData.getCompressedData()!!

            // Flag 0 is Base64.DEFAULT; the decoded bytes are a gzip stream holding the JSON
            // document.
            val base64Decoded = Base64.decode(base64GzipString, 0)
            val jsonString = GZIPInputStream(base64Decoded.inputStream()).bufferedReader().use { it.readText() }
            val json = JsonParser().parse(jsonString).asJsonObject
            // The inner payload has its own ResultStatus, separate from the outer isOk check; this
            // code is outside the try, so a missing field here throws without the preference-based
            // mapping.
            val isOk = json.getAsJsonObject("ResultStatus").get("IsOk").asBoolean

            if (isOk) {
                val convertedObj = Gson().fromJson<CustomerApiDataSyncHolder>(
                    json.toString(),
                    CustomerApiDataSyncHolderTypeToken().type
                )
                updateItems(convertedObj.countries, getDatabase().getRfidDao())
                updateItems(convertedObj.cities, getDatabase().getWarehouseDao())
                updateItems(convertedObj.classifications, getDatabase().getStatusDao())
                updateItems(convertedObj.discountAgreementCatalogs, getDatabase().getLocationDao())
                updateItems(convertedObj.paymentTerms, getDatabase().getInventoryDao())

                val customers = getDatabase().getCategoryDao().getAll()

                // The solver gets the saved pre-edit copies of the customers edited here since the
                // last sync; only those rows can have changed on both sides.
                val conflictSolver = CustomerConflictSolver(customers)
                // The first lambda hands an item to CustomerUseCases.addCustomerInApi, and
                // solverFactory gets the solver built from the pre-edit copies.
                updateItems(convertedObj.customers, getDatabase().getLicenseDao(), {
                    CustomerUseCases.addCustomerInApi(it)
                }, solverFactory = conflictSolver)

                // The pre-edit copies of the contacts edited here, like customers above.
                val contacts = getDatabase().getCodeDao().getAll()

                val contactConflictSolver = ContactConflictSolver(contacts)

                // Synced customers by their outer id, used to link contacts to local customers
                val syncedCustomers = getDatabase().getLicenseDao().getAll()
                val customersByOuterId = LinkedHashMap<String, CustomerSync>()
                // Customers with a null outerId are skipped because they cannot be matched; when
                // two rows share an outerId, the later one wins.
                for (customer in syncedCustomers) {
                    if (customer.outerId != null) {
                        customersByOuterId[customer.outerId!!] = customer
                    }
                }

                updateItems(convertedObj.contacts, getDatabase().getResponsibleDao(), {
                    CustomerContactUseCases.addContactToApi(it)
                }, {
                    // The second lambda sets each contact's customerInnerId from the map; a
                    // contact whose customerOuterId has no match gets null.
                    it.customerInnerId = customersByOuterId[it.customerOuterId]?.innerId
                }, contactConflictSolver)
                Result.success()
            } else {
                // The server's Msg text becomes the detailed exception, which is shown only when
                // the preference is explicitly true.
                val exc = Exception(json.getAsJsonObject("ResultStatus").get("Msg").asString)
                val preferences = PreferenceManager.getDefaultSharedPreferences(AppContextHolder.getApplication())
                val juicyMessages: Boolean? =
                    if (preferences.contains("key_juicy_messages")) preferences.getBoolean("key_juicy_messages", false) else null
                throw if (juicyMessages != true) ConflictResolutionException(R.string.msg_could_not_fetch_data) else exc
            }
        } else {
            // The same preference rule as in the catch block above applies here.
            val exc = Exception("No compressed data")
            val preferences = PreferenceManager.getDefaultSharedPreferences(AppContextHolder.getApplication())
            val juicyMessages: Boolean? =
                if (preferences.contains("key_juicy_messages")) preferences.getBoolean("key_juicy_messages", false) else null
            throw if (juicyMessages != true) ConflictResolutionException(R.string.msg_could_not_fetch_data) else exc
        }
    }
}
