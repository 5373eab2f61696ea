/*
 * Gives the customer form plain names for the address phone fields, and an address that is created
 * on first read, so every value the form writes lands on one stored address.
 */
package app.dialog

import lt.evtaro.datalib.models.dgs.customer.sync.AddressSync
import lt.evtaro.datalib.models.dgs.customer.sync.CustomerSync

/*
 * The customer rows under the names the customer form uses (the names it shares with the
 * customer export stand in lt.evtaro.datalib.models.dgs.customer.sync.SyncModelNames).
 */

/**
 * The customer's address, made when the customer has none yet (a new customer), so that what the
 * form's address, phone and GPS inputs set is kept.
 */
val CustomerSync.addressSync: AddressSync
    get() = address ?: AddressSync().also { address = it }

/**
 * Each alias below reads and writes the address field itself, so form edits go straight into the
 * row.
 */
var AddressSync.mobilePhone: String?
    get() = telMob
    set(value) { telMob = value }

var AddressSync.phone1: String?
    get() = tel1
    set(value) { tel1 = value }

var AddressSync.phone2: String?
    get() = tel2
    set(value) { tel2 = value }
