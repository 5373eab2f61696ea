/*
 * Extension setters that store a customer's local id or server id on a ContactSync; a null
 * argument is stored as null.
 */
package app.contact.action

import lt.evtaro.datalib.models.dgs.customer.sync.ContactSync

/** Links a new contact to its customer's local row. */
fun ContactSync.setCustomerInnerId(id: Long?) {
    customerInnerId = id
}

/** Links a new contact to its customer's server id. */
fun ContactSync.setCustomerOuterId(id: String?) {
    customerOuterId = id
}
