/*
 * Address fields that Gson reads from the sync payload and Room stores flattened into the
 * customer's row, with the coordinates embedded one level further.
 */
package lt.evtaro.datalib.models.dgs.customer.sync

import androidx.room.Embedded
import com.google.gson.annotations.SerializedName
import utils.StringUtils.joinNonEmpty as join

/** Address embedded in CustomerSync (columns address … email, plus the embedded gps). */
class AddressSync {
    /**
     * Gson accepts either the camelCase or the capitalised key and writes the camelCase one; the
     * same holds for the two ids below.
     */
    @SerializedName(value = "address", alternate = ["Address"])
    var address: String? = null
    @SerializedName(value = "countryId", alternate = ["CountryId"])
    var countryId: String? = null
    @SerializedName(value = "cityId", alternate = ["CityId"])
    var cityId: String? = null
    /**
     * With no SerializedName, the payload key must match the field name exactly, as it must for
     * the three fields below.
     */
    var tel1: String? = null
    var tel2: String? = null
    var telMob: String? = null
    var email: String? = null

    /**
     * When gps is null, the lat and lon columns are stored as null.
     */
    @Embedded
    var gps: GpsSync? = null

    /** The street line; city and country names live in their own tables. */
    fun formatAddress(): CharSequence = join(address)

    /** The lines of the street address as stored (split at line breaks). */
    fun lines(): List<String> = address?.lines() ?: emptyList()
}
