/*
 * Moves customer records between the local database and the remote API, and supplies lookup lists
 * for customer forms. addCustomerInApi registers a customer, writes the returned customerId onto
 * it and saves the row locally. modifyCustomerInApi sends edits for a customer that already has
 * that id. modifyCustomerInDb saves edits locally and, for customers with a customerId, first
 * stores a copy of the saved row through getCategoryDao; modifyCustomerInApi deletes that copy
 * once the server accepts the change. The nested list sources each wrap one database live list in
 * LookupLiveData for ModelListFilter.
 */
package app.admin

import app.network.api.DgsApi as ApiService
import app.network.api.DgsApiUtils as ApiUtils
import base.AppContextHolder as ApplicationBase
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import app.list.ModelListFilter
import livedata.LookupLiveData
import lt.evtaro.dagosmanager.R
import lt.evtaro.datalib.database.DgsDatabase
import lt.evtaro.datalib.models.dgs.customer.sync.CitySync
import lt.evtaro.datalib.models.dgs.customer.sync.ClassificationSync
import lt.evtaro.datalib.models.dgs.customer.sync.CountrySync
import lt.evtaro.datalib.models.dgs.customer.sync.CustomerSync
import lt.evtaro.datalib.models.dgs.customer.sync.CustomerSyncOriginal
import lt.evtaro.datalib.models.dgs.customer.sync.DiscountAgreementCatalogSync
import lt.evtaro.datalib.models.dgs.customer.sync.PaymentTermsSync
import lt.evtaro.datalib.models.dgs.customer.sync.*
import requests.ModifyCustomerRequest
import requests.RegisterCustomerRequest
import lt.evtaro.datalib.network.models.responses.ResponseBase
import responses.ResponseRegisterCustomer
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import app.state.Result

class CustomerUseCases {

