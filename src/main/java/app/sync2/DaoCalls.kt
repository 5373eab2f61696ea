/*
 * Declares abstract suspend operations with one abstract class per table, for concrete subclasses
 * to implement. Inserts return a Long, updates and deletes return nothing, and lookups return
 * either a nullable single item or a list. SaleOrderCalls and AdminOrganizationCalls add open
 * methods that just forward to an abstract one, so a subclass only needs to implement the abstract
 * method. Overriding one of these open methods would bypass that forwarding. Every operation is
 * suspend, so it must be called from a coroutine.
 */
package app.sync2

import files.FileReference
import lt.evtaro.datalib.models.dgs.ModelBase
import lt.evtaro.datalib.models.dgs.ModelDb
import lt.evtaro.datalib.models.dgs.customer.CustomerReminder
import lt.evtaro.datalib.models.dgs.customer.call.CallLog
import lt.evtaro.datalib.models.dgs.customer.call.CallLogForList
import lt.evtaro.datalib.models.dgs.event.EventForList
import lt.evtaro.datalib.models.dgs.orders.SaleOrderForInfo
import lt.evtaro.datalib.models.dgs.orders.SaleOrderItemForList
import lt.evtaro.datalib.models.dgs.orders.SaleOrderItemSync
import lt.evtaro.datalib.models.other.adminlogin.AdminOrganization
import lt.evtaro.datalib.models.other.adminlogin.AdminUser
import lt.evtaro.datalib.models.other.adminlogin.OrganizationInfo

/*
 * The suspend operations of the Java DAO bases (EventQueries, SaleOrderSourceBase, …). They are
 * declared here in Kotlin so that Kotlin callers see them as suspend functions; the Java pieces
 * implement them with CoroutinesRoom.execute.
 */

/** Events (table Event). */
abstract class EventCalls {
    /** Inserts an Event; returns its innerId. */
    abstract suspend fun saveEvent(event: ModelBase): Long

    /** Updates an Event, matched by innerId. */
    abstract suspend fun updateEvent(event: ModelBase)

    /** Every event with its customer, contact and type. */
    abstract suspend fun getAllEvents(): List<EventForList>

    /** The events not yet sent to the server (no outerId). */
    abstract suspend fun getEventsWithoutOuterId(): List<EventForList>
}

/** Sale orders (table SaleOrderSync). */
abstract class SaleOrderCalls {
    /** Inserts a SaleOrderSync; returns its innerId. */
    abstract suspend fun insert(order: ModelBase): Long

    /** Updates a SaleOrderSync, matched by innerId. */
    abstract suspend fun update(order: ModelBase)

    /** Deletes a SaleOrderSync, matched by innerId. */
    abstract suspend fun delete(order: ModelBase)

    /** Deletes the order (the same as [delete]). */
    open suspend fun deleteOrder(order: ModelBase) = delete(order)

    /** Every order not yet sent (no outer id) with its customers, newest first. */
    abstract suspend fun getAll(): List<SaleOrderForInfo>
}

/** Lines of sale orders (table SaleOrderItemSync). */
abstract class SaleOrderItemCalls {
    /** The line of the product in the order, or null. */
    abstract suspend fun findSaleItem(orderInnerId: Long, productInnerId: Long): SaleOrderItemSync?

    /** Inserts the line (a line with the same innerId is replaced). */
    abstract suspend fun insertItem(item: SaleOrderItemSync)

    /** Updates the line, matched by innerId. */
    abstract suspend fun updateItem(item: SaleOrderItemSync)

    /** Deletes the lines of the order with this innerId. */
    abstract suspend fun updateRowIdByOrderTaskRowId(orderInnerId: Long)

    /** The lines of the order, each with its product. */
    abstract suspend fun getAll(orderInnerId: Long): List<SaleOrderItemForList>
}

/** Photos and attachments (table FileInfo). */
abstract class FileInfoCalls {
    /** Inserts the file; returns its innerId. */
    abstract suspend fun insertFile(file: FileReference): Long

    /** Updates the file, matched by innerId. */
    abstract suspend fun updateFile(file: FileReference)

    /** The files of the object not yet sent to the server. */
    abstract suspend fun getUnsyncedFiles(parentObjectInnerId: Long): List<FileReference>
}

/** The call log (table CallLog). */
abstract class CallLogCalls {
    /** Inserts the call; returns its innerId. */
    abstract suspend fun insertCallLog(log: CallLog): Long

    /** Updates the call, matched by innerId. */
    abstract suspend fun updateCallLog(log: CallLog)

    /** The call with its contact, or null. */
    abstract suspend fun getCallLogByInnerId(innerId: Long): CallLogForList?

    /** The calls not yet sent to the server. */
    abstract suspend fun getNonSynced(): List<CallLog>
}

/** Customer reminders (table CustomerReminder). */
abstract class CustomerReminderCalls {
    /** Inserts the reminder; returns its innerId. */
    abstract suspend fun insertReminder(reminder: CustomerReminder): Long

    /**
     * Returns Unit, so the caller learns nothing from the result about whether a row was changed.
     */
    abstract suspend fun updateReminder(reminder: CustomerReminder)

    /**
     * This class has no open alias, unlike SaleOrderCalls.deleteOrder, so a subclass implements
     * this method directly and callers invoke it by this name.
     */
    abstract suspend fun deleteReminder(reminder: CustomerReminder)
}

/** Organizations of the admin login (table AdminOrganization). */
abstract class AdminOrganizationCalls {
    /** Inserts the organization; returns its innerId. */
    abstract suspend fun insertOrganization(organization: ModelDb): Long

    /** Inserts the organization (the same as [insertOrganization]). */
    open suspend fun insert(organization: ModelDb): Long = insertOrganization(organization)

    /** The organization with this name, or null. */
    abstract suspend fun getSingleOrganization(name: String?): AdminOrganization?

    /** Every organization with its users. */
    abstract suspend fun getSingleOrganizations(): List<OrganizationInfo>
}

/** Users of the admin login (table AdminUser). */
abstract class AdminUserCalls {
    /** Inserts the user; returns its innerId. */
    abstract suspend fun insert(user: ModelDb): Long

    /** The user of the organization with this name, or null. */
    abstract suspend fun getSingleAdminUser(organizationName: String?, name: String?): AdminUser?
}
