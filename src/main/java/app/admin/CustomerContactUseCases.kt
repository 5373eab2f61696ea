/*
 * Sends customer contacts to a remote API and keeps the local contact rows in step with it. An
 * insert resolves the customer's outer id from the local customer row if the contact lacks it. It
 * then posts a signed request and, on success, stores the returned id on the contact row. Before
 * overwriting a contact that already has an outerId, the edit path copies the stored row into a
 * ContactSyncOriginal record in codeDao. A successful API update deletes that record again, so it
 * survives only while the update has not been accepted. Both database writes clear the customer's
 * other main flags whenever the contact is marked main.
 */
package app.admin

import base.AppContextHolder
import app.network.api.DgsApi as ApiRequests
import app.network.api.DgsApiUtils
import app.state.Result
import app.sync2.ContactSyncDaoImpl
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import lt.evtaro.dagosmanager.R
import lt.evtaro.datalib.database.DgsDatabase
import lt.evtaro.datalib.models.dgs.customer.sync.ContactSync
import lt.evtaro.datalib.models.dgs.customer.sync.ContactSyncOriginal
import lt.evtaro.datalib.network.models.requests.RegisterContactRequest
import lt.evtaro.datalib.network.models.requests.UpdateContactRequest
import lt.evtaro.datalib.network.models.responses.ResponseBase
import lt.evtaro.datalib.network.models.responses.ResponseRegisterCustomerContact
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class CustomerContactUseCases {
    companion object {
        internal suspend fun addContactToApi(contact: ContactSync): Result<ResponseRegisterCustomerContact>  {
            // Without the customer's outer id, the customer row is looked up by customerInnerId,
            // which must be non-null here or the !! throws.
            if (contact.customerOuterId.isNullOrEmpty()) {
                val customer = DgsDatabase.instance!!.licenseDao.findByInnerId(contact.customerInnerId!!)
                // A missing customer row, or one whose outerId is null or empty, returns
                // Result.Error naming the contact before any network call is made.
                if (customer?.outerId.isNullOrEmpty()) {
                    return Result.Error(
                        AppContextHolder.get()!!.getString(
                            R.string.format_contact_customer_id_unspecified,
                            contact.name
                        )
                    )
                }
                // Setting the id on the contact object means the updateContact call after a
                // successful request stores it as well.
                contact.customerOuterId = customer?.outerId
            }
            // The block's last expression, responseInsert, is its value; every failure path
            // instead throws an Exception with a localized message, and DgsApiUtils.getApiResult
            // produces the Result.
            return DgsApiUtils.getApiResult {
                // main is held as a number, and only the value 1 becomes true in the request; for
                // example 0 or 2 both send false.
                val parameters = RegisterContactRequest(
                    contact.customerOuterId,
                    contact.email,
                    contact.name,
                    contact.position,
                    contact.surname,
                    contact.telMob,
                    contact.main == 1
                )
                // The signature is computed from the same parameters object that is serialized as
                // the body below, so both describe identical values.
                val sig: String = ApiRequests.sign(parameters)
                // A new Retrofit instance and service proxy are built on every call, all sharing
                // the client ApiRequests.SERVICE.
                val retrofit = Retrofit.Builder()
                    .baseUrl("https://api.example/")
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(CoroutineCallAdapterFactory())
                    .client(ApiRequests.SERVICE)
                    .build()
                val taskService: ApiRequests.Service =
                    retrofit.create(ApiRequests.Service::class.java)
                val jsonParams = Gson().toJsonTree(parameters)

                val call = taskService.send(sig, jsonParams)
                val response = call.await()
                // isSuccessful is true only for HTTP status 200 to 299; any other status goes to
                // the else branch.
                if (response.isSuccessful) {
                    // A success status with a null body is still treated as a failure.
                    val body: Any = response.body()
                        ?: throw Exception(
                            AppContextHolder.get()!!.getString(
                                R.string.format_msg_system_error,
                                "COULD_NOT_GET_RESPONSE_BODY"
                            )
                        )
                    // The body, typed Any, is turned back into text with toString and parsed again
                    // by Gson, so this only works if that text is valid JSON for the response
                    // type.
                    val responseInsert: ResponseRegisterCustomerContact = Gson().fromJson<Any>(
                        body.toString(),
                        object :
                            TypeToken<ResponseRegisterCustomerContact>() {

                        }.type
                    ) as ResponseRegisterCustomerContact
                    // An HTTP success is not enough: the API's own isSuccess flag must be true,
                    // otherwise its message becomes the error text.
                    if (responseInsert.isSuccess) {
                        responseInsert
                    } else {
                        throw Exception(
                            AppContextHolder.get()!!
                                .getString(R.string.format_msg_api_error, responseInsert.message)
                        )
                    }

                } else {
                    // For example, a 500 response yields the network error message filled with 500
                    // and the status message.
                    throw Exception(
                        AppContextHolder.get()!!.getString(
                            R.string.format_msg_network_error,
                            response.raw().code,
                            response.raw().message
                        )
                    )
                }
            }.also {
                // Only on success is the server-assigned id copied to outerId and the row updated;
                // on error the contact keeps its previous outerId.
                if (it is Result.Success) {
                    contact.outerId = it.data.id
                    DgsDatabase.instance!!.responsibleDao.let { dao ->
                        (dao as ContactSyncDaoImpl).updateContact(contact)
                    }
                }
            }
        }

        /**
         * Returns the Long produced by insertContact; for a main contact, the flag is cleared on
         * the customer's other contacts first.
         */
        suspend fun addContactToDb(contact: ContactSync): Long {
            return DgsDatabase.instance!!.responsibleDao.let {dao ->
                if (contact.main == 1) {
                    // A main contact first takes the main flag from the customer's other contacts,
                    // before the insert. customerInnerId must then be non-null.
                    dao.clearMainByCustomer(contact.customerInnerId!!)
                }
                dao.insertContact(contact)
            }

        }

        /**
         * Unlike addContactToApi, no local lookup is done first; the contact is identified
         * remotely only by its outerId.
         */
        suspend fun modifyContactInApi(contact: ContactSync): Result<*> {
            return DgsApiUtils.getApiResult {
                val parameters = UpdateContactRequest(
                    contact.outerId,
                    contact.email,
                    contact.name,
                    contact.position,
                    contact.surname,
                    contact.telMob,
                    contact.main == 1
                )
                val sig: String = ApiRequests.sign(parameters)
                val retrofit = Retrofit.Builder()
                    .baseUrl("https://api.example/")
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(CoroutineCallAdapterFactory())
                    .client(ApiRequests.SERVICE)
                    .build()
                val taskService: ApiRequests.Service =
                    retrofit.create(ApiRequests.Service::class.java)
                val jsonParams = Gson().toJsonTree(parameters)

                val call = taskService.send(sig, jsonParams)
                val response = call.await()
                if (response.isSuccessful) {
                    val body: Any = response.body()
                        ?: throw Exception(
                            AppContextHolder.get()!!.getString(
                                R.string.format_msg_system_error,
                                "COULD_NOT_GET_RESPONSE_BODY"
                            )
                        )
                    // Only the generic ResponseBase is parsed, since just isSuccess and message
                    // are read.
                    val responseInsert: ResponseBase = Gson().fromJson<Any>(
                        body.toString(),
                        object :
                            TypeToken<ResponseBase>() {

                        }.type
                    ) as ResponseBase
                    if (responseInsert.isSuccess) {
                        responseInsert
                    } else {
                        throw Exception(
                            AppContextHolder.get()!!
                                .getString(R.string.format_msg_api_error, responseInsert.message)
                        )
                    }

                } else {
                    throw Exception(
                        AppContextHolder.get()!!.getString(
                            R.string.format_msg_network_error,
                            response.raw().code,
                            response.raw().message
                        )
                    )
                }
            }.also {
                if (it is Result.Success) {
                    // On success, the snapshot that modifyContactInDb saved under this innerId is
                    // removed; on error it stays in codeDao.
                    DgsDatabase.instance!!.codeDao.deleteByInnerId(contact.innerId)
                }
            }
        }

        suspend fun modifyContactInDb(contact: ContactSync) {
            // Only contacts that already carry an outerId get a snapshot of their stored values; a
            // contact without one is simply overwritten.
            if (!contact.outerId.isNullOrEmpty()) {
                // The stored row is read before updateContact below, so the snapshot holds the old
                // values; the result is used without a null check.
                val oldContact = DgsDatabase.instance!!.responsibleDao.findContactByInnerId(contact.innerId)
                DgsDatabase.instance!!.codeDao.let {
                    // Fields are copied one by one, so a ContactSync field not listed here is not
                    // kept in the snapshot.
                    it.insert(ContactSyncOriginal().also { contactOriginal ->
                        contactOriginal.outerId = oldContact.outerId
                        contactOriginal.innerId = oldContact.innerId
                        contactOriginal.code  = oldContact.code
                        contactOriginal.name = oldContact.name
                        contactOriginal.customerOuterId = oldContact.customerOuterId
                        contactOriginal.position = oldContact.position
                        contactOriginal.email = oldContact.email
                        contactOriginal.telMob = oldContact.telMob
                        contactOriginal.surname = oldContact.surname
                        contactOriginal.main = oldContact.main
                        contactOriginal.customerInnerId = oldContact.customerInnerId
                    })
                }
            }

            // As in addContactToDb, a main contact first clears the main flag of its customer's
            // contacts, then the contact row is updated.
            DgsDatabase.instance!!.responsibleDao.let { dao ->
                if (contact.main == 1) {
                    // Marking a contact main requires a non-null customerInnerId, or the !! throws
                    // before the update runs.
                    dao.clearMainByCustomer(contact.customerInnerId!!)
                }
                (dao as ContactSyncDaoImpl).updateContact(contact)
            }
        }
    }
}
