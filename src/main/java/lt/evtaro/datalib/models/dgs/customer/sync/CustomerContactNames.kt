/*
 * Extensions that rename address and contact fields without adding columns. The phone list trims
 * each number and drops blank ones, e.g. telMob " 6", tel1 null and tel2 "" give ["6"].
 */
package lt.evtaro.datalib.models.dgs.customer.sync

/*
 * The customer's address and the contact rows under the names the customer screens (info card,
 * contact list and form, reminders) use.
 */

/** The customer's phone numbers (mobile, telephone 1, telephone 2), the empty ones left out. */
val AddressSync.phones: List<String>
    get() = listOfNotNull(telMob, tel1, tel2).map { it.trim() }.filter { it.isNotEmpty() }

/** The customer's e-mail addresses: the e-mail field may hold several, split by ',' or ';'. */
val AddressSync.emails: List<String>
    get() = email?.split(',', ';')?.map { it.trim() }?.filter { it.isNotEmpty() } ?: emptyList()

/** The contact's phone: its mobile number, the only one a contact has. */
val ContactSync.phone: String? get() = telMob

/**
 * Read-write alias of telMob; setting it changes what phone returns.
 */
var ContactSync.mobilePhone: String?
    get() = telMob
    set(value) { telMob = value }

/** Whether this is the customer's main contact (main = 1). */
val ContactSync.isMainContact: Boolean get() = main == 1