    companion object {

        /**
         * Builds a registration request from the customer, sending any missing address or GPS part
         * as null, and posts it. On Result.Success the customer is stored locally; any other
         * result is returned unchanged and nothing is stored.
         */
        internal suspend fun addCustomerInApi(customer : CustomerSync): Result<ResponseRegisterCustomer>{

            // Inside this block, failures are signalled by throwing with a message from string
            // resources, and the returned value is the success payload handed to getApiResult.
            val apiResponse = ApiUtils.getApiResult{

                val request = RegisterCustomerRequest(
                    customer.companyCode,
                    customer.vatCode,
                    customer.name,
                    customer.address?.country,
                    customer.address?.city,
                    customer.address?.street,
                    customer.address?.region,
                    customer.address?.houseNumber,
                    customer.address?.apartment,
                    customer.address?.postCode,
                    customer.address?.gps?.latitude,
                    customer.address?.gps?.longitude,
                    customer.phone,
                    customer.email,
                    customer.website,
                    customer.contactPerson)

                // This ApiService.toJson string is separate from the Gson tree built below, and
                // both forms go into the same post call.
                val requestKey: String = ApiService.toJson(request)

                // A new Retrofit service is built on every call and reuses ApiService.client for
                // HTTP. Gson handles conversion and the coroutine adapter lets the call be
                // awaited.
                val service: ApiService.Service = Retrofit.Builder()
                    .baseUrl("https://apps.example/")
                    .addConverterFactory(
                        GsonConverterFactory.create()
                    )
                    .addCallAdapterFactory(CoroutineCallAdapterFactory())
                    .client(ApiService.client)
                    .build()
                    .create(ApiService.Service::class.java)

                val requestBody = Gson().toJsonTree(request)

                val call = service.post(requestKey, requestBody)
                // Suspends until the HTTP response arrives.
                val apiResult = call.await()

                val apiResponse: ResponseRegisterCustomer

                // A non-2xx status goes to the else branch and becomes a network error carrying
                // the status code and message, for example 500 with its reason text.
                if (apiResult.isSuccessful) {
                    // A successful status with a null body is still treated as a failure.
                    val body = apiResult.body() ?: throw Exception(ApplicationBase.appContext.getString(
                        R.string.format_msg_system_error, "COULD_NOT_GET_RESPONSE_BODY"
                    ))
                    val jsonBody = body.toString()
                    // The body is parsed again from its string form using the TypeToken subclass,
                    // so the cast depends on Gson producing ResponseRegisterCustomer.
                    apiResponse = Gson().fromJson<Any>(jsonBody, RegisterCustomerResponseType().type) as ResponseRegisterCustomer

                    // A reply that parsed but reports success false becomes an API error carrying
                    // the server's errorMessage.
                    if (!apiResponse.success) {

                        throw Exception(
                            ApplicationBase.appContext.getString(
                                R.string.format_msg_api_error, apiResponse.errorMessage
                            )
                        )
                    }

                    return@getApiResult apiResponse

                } else {

                    throw Exception(
                        ApplicationBase.appContext.getString(
                            R.string.format_msg_network_error, apiResult.code(), apiResult.message()
                        )
                    )
                }
            }

            when (apiResponse) {
                is Result.Success -> {

                    // The server-assigned id is written onto the customer before it is stored (a new
                    // row is inserted, an existing one updated),
                    // so the stored row carries the id that modifyCustomerInApi later requires.
                    customer.customerId = apiResponse.data.customerId
                    // A local id of 0 means the row was never saved, so it is inserted; any other
                    // id, such as 42, updates that row.
                    DgsDatabase.getInstance(ApplicationBase.appContext).getLicenseDao().let { if (customer.id == 0L) it.insert(customer) else it.update(customer) }

                }
                else -> {
                }
            }

            // The caller gets the same Result that getApiResult produced, so an error reaches the
            // caller even though nothing was stored.
            return apiResponse
        }

        /**
         * The anonymous TypeToken subclass keeps the target type at runtime, which Gson needs in
         * order to parse into it.
         */
        class RegisterCustomerResponseType : TypeToken<ResponseRegisterCustomer>()

        /**
         * Follows the same request, check and parse steps as addCustomerInApi, with customerId
         * added to the request. On success it clears the history copy instead of saving the
         * customer.
         */
        suspend fun modifyCustomerInApi(customer: CustomerSync): Result<Any> {

            /**
             * A null or blank customerId, such as "" or "  ", returns an error naming the customer
             * before any request is built.
             */
            if (customer.customerId.isNullOrBlank()) {
                return Result.Error(
                    ApplicationBase.appContext.getString(R.string.format_customer_id_unspecified,
                    customer.name))
            }

            val apiResponse = ApiUtils.getApiResult{

                val request = ModifyCustomerRequest(
                    customer.customerId,
                    customer.companyCode,
                    customer.vatCode,
                    customer.name,
                    customer.address?.country,
                    customer.address?.city,
                    customer.address?.street,
                    customer.address?.region,
                    customer.address?.houseNumber,
                    customer.address?.apartment,
                    customer.address?.postCode,
                    customer.address?.gps?.latitude,
                    customer.address?.gps?.longitude,
                    customer.phone,
                    customer.email,
                    customer.website,
                    customer.contactPerson)

                val requestKey: String = ApiService.toJson(request)

                val service: ApiService.Service = Retrofit.Builder()
                    .baseUrl("https://apps.example/")
                    .addConverterFactory(
                        GsonConverterFactory.create()
                    )
                    .addCallAdapterFactory(CoroutineCallAdapterFactory())
                    .client(ApiService.client)
                    .build()
                    .create(ApiService.Service::class.java)

                val requestBody = Gson().toJsonTree(request)

                val call = service.post(requestKey, requestBody)
                val apiResult = call.await()

                val apiResponse: ResponseBase

                if(apiResult.isSuccessful) {
                    val body = apiResult.body() ?: throw Exception(ApplicationBase.appContext.getString(
                        R.string.format_msg_system_error, "COULD_NOT_GET_RESPONSE_BODY"
                    ))
                    val jsonBody = body.toString()
                    // Only success and errorMessage are read from the parsed ResponseBase.
                    apiResponse = Gson().fromJson<Any>(jsonBody, ModifyCustomerResponseType().type) as ResponseBase

                    if (!apiResponse.success) {

                        throw Exception(ApplicationBase.appContext.getString(
                                R.string.format_msg_api_error, apiResponse.errorMessage)
                        )
                    }

                    return@getApiResult apiResponse

                } else {

                    throw Exception(
                        ApplicationBase.appContext.getString(
                            R.string.format_msg_network_error, apiResult.code(), apiResult.message()
                        )
                    )
                }
            }

            when (apiResponse) {
                is Result.Success -> {
                    // After the server accepts the change, rows keyed by this customer's local id
                    // are deleted through getCategoryDao. That is where modifyCustomerInDb stores
                    // the copy taken before the edit, and on any other result the copy stays.
                    DgsDatabase.getInstance(ApplicationBase.appContext).getCategoryDao()
                        .deleteByInnerId(customer.id)
                }
                else -> {
                }
            }

            return apiResponse
        }

        /**
         * Saves a local edit. The stored row has to be read before the save at the end overwrites
         * it, because the history copy is taken from that stored row and not from the edited
         * customer.
         */
        suspend fun modifyCustomerInDb(customer : CustomerSync) {

            // Looked up by the local id, and its fields feed the history copy.
            val existingCustomer = DgsDatabase.getInstance(ApplicationBase.appContext).getLicenseDao().findByInnerId(customer.id)

            // Store a copy of the saved customer before it is overwritten
            if(!customer.customerId.isNullOrBlank()) {
                // The copy is made only when the edited customer has a non-blank customerId.
                // Fields are copied one by one from the stored row, and the local id is kept so
                // the copy shares the customer's key.
                val customerHistory = CustomerSyncOriginal()
                customerHistory.externalId = existingCustomer.externalId
                customerHistory.customerId = existingCustomer.customerId
                customerHistory.name = existingCustomer.name
                customerHistory.id = existingCustomer.id
                customerHistory.companyCode = existingCustomer.companyCode
                customerHistory.vatCode = existingCustomer.vatCode
                customerHistory.phone = existingCustomer.phone
                customerHistory.website = existingCustomer.website
                customerHistory.email = existingCustomer.email
                customerHistory.discountAgreementId = existingCustomer.discountAgreementId
                customerHistory.contactPerson = existingCustomer.contactPerson
                customerHistory.creditLimit = existingCustomer.creditLimit
                customerHistory.paymentTermsId = existingCustomer.paymentTermsId
                customerHistory.classificationId = existingCustomer.classificationId
                // address is assigned by reference, so the copy points to the same address object
                // as existingCustomer.
                customerHistory.address = existingCustomer.address
                DgsDatabase.getInstance(ApplicationBase.appContext).getCategoryDao().insert(customerHistory)
            }

            // Same rule as in addCustomerInApi: id 0 inserts a new row, and any other id updates
            // the existing one.
            DgsDatabase.getInstance(ApplicationBase.appContext).getLicenseDao().let { if (customer.id == 0L) it.insert(customer) else it.update(customer) }
        }
    }

