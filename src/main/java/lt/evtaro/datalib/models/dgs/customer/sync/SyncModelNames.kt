/*
 * Aliases with no fields of their own: each forwards to a stored property, so writing through
 * either name changes the same column, and Room and Gson see nothing new. Values written through a
 * name with no column are dropped, so a copy built through these names loses them. The coordinates
 * text for lat 54.7 and lon 25.3 reads "54.7, 25.3".
 */
package lt.evtaro.datalib.models.dgs.customer.sync

/*
 * The customer and contact sync rows under the names the customer export (app.admin.CustomerUseCases)
 * and the conflict solvers use. Each reads and writes the column it names; the fields the table has
 * no column for (website, contact person, credit limit, region, house number, apartment, post code)
 * are not stored in the sync rows and read as null.
 */

/** The server's id of the customer (its outerId). */
var CustomerSync.customerId: String?
    get() = outerId
    set(value) { outerId = value }

/** The local row id (innerId). */
var CustomerSync.id: Long
    get() = innerId
    set(value) { innerId = value }

/** The customer's code in the organisation's system. */
var CustomerSync.externalId: String?
    get() = code
    set(value) { code = value }

var CustomerSync.vatCode: String?
    get() = vatNo
    set(value) { vatNo = value }

/**
 * Same outer id as discountAgreementCatalogId, under the name the export uses.
 */
var CustomerSync.discountAgreementId: String?
    get() = discountAgreementCatalogId
    set(value) { discountAgreementCatalogId = value }

/** The customer's mobile phone, kept in the address. */
var CustomerSync.phone: String?
    get() = address?.telMob
    set(value) { (address ?: AddressSync().also { address = it }).telMob = value }

/**
 * Like phone, the setter creates an empty AddressSync when address is null so the value is kept,
 * while the getter returns null without creating one; e.g. with address null, setting email to
 * "a@b" leaves an address that holds only that e-mail.
 */
var CustomerSync.email: String?
    get() = address?.email
    set(value) { (address ?: AddressSync().also { address = it }).email = value }

/** No column: always null. */
var CustomerSync.website: String?
    get() = null
    set(@Suppress("UNUSED_PARAMETER") value) {}

/** No column: always null. */
var CustomerSync.contactPerson: String?
    get() = null
    set(@Suppress("UNUSED_PARAMETER") value) {}

/** No column: always null. */
var CustomerSync.creditLimit: Double?
    get() = null
    set(@Suppress("UNUSED_PARAMETER") value) {}

/** The country's outer id, as the register/modify requests send it and the customer form sets it. */
var AddressSync.country: String?
    get() = countryId
    set(value) { countryId = value }

/** The city's outer id. */
var AddressSync.city: String?
    get() = cityId
    set(value) { cityId = value }

/** The address line (street, house, flat) as one text. */
val AddressSync.street: String? get() = address
/**
 * Same text as street; both read the single stored address line.
 */
val AddressSync.addressLine: String? get() = address
/**
 * These four have no column and always read null, whatever the payload carried.
 */
val AddressSync.region: String? get() = null
val AddressSync.houseNumber: String? get() = null
val AddressSync.apartment: String? get() = null
val AddressSync.postCode: String? get() = null
val AddressSync.telephone1: String? get() = tel1
val AddressSync.telephone2: String? get() = tel2
val AddressSync.telephoneMobile: String? get() = telMob

var GpsSync.latitude: Double?
    get() = lat
    set(value) { lat = value }

var GpsSync.longitude: Double?
    get() = lon
    set(value) { lon = value }

/** "lat, lon", or null when either is missing. */
val GpsSync.coordinates: String? get() = if (lat != null && lon != null) "$lat, $lon" else null

/**
 * Contacts have only the mobile number, so this is the one telephone alias they get.
 */
val ContactSync.telephoneMobile: String? get() = telMob
/** 1 for the customer's main contact, else 0. */
var ContactSync.mainContact: Int?
    get() = main
    set(value) { main = value }
