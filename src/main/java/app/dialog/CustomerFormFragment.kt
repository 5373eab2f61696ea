/*
 * Edits or creates a customer through a grouped form: createInputMap binds each input to a getter
 * and setter on formItem, submitHandler saves formItem as CustomerSync, and successCallback
 * decides what follows the save. A new customer is inserted, and the returned id lets the user
 * jump to that customer's info view; other modes update the record and close the form. Lookup
 * fields (classification, catalog, payment terms, country, city) open list fragments built by the
 * nested factory objects. The GPS field opens a map picker that writes back into the same field.
 */
package app.dialog

import app.admin.CustomerUseCases
import app.map.MapPickerFragment
import app.model.EditMode
import app.model.FormGroupedFragment
import app.model.InputGroup
import app.model.LocationInputField
import app.model.ModelInputField
import app.model.TextInputField
import app.state.Result
import app.sync2.CustomerSyncDao
import app.util.DialogUtils
import android.os.Bundle
import android.text.InputType
import androidx.core.os.bundleOf
import lt.evtaro.dagosmanager.R
import lt.evtaro.datalib.database.DgsDatabase
import lt.evtaro.datalib.models.dgs.ModelBase
import lt.evtaro.datalib.models.dgs.customer.CustomerForInfo
import lt.evtaro.datalib.models.dgs.customer.sync.CustomerSync
import lt.evtaro.datalib.models.dgs.customer.sync.GpsSync
import lt.evtaro.datalib.models.dgs.customer.sync.vatCode
import lt.evtaro.datalib.models.dgs.customer.sync.city
import lt.evtaro.datalib.models.dgs.customer.sync.country
import lt.evtaro.datalib.models.dgs.customer.sync.latitude
import lt.evtaro.datalib.models.dgs.customer.sync.longitude
import app.contact.action.CustomerNavFragment

class CustomerFormFragment : FormGroupedFragment<CustomerForInfo>() {

    /**
     * Tells the base class which model type the form edits; formItem is handled as CustomerForInfo
     * here and cast to CustomerSync when saved.
     */
    override val itemClass = CustomerForInfo::class.java

    // Existing customers are updated; new ones are inserted locally and their id is returned.
    override val submitHandler = suspend {
        // Stays null for any mode other than EditMode.NEW, so only inserts put an id into the
        // result.
        var localId: Long? = null
        if (formType != EditMode.NEW) {
            CustomerUseCases.modifyCustomerInDb(formItem as CustomerSync)
        } else {
            val db = DgsDatabase.getInstance()
            localId = db.getLicenseDao().insert(
                formItem as CustomerSync)
        }
        // Every path returns Success; the data is a Long only when an insert returned one, and
        // that is what successCallback checks before offering the info view.
        Result.Success(localId ?: "")
    }

    /**
     * Runs with the submit result. For a new customer whose result is a Success carrying a Long
     * id, it asks whether to open the full info: yes replaces the form, no closes it. For every
     * other mode it closes the form. A new-customer result that is not a Success with Long data
     * matches neither branch, so the form stays open.
     */
    override val successCallback = { result: Any? ->
        if(formType == EditMode.NEW && result is Result.Success<*>){
            val customerId = result.data
            if(customerId is Long){
                // Offer to open the full info of the newly created customer
                DialogUtils.showConfirmDialog(
                    context,
                    R.string.msg_view_full_customer_info,
                    R.string.title_notification,
                    { showCustomerInfo(customerId) },
                    { closeForm(false, false) }
                )
            }
        } else {
            closeForm(false,false)
        }
    }