    /**
     * The LookupLiveData is created once per instance when the instance is constructed, and
     * loadItems returns that same object on every call.
     */
    class CountryListSource : ModelListFilter<CountrySync>() {

        private val countries = LookupLiveData(DgsDatabase.getInstance(ApplicationBase.appContext).getRfidDao().liveList)

        override fun loadItems(): LookupLiveData<List<CountrySync>> {
            return countries
        }
    }

    /**
     * Same pattern as CountryListSource, wrapping countryCitiesSelector from getWarehouseDao.
     */
    class CityListSource : ModelListFilter<CitySync>() {

        private val cities = LookupLiveData(DgsDatabase.getInstance(ApplicationBase.appContext).getWarehouseDao().countryCitiesSelector)

        override fun loadItems(): LookupLiveData<List<CitySync>> {
            return cities
        }
    }

    /**
     * Same pattern, wrapping observeAllSelector from getStatusDao.
     */
    class ClassificationListSource : ModelListFilter<ClassificationSync>() {

        private val classifications = LookupLiveData(DgsDatabase.getInstance(ApplicationBase.appContext).getStatusDao().observeAllSelector)

        override fun loadItems(): LookupLiveData<List<ClassificationSync>> {
            return classifications
        }
    }

    /**
     * Same pattern, wrapping the liveList of getInventoryDao.
     */
    class PaymentTermsListSource : ModelListFilter<PaymentTermsSync>() {

        private val paymentTerms = LookupLiveData(DgsDatabase.getInstance(ApplicationBase.appContext).getInventoryDao().liveList)

        override fun loadItems(): LookupLiveData<List<PaymentTermsSync>> {
            return paymentTerms
        }
    }

    /**
     * Same pattern, wrapping the liveList of getLocationDao.
     */
    class DiscountAgreementListSource : ModelListFilter<DiscountAgreementCatalogSync>() {

        private val discountAgreements = LookupLiveData(DgsDatabase.getInstance(ApplicationBase.appContext).getLocationDao().liveList)

        override fun loadItems(): LookupLiveData<List<DiscountAgreementCatalogSync>> {
            return discountAgreements
        }
    }

    /**
     * Type token that modifyCustomerInApi uses to parse replies as ResponseBase.
     */
    class ModifyCustomerResponseType : TypeToken<ResponseBase>()
}
