/*
 * Compares a locally stored customer sync record with its remote counterpart field by field and
 * collects the differences as conflict entries, each labelled by a string resource. The base class
 * receives the original items and three function properties: one sends a customer to the API and
 * returns a Result, one updates a local database row, and one deletes by a Long inner id.
 * computeConflicts builds a fresh list on each call, so separate comparisons do not share results.
 */
package app.sync.conflicts

import app.admin.CustomerUseCases
import app.state.Result
import app.work.ConflictEntry
import lt.evtaro.dagosmanager.R
import lt.evtaro.datalib.database.DgsDatabase
import lt.evtaro.datalib.models.dgs.customer.sync.*

class CustomerConflictSolver(originalItems: List<CustomerSync>) : ConflictSolverBase<CustomerSync>(originalItems) {
    // Wraps CustomerUseCases.modifyCustomerInApi so the base class can call it through
    // fetchFunction without referring to the use-case object.
    private val apiModifier: suspend (CustomerSync) -> Result<Any> = { customer -> CustomerUseCases.modifyCustomerInApi(customer) }
    // Writes the given customer through the DAO returned by getLicenseDao(); the base class
    // reaches it as updateFunction.
    private val localModifier: suspend (CustomerSync) -> Unit = { customer ->  DgsDatabase.get().getLicenseDao().update(customer)}
    // Takes a Long and passes it to deleteByInnerId on the DAO from getCategoryDao(); the base
    // class reaches it as deleteFunction.
    private val orginalItemDeleter: suspend (Long) -> Unit = { categoryId -> DgsDatabase.get().getCategoryDao().deleteByInnerId(categoryId)}

    // Each getter returns the lambda stored once in its private val, so every access yields the
    // same instance.
    override val fetchFunction: suspend (CustomerSync) -> Result<Any> get() = apiModifier
    override val updateFunction: suspend (CustomerSync) -> Unit get() = localModifier
    override val deleteFunction: suspend (Long) -> Unit get() = orginalItemDeleter

    // Plain values go through addValueConflict, while id references go through addModelBaseField,
    // which also receives a DAO; every call gets the local value, the remote value, a title
    // resource and the shared result list.
    override suspend fun computeConflicts(localItem: CustomerSync, remoteItem: CustomerSync): MutableList<ConflictEntry> {
        val result = mutableListOf<ConflictEntry>()

        addValueConflict(localItem.code, remoteItem.code, R.string.title_code, result)
        addValueConflict(localItem.name, remoteItem.name, R.string.title_name, result)
        addValueConflict(localItem.companyCode, remoteItem.companyCode, R.string.title_company_code, result)
        addValueConflict(localItem.vatCode, remoteItem.vatCode, R.string.title_vat_code, result)
        // The safe calls turn every address field into null on a side whose address is null, so a
        // customer without an address is compared as null against the other side's values.
        addValueConflict(localItem.address?.addressLine, remoteItem.address?.addressLine, R.string.title_address, result)
        addValueConflict(localItem.address?.telephone1, remoteItem.address?.telephone1, R.string.title_telephone1, result)
        addValueConflict(localItem.address?.telephone2, remoteItem.address?.telephone2, R.string.title_telephone2, result)
        addValueConflict(localItem.address?.telephoneMobile, remoteItem.address?.telephoneMobile, R.string.title_telephone_mobile, result)
        addValueConflict(localItem.address?.email, remoteItem.address?.email, R.string.title_email, result)
        // Only gps.coordinates is compared; a null address or a null gps on either side gives null
        // here.
        addValueConflict(localItem.address?.gps?.coordinates, remoteItem.address?.gps?.coordinates, R.string.title_gps, result)

        // A missing address on a side gives null for both its country id and its city id.
        val localCountryId: String? = localItem.address?.countryId
        val remoteCountryId: String? = remoteItem.address?.countryId
        addModelBaseField(
            localCountryId,
            remoteCountryId,
            R.string.title_country,
            result,
            DgsDatabase.get().getRfidDao(),
        )

        val localCityId: String? = localItem.address?.cityId
        val remoteCityId: String? = remoteItem.address?.cityId
        addModelBaseField(
            localCityId,
            remoteCityId,
            R.string.title_city,
            result,
            DgsDatabase.get().getWarehouseDao(),
        )

        val localcustomerClassificationId: String? = localItem.customerClassificationId
        val remotecustomerClassificationId: String? = remoteItem.customerClassificationId
        addModelBaseField(
            localcustomerClassificationId,
            remotecustomerClassificationId,
            R.string.title_customer_classification,
            result,
            DgsDatabase.get().getStatusDao(),
        )

        val localdiscountAgreementCatalogId: String? = localItem.discountAgreementCatalogId
        val remotediscountAgreementCatalogId: String? = remoteItem.discountAgreementCatalogId
        addModelBaseField(
            localdiscountAgreementCatalogId,
            remotediscountAgreementCatalogId,
            R.string.title_discount_agreement_catalog,
            result,
            DgsDatabase.get().getLocationDao(),
        )

        val localpaymentTermsId: String? = localItem.paymentTermsId
        val remotepaymentTermsId: String? = remoteItem.paymentTermsId
        addModelBaseField(
            localpaymentTermsId,
            remotepaymentTermsId,
            R.string.title_payment_terms,
            result,
            DgsDatabase.get().getInventoryDao(),
        )

        // The list is created inside this call, so the caller owns it and it holds entries for
        // this one pair only.
        return result
    }
}
