/*
 * Runs one background sync pass for events: it opens the shared database, downloads event types
 * into local storage, then uploads locally created events and afterwards the unsent image files of
 * events already on the server. getWorkTag and performSync override SyncWorkerBase members, and
 * the pass uses the inherited updateItems and logError helpers. Download-stage failures and
 * per-item upload errors are logged rather than returned, so a pass that reaches its end always
 * reports success.
 */
package lt.evtaro.datalib.sync.workers

import extensions.hasValue
import base.AppContextHolder
import android.content.Context
import androidx.room.Room
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import app.calls.ActivityType
import app.sync.SyncUtils as CustomerApi
import com.google.gson.Gson
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import app.admin.CustomerContactUseCases as ContactApi
import app.admin.EventApi
import lt.evtaro.dagosmanager.R
import lt.evtaro.datalib.database.DgsDatabase
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import app.state.Result
import app.network.api.DgsApi as ApiHolder
import x9.ApiRequest
import z9.ResponseGetEventTypes

class EventSyncWorker(context: Context, workerParams: WorkerParameters) : SyncWorkerBase(context, workerParams) {

    /**
     * Tag returned by getWorkTag; it is mutable, so any change must happen before the tag is read.
     */
    var syncTag = "sync_worker_tag_events"

    override fun getWorkTag(): String = syncTag

    override suspend fun performSync(): ListenableWorker.Result {
        // Opens the shared database if no other caller has yet; DgsDatabase.getInstance builds it
        // once under its own lock, so two workers share one instance.
        if (DgsDatabase.instance == null) {
            synchronized(DgsDatabase::class) {
                DgsDatabase.getInstance(AppContextHolder.context)
            }
        }
        // The non-null assertion relies on getInstance having set instance in the block above.
        val db = DgsDatabase.instance!!

        // sync event types
        try {
            // The same request object yields the endpoint URL and, serialized by Gson below, the
            // request body.
            val req = ApiRequest(0)
            val url = ApiHolder.getUrl(req)
            // The client is built on every run; the base URL only satisfies Retrofit, since each
            // call gets its full URL from getUrl.
            val api = Retrofit.Builder()
                .baseUrl("https://apps.service.example/")
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(CoroutineCallAdapterFactory())
                .client(ApiHolder.client)
                .build()
                .create(ApiHolder.Service::class.java)
            val jsonBody = Gson().toJsonTree(req)
            val response = api.getEventTypes(url, jsonBody).await()
            if (response.isSuccessful) {
                val body = response.body()
                    ?: throw Exception(AppContextHolder.context
                                           .getString(R.string.format_msg_system_error, "COULD_NOT_GET_RESPONSE_BODY"))
                // The body is turned back into JSON text and parsed into the typed response.
                val result = Gson().fromJson<ResponseGetEventTypes>(body.toString(), ResponseTypeToken().type) as ResponseGetEventTypes
                if (result.success) {
                    // Local event types are updated only when the server reports success.
                    updateItems(result.eventTypes, db.getAssetDao())
                } else {
                    throw Exception(AppContextHolder.context
                                        .getString(R.string.format_msg_api_error, result.message))
                }
            } else {
                throw Exception(AppContextHolder.context
                                    .getString(R.string.format_msg_network_error, response.code(), response.message()))
            }
        } catch (e: Exception) {
            // Any fetch, parse or API failure ends up here; the pass still goes on to push local
            // events.
            logError(R.string.msg_could_not_fetch_data)
        }

        // check active sync task
        val activeEvents = db.getSessionDao().getActiveTask(ActivityType.EVENT)
        // An active event task is only reported; its inner id is used below to skip that event.
        if (activeEvents?.taskInnerId != null) {
            logError(R.string.msg_sync_active_event)
        }

        // push local events
        db.getStockDao().getEventsWithoutOuterId().forEach { sync ->
            if (sync.innerId == activeEvents?.taskInnerId) {
                // the event that is currently being edited is skipped
                return@forEach
            }
            // An event whose customer has no server id needs the customer exported first; if that
            // fails the event is skipped and retried on a later run.
            if (!sync.customer?.outerId.hasValue()) {
                // export the customer first
                val customerResult = CustomerApi.addCustomerToApi(sync.customer)
                if (customerResult is app.state.Result.Error) {
                    logError(customerResult.message)
                    return@forEach
                }
            }
            // A contact id of null or 0 means no contact, so the event goes out without one; a
            // positive id needs a contact with a server id.
            if (sync.customerContactInnerId != null
                && sync.customerContactInnerId!! > 0
                && !sync.contact?.outerId.hasValue())
            {
                if (sync.contact != null) {
                    // create new contact
                    val contactResult = ContactApi.addContactToApi(sync.contact!!)
                    if (contactResult is app.state.Result.Error) {
                        logError(contactResult.message)
                        return@forEach
                    }
                } else {
                    // The event names a contact that was not loaded, so it cannot be exported and
                    // is skipped.
                    logError(R.string.msg_sync_customer_contact_export_error)
                    return@forEach
                }
            }
            // Errors are logged with the customer name, and the loop moves on to the next event.
            val eventResult = EventApi.addEventToApi(sync)
            if (eventResult is app.state.Result.Error) {
                logError(eventResult.message, sync.customer?.name ?: "")
            }
        }

        // push event images
        db.getStockDao().getAllEvents().forEach { sync ->
            if (!sync.outerId.isNullOrBlank()) {
                // send image(s)
                db.getFixedAssetDao().getUnsyncedFiles(sync.innerId)
                    ?.forEach { fileInfo ->
                        val imageResult = EventApi.addEventImageToApi(sync.outerId!!, fileInfo)
                        // A failed image is logged, and the remaining files of this event are
                        // still sent.
                        if (imageResult is app.state.Result.Error) {
                            logError(imageResult.message, sync.customer?.name ?: "")
                        }
                    }
            }
        }

        // return success
        return ListenableWorker.Result.success()
    }
}
