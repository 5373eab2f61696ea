/*
 * Creates customer call records, stores them in the local database and reports them to a remote
 * API, and supplies two list sources backed by database queries. initCall builds a CallLog from
 * the customer's number, the device line number and the current time, links it to a matching
 * contact, inserts it, then asks the server to open the call and saves the returned callId as
 * outerId. registerCallLogInApi sends a finished call with its result, duration, title and text;
 * on success it saves the server id and marks the row synced. updateCallLogInApi changes an
 * already registered call by that id. Each API function builds its own Retrofit service, turns
 * HTTP errors, empty bodies and isSuccess false into exceptions with a localized message, and
 * writes to the local row only when the result is a success.
 */
package app.admin

import android.content.Context
import android.telephony.TelephonyManager
import androidx.room.Room
import base.AppContextHolder
import com.google.gson.reflect.TypeToken as TypeHolder
import app.list.ListFilterBase
import app.livedata.DataQuery
import app.network.api.DgsApi as ApiClient
import app.network.api.DgsApiUtils as ApiUtils
import app.network.calls.InitCallRequest
import app.network.calls.InitCallResponse
import app.network.calls.RegisterCallLogRequest
import app.network.calls.RegisterCallLogResponse
import app.network.calls.UpdateCallLogRequest
import app.network.responses.UpdateCallLogResponse
import app.state.Result
import app.sync2.CallLogDao
import com.google.gson.Gson
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import java.text.SimpleDateFormat
import java.util.Calendar
import lt.evtaro.dagosmanager.R
import lt.evtaro.datalib.database.DgsDatabase
import lt.evtaro.datalib.models.dgs.customer.call.CallContactForLog
import lt.evtaro.datalib.models.dgs.customer.call.CallLog
import lt.evtaro.datalib.models.dgs.customer.call.CallLogForList
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Holds no state of its own; the nested sources and companion functions are used without an
 * instance.
 */
class CustomerCallUseCases {

    /**
     * Wraps the responsible DAO's liveCallLogsByPhoneSelector once, at construction, so every
     * loadItems call returns the same DataQuery object.
     */
    class CallContactListSource : ListFilterBase<CallContactForLog>() {
        private val contacts: DataQuery<List<CallContactForLog>>

        init {
            // Makes sure a database instance is requested before the !! below dereferences it.
            if(DgsDatabase.instance == null) {
                synchronized(DgsDatabase::class) {
                    DgsDatabase.getInstance(AppContextHolder.context)
                }
            }

            contacts =  DataQuery(DgsDatabase.instance!!.getResponsibleDao().liveCallLogsByPhoneSelector)
        }

        override fun loadItems(): DataQuery<List<CallContactForLog>> {
            return contacts
        }
    }

    /**
     * Same pattern as CallContactListSource, but reads the branch DAO's callLogFactory into a
     * mutable list.
     */
    class CallLogListSource(): ListFilterBase<CallLogForList>() {
        private val items: DataQuery<MutableList<CallLogForList>>

        init {
            if(DgsDatabase.instance == null) {
                synchronized(DgsDatabase::class) {
                    DgsDatabase.getInstance(AppContextHolder.context)
                }
            }

            items =  DataQuery(DgsDatabase.instance!!.getBranchDao().callLogFactory)
        }

        override fun loadItems(): DataQuery<MutableList<CallLogForList>> {
            return items
        }
    }

