package app.dialog

import lt.evtaro.datalib.models.dgs.customer.sync.AddressSync
import lt.evtaro.datalib.models.dgs.customer.sync.ContactSync
import lt.evtaro.datalib.models.dgs.customer.sync.CustomerSync
import lt.evtaro.datalib.models.dgs.customer.sync.GpsSync

/*
 * The customer and contact rows under the names the customer and contact forms use.
 */

/**
 * The customer's address, made when the customer has none yet (a new customer), so that what the
 * form's address, phone and GPS inputs set is kept.
 */
val CustomerSync.addressSync: AddressSync
    get() = address ?: AddressSync().also { address = it }

/** The country's server id. */
var AddressSync.country: String?
    get() = countryId
    set(value) { countryId = value }

/** The city's server id. */
var AddressSync.city: String?
    get() = cityId
    set(value) { cityId = value }

var AddressSync.mobilePhone: String?
    get() = telMob
    set(value) { telMob = value }

var AddressSync.phone1: String?
    get() = tel1
    set(value) { tel1 = value }

var AddressSync.phone2: String?
    get() = tel2
    set(value) { tel2 = value }

var GpsSync.latitude: Double?
    get() = lat
    set(value) { lat = value }

var GpsSync.longitude: Double?
    get() = lon
    set(value) { lon = value }

/** 1 for the customer's main contact, else 0. */
var ContactSync.mainContact: Int?
    get() = main
    set(value) { main = value }
