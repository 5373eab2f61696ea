/*
 * Declares the contact queries that a Room DAO must implement and wires them into the
 * function-typed members of ModelBaseDao, so generic sync code can list, delete and look up
 * contacts by outer id without knowing this type. The Bundle-taking selectors turn screen
 * arguments into observable query results and throw when a required argument is absent.
 */
package app.sync2

import lt.evtaro.datalib.models.dgs.ModelBase
import android.os.Bundle
import androidx.lifecycle.LiveData
import lt.evtaro.datalib.models.dgs.customer.call.CallContactForLog
import lt.evtaro.datalib.models.dgs.customer.sync.ContactSync

abstract class ContactSyncQueries : ModelBaseDao<ContactSync>() {
    override val listSelector: suspend () -> List<ContactSync> = { listAllContacts() }
    abstract suspend fun listAllContacts(): List<ContactSync>

    abstract suspend fun deleteByInnerIds(ids: List<Long>)
    override val deletor: suspend (List<Long>) -> Unit = { ids -> deleteByInnerIds(ids) }

    /** Clears the main flag of the customer's contacts. */
    abstract suspend fun clearMainByCustomer(customerInnerId: Long)
    abstract suspend fun findContactByInnerId(innerId: Long): ContactSync

    /** Inserts the contact (a ContactSync); returns its innerId. */
    abstract suspend fun insertContact(contact: ModelBase): Long

    /** Updates the contact (a ContactSync), matched by innerId. */
    abstract suspend fun updateContact(contact: ModelBase)

    override val itemByOuterIdSelector: suspend (String?) -> ContactSync? =
        { findContactByOuterId(it) }
    abstract suspend fun findContactsByPhone(phone: String): List<ContactSync>
    abstract suspend fun findContactByOuterId(outerId: String?): ContactSync

    /**
     * A null Bundle throws. A Bundle without args_customer_inner_id still passes, because
     * Bundle.getLong then returns 0, so the query runs for customer id 0.
     */
    val liveContactsByCustomerSelector:
            ((Bundle?) -> LiveData<List<ContactSync>>) =
        {
            if (it == null) throw Exception("args_customer_inner_id == null")
            liveContactsByCustomer(it.getLong("args_customer_inner_id"))
        }
    abstract fun liveContactsByCustomer(customerInnerId: Long?): LiveData<List<ContactSync>>

    /**
     * The elvis operator covers both a null Bundle and a missing phone_no string, so either case
     * ends in the same exception before any query runs.
     */
    val liveCallLogsByPhoneSelector:
            ((Bundle?) -> LiveData<List<CallContactForLog>>) =
        {
            liveCallLogsByPhone(it?.getString("phone_no") ?: throw Exception("phone_no == null"))
        }
    abstract fun liveCallLogsByPhone(phone: String): LiveData<List<CallContactForLog>>
}