    /**
     * linkedMapOf keeps insertion order, so the groups come out as basic, address, contacts, note,
     * and each list keeps its field order. Every setter wraps its write in it?.also, so a null
     * input leaves the stored value untouched. Address setters write through addressSync?., which
     * skips the write when the address object is null. Lookup fields store only the chosen model's
     * outerId, while their getters read the resolved model back from formItem.
     */
    override fun createInputMap() = linkedMapOf(
        InputGroup(R.string.title_basic) to listOf(
            TextInputField(
                R.string.title_company_code,
                getter = { formItem.companyCode },
                setter = { it?.also { formItem.companyCode = it } }
            ),
            TextInputField(
                R.string.title_vat_code,
                getter = { formItem.vatCode },
                setter = { it?.also { formItem.vatCode = it } }
            ),
            TextInputField(
                R.string.title_name,
                required = true,
                getter = { formItem.name },
                setter = { it?.also { formItem.name = it } }
            ),
            ModelInputField(
                R.string.title_customer_classification,
                getter = {formItem.classification},
                setter = {it?.also { formItem.classificationId = it.outerId }},
                viewModelProvider = CustomerClassificationFactory
            ),
            ModelInputField(
                R.string.title_discount_agreement_catalog,
                getter = {formItem.discountAgreementCatalog},
                setter = {it?.also { formItem.discountAgreementCatalogId = it.outerId }},
                viewModelProvider = DiscountAgreementCatalogFactory
            ),
            ModelInputField(
                R.string.title_payment_term,
                getter = {formItem.paymentTerms},
                setter = {it?.also { formItem.paymentTermsId = it.outerId }},
                viewModelProvider = PaymentTermsFactory
            )
        ),
        InputGroup(R.string.title_address) to listOf(
            TextInputField(
                R.string.title_address,
                getter = {formItem.addressSync?.address},
                setter = {it?.also { formItem.addressSync?.address = it }}
            ),
            ModelInputField(
                R.string.title_country,
                getter = {formItem.country},
                setter = {it?.also { formItem.addressSync?.country = it.outerId }},
                viewModelProvider = CountryFactory,
                resetOnId = R.string.title_city,
                required = true
            ),
            ModelInputField(
                R.string.title_city,
                getter = {formItem.city},
                setter = {it?.also { formItem.addressSync?.city = it.outerId }},
                viewModelProvider = CityFactory,
                clearOnId = R.string.title_country,
                formatter = CountryArgumentsBuilder
            ),
            LocationInputField(
                R.string.title_gps,
                required = true,
                getter = { LocationInputField.Coordinates(formItem.addressSync?.gps?.latitude,
                    formItem.addressSync?.gps?.longitude) },
                setter = {
                    // A customer without a GPS position yet (every new one) gets one here, so the
                    // picked location is kept.
                    (formItem.addressSync.gps ?: GpsSync().also { gps -> formItem.addressSync.gps = gps }).let { gps ->
                        gps.latitude = it.latitude
                        gps.longitude = it.longitude
                    }
                }
            ).apply { fragmentProvider = GpsMapItemFactory(this) }
        ),
        InputGroup(R.string.title_contacts) to listOf(
            TextInputField(
                R.string.title_telephone_mobile,
                InputType.TYPE_CLASS_PHONE,
                getter = {formItem.addressSync?.mobilePhone},
                setter = {it?.also { formItem.addressSync?.mobilePhone = it }}
            ),
            TextInputField(
                R.string.title_telephone1,
                InputType.TYPE_CLASS_PHONE,
                getter = {formItem.addressSync?.phone1},
                setter = {it?.also { formItem.addressSync?.phone1 = it }}
            ),
            TextInputField(
                R.string.title_telephone2,
                InputType.TYPE_CLASS_PHONE,
                getter = {formItem.addressSync?.phone2},
                setter = {it?.also { formItem.addressSync?.phone2 = it }}
            ),
            TextInputField(
                R.string.title_email,
                InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS,
                getter = {formItem.addressSync?.email},
                setter = {it?.also { formItem.addressSync?.email = it }}
            )

        ),
        InputGroup(R.string.title_note) to listOf(
            TextInputField(
                R.string.title_note,
                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE,
                getter = {formItem.note},
                setter = {it?.also { formItem.note = it }}
            )
        )
    )

    /**
     * Opens the saved customer's tabs in place of the form (what [OpenCustomerListener] does from a
     * dialog button).
     */
    fun showCustomerInfo(customerId: Long) {
        // Passes the local id returned by the insert under the key args_customer_inner_id in the
        // new fragment's arguments.
        activityBase.replaceFragment(CustomerNavFragment().apply {
            arguments = bundleOf("args_customer_inner_id" to customerId)
        })
    }

    /**
     * Attached to the GPS field through apply, so the field holds a factory that points back to
     * itself. Each invoke makes a fresh map picker whose picked latitude and longitude go straight
     * into that field via setLocation.
     */
    internal class GpsMapItemFactory(private val locationField: LocationInputField) : () -> MapPickerFragment {
        override fun invoke(): MapPickerFragment {
            return MapPickerFragment().apply {
                onLatLngPicked = { latitude: Double, longitude: Double ->
                    locationField.setLocation(latitude, longitude)
                }
            }
        }
    }
    /**
     * These are stateless singletons, and every invoke returns a new list fragment, so each picker
     * opening starts from a fresh instance.
     */
    object CustomerClassificationFactory: () -> ClassificationListFragment {
        override fun invoke() = ClassificationListFragment()
    }
    object CountryFactory: () -> CountryListFragment {
        override fun invoke() = CountryListFragment()
    }
    object CityFactory : () -> CityListFragment {
        override fun invoke() = CityListFragment()
    }
    /**
     * Builds the arguments for the city list from the selected country. A country with outerId 12
     * gives a bundle mapping arg_country_outer_id to 12, and a null item puts null under that key.
     */
    object CountryArgumentsBuilder: Function1<ModelBase?, Bundle> {
        override fun invoke(fromItem: ModelBase?) = bundleOf("arg_country_outer_id" to fromItem?.outerId)
    }

    /**
     * Like the other lookup factories, these create a new fragment per call;
     * DiscountAgreementCatalogForm and PaymentTermsForm are list fragments built on
     * ListFragmentBase.
     */
    object DiscountAgreementCatalogFactory: () -> DiscountAgreementCatalogForm {
        override fun invoke() = DiscountAgreementCatalogForm()
    }
    object PaymentTermsFactory: () -> PaymentTermsForm {
        override fun invoke() = PaymentTermsForm()
    }
}