    companion object {

        /**
         * Returns the CallLog even when the API step fails; the row is then stored locally with
         * innerId set but no outerId. lineStatus is stored unchanged as the call direction.
         */
        suspend fun initCall(clientPhone: String, lineStatus: Int): CallLog {
            val callLog = CallLog()
            callLog.callerPhoneNo = clientPhone

            val tm: TelephonyManager = AppContextHolder.context
                .getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            // line1Number is whatever the SIM reports as this device's number; it can be null or
            // empty, and that value is then stored and sent as is.
            val businessPhone = tm.line1Number
            callLog.operatorPhoneNo = businessPhone

            // Gives the local start time as a 17-digit string, from year down to milliseconds, so
            // text order matches time order; the same string is sent as localDate.
            val formatter = SimpleDateFormat("yyyyMMddHHmmssSSS")
            val c = Calendar.getInstance()
            val localDate = formatter.format(c.time)
            callLog.startDate = localDate
            callLog.direction = lineStatus

            // Each database access repeats this lazy setup so the call works even if nothing else
            // has opened the database yet; DgsDatabase.getInstance builds it once under its own
            // lock, so two threads share one instance.
            if(DgsDatabase.instance == null) {
                synchronized(DgsDatabase::class) {
                    DgsDatabase.getInstance(AppContextHolder.context)
                }
            }

            // The phone number is looked up among the contacts' mobile numbers; zero or several
            // matches leave customerId and contactId unset.
            val contacts = DgsDatabase.instance!!.getResponsibleDao().findContactsByPhone(clientPhone)
            // Link the call to a contact only when the phone number matches exactly one
            if(contacts.size == 1) {
                callLog.customerInnerId = contacts[0].customerInnerId
                callLog.contactInnerId = contacts[0].innerId
            }

            if(DgsDatabase.instance == null) {
                synchronized(DgsDatabase::class) {
                    DgsDatabase.getInstance(AppContextHolder.context)
                }
            }

            // The branch DAO is cast to the call-log DAO type for the insert; the later update in
            // this function makes the same cast.
            val dao: app.sync2.CallLogCalls = DgsDatabase.instance!!.getBranchDao() as CallLogDao

            // The insert runs before any network work, so the call is kept locally even if the
            // request fails. The returned id is stored as innerId on the same object that is later
            // passed to updateCallLog.
            val id = dao.insertCallLog(callLog)
            callLog.innerId = id

            // Everything in this block is one API attempt, and each failure inside it is thrown as
            // an Exception with a message from the string resources.
            val apiResult  = ApiUtils.getApiResult {
                val request = InitCallRequest()
                request.clientPhone = callLog.callerPhoneNo
                request.businessPhone = callLog.operatorPhoneNo
                request.localDate = callLog.startDate
                // The same request object is passed to send twice: as the JSON built by ApiClient
                // and as a Gson tree.
                val requestJson =  ApiClient.buildJson(request)

                // A new Retrofit service is built for every request, reusing ApiClient's shared
                // HTTP client.
                val apiServise =  Retrofit.Builder()
                    .baseUrl("https://apps.vendor.example/")
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(CoroutineCallAdapterFactory())
                    .client(ApiClient.httpClient)
                    .build()
                    .create(ApiClient.Service::class.java)
                val call = apiServise.send(
                    requestJson,
                    Gson().toJsonTree(request)
                )

                val response = call.await()

                if(response.isSuccessful) {
                    val resultBody = response.body()
                    if (resultBody == null) {
                        val errorMsg = AppContextHolder.context.getString(R.string.format_msg_system_error, "COULD_NOT_GET_RESPONSE_BODY")
                        throw Exception(errorMsg)
                    }

                    // The body is turned back into text and parsed with a type token, so whatever
                    // type send returns is read as an InitCallResponse.
                    val token = object : TypeHolder<InitCallResponse>() {}.type
                    val responseBody = Gson().fromJson<Any?>(resultBody.toString(), token) as InitCallResponse
                    // A reply with a success HTTP status can still carry an application error.
                    // isSuccess false becomes the API-error message that includes the server's
                    // errorMessage.
                    if(!responseBody.isSuccess) {
                        val errorMsg = AppContextHolder.context.getString(R.string.format_msg_api_error, responseBody.errorMessage)
                        throw Exception(errorMsg)
                    }

                    responseBody
                }else {
                    // Non-2xx replies put the status code and reason into the network-error
                    // format, for example 503 and its message.
                    val errorMsg = AppContextHolder.context.getString(
                        R.string.format_msg_network_error,
                        response.code(),
                        response.message() )

                    throw Exception(errorMsg)
                }
            }

            // Only a successful result writes the server callId back to the database. Otherwise
            // the row stays as it was inserted.
            if(apiResult is Result.Success) {
                callLog.outerId = (apiResult.data as InitCallResponse).callId

                if(DgsDatabase.instance == null) {
                    synchronized(DgsDatabase::class) {
                        DgsDatabase.getInstance(AppContextHolder.context)
                    }
                }

                DgsDatabase.instance!!.getBranchDao().let { it as CallLogDao }.updateCallLog(callLog)
            }

            return callLog
        }

        /**
         * Registers a completed call in one request, with phones, start date, result, duration,
         * title and text. The Result is returned unchanged so the caller can act on failures, and
         * a failure leaves the local row and its synced flag untouched.
         */
        internal suspend fun registerCallLogInApi(callLog: CallLog, title: String, text: String
        ): Result<RegisterCallLogResponse> {
            val apiResult = ApiUtils.getApiResult {

                val request = RegisterCallLogRequest()
                request.clientPhone = callLog.callerPhoneNo
                request.localDate = callLog.startDate
                request.result = callLog.result.result
                request.businessPhone = callLog.operatorPhoneNo
                request.duration = callLog.duration
                request.title = title
                request.text = text
                val requestJson =  ApiClient.buildJson(request)

                val apiServise =  Retrofit.Builder()
                    .baseUrl("https://apps.vendor.example/")
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(CoroutineCallAdapterFactory())
                    .client(ApiClient.httpClient)
                    .build()
                    .create(ApiClient.Service::class.java)
                val call = apiServise.send(
                    requestJson,
                    Gson().toJsonTree(request)
                )

                val response = call.await()

                // Handles the response the same way as initCall, but parses the body as a
                // RegisterCallLogResponse.
                if(response.isSuccessful) {
                    val resultBody = response.body()
                    if (resultBody == null) {
                        val errorMsg = AppContextHolder.context.getString(R.string.format_msg_system_error, "COULD_NOT_GET_RESPONSE_BODY")
                        throw Exception(errorMsg)
                    }

                    val token = object : TypeHolder<RegisterCallLogResponse>() {}.type
                    val responseBody = Gson().fromJson<Any?>(resultBody.toString(), token) as RegisterCallLogResponse

                    if(!responseBody.isSuccess) {
                        val errorMsg = AppContextHolder.context.getString(R.string.format_msg_api_error, responseBody.errorMessage)
                        throw Exception(errorMsg)
                    }

                    responseBody
                }else {
                    val errorMsg = AppContextHolder.context.getString(
                        R.string.format_msg_network_error,
                        response.code(),
                        response.message() )

                    throw Exception(errorMsg)
                }
            }

            // On success, the server id and the synced flag are set on the same object and saved
            // in one updateCallLog call.
            if(apiResult is Result.Success) {
                if(DgsDatabase.instance == null) {
                    synchronized(DgsDatabase::class) {
                        DgsDatabase.getInstance(AppContextHolder.context)
                    }
                }

                val dao = DgsDatabase.instance!!.getBranchDao()
                // Replaces any outerId that initCall may have stored with the id returned by this
                // registration.
                callLog.outerId = (apiResult.data as RegisterCallLogResponse).callId
                callLog.synced = true
                (dao as CallLogDao).updateCallLog(callLog)
            }

            return apiResult
        }

        /**
         * Requires callLog.outerId to already hold the server id, since the update request
         * identifies the call only by callId and sends neither phone nor date.
         */
        internal suspend fun updateCallLogInApi(callLog: CallLog, title: String, text: String): Result<UpdateCallLogResponse> {
            // Sends only callId, result, duration, title and text, so the phones and start date
            // already on the server stay as they are.
            val apiResult = ApiUtils.getApiResult {

                val request = UpdateCallLogRequest()
                request.callId = callLog.outerId
                request.result = callLog.result.result
                request.duration = callLog.duration
                request.title = title
                request.text = text
                val requestJson =  ApiClient.buildJson(request)

                val apiServise =  Retrofit.Builder()
                    .baseUrl("https://apps.vendor.example/")
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(CoroutineCallAdapterFactory())
                    .client(ApiClient.httpClient)
                    .build()
                    .create(ApiClient.Service::class.java)
                val call = apiServise.send(
                    requestJson,
                    Gson().toJsonTree(request)
                )

                val response = call.await()

                // Unwraps the reply with the same null-body, isSuccess and HTTP-status checks as
                // the other two functions.
                if(response.isSuccessful) {
                    val resultBody = response.body()
                    if (resultBody == null) {
                        val errorMsg = AppContextHolder.context.getString(R.string.format_msg_system_error, "COULD_NOT_GET_RESPONSE_BODY")
                        throw Exception(errorMsg)
                    }

                    val token = object : TypeHolder<UpdateCallLogResponse>() {}.type
                    val responseBody = Gson().fromJson<Any?>(resultBody.toString(), token) as UpdateCallLogResponse
                    if(!responseBody.isSuccess) {
                        val errorMsg = AppContextHolder.context.getString(R.string.format_msg_api_error, responseBody.errorMessage)
                        throw Exception(errorMsg)
                    }

                    responseBody
                }else {
                    val errorMsg = AppContextHolder.context.getString(
                        R.string.format_msg_network_error,
                        response.code(),
                        response.message() )

                    throw Exception(errorMsg)
                }
            }

            // Success only marks the row synced. outerId is left alone, because the server already
            // identified the call by it.
            if(apiResult is Result.Success) {
                if(DgsDatabase.instance == null) {
                    synchronized(DgsDatabase::class) {
                        DgsDatabase.getInstance(AppContextHolder.context)
                    }
                }

                val dao = DgsDatabase.instance!!.getBranchDao()
                callLog.synced = true
                (dao as CallLogDao).updateCallLog(callLog)
            }

            return apiResult
        }
    }
}
