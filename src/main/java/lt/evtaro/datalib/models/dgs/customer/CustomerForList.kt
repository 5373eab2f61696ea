/*
 * Adds city and country references to CustomerSync and derives two display strings from its
 * address. fullAddress joins the formatted address with the city and country names. addressLines
 * keeps the non-empty lines of the address, one per output line. The class is open,
 * CustomerForInfo builds on it, and parceling writes only the int 1.
 */
package lt.evtaro.datalib.models.dgs.customer

import android.os.Parcel
import android.os.Parcelable
import lt.evtaro.datalib.models.dgs.customer.sync.CitySync
import lt.evtaro.datalib.models.dgs.customer.sync.CountrySync
import lt.evtaro.datalib.models.dgs.customer.sync.CustomerSync
import utils.StringUtils.joinNonEmpty as join

open class CustomerForList : CustomerSync() {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CustomerForList> = object : Parcelable.Creator<CustomerForList> {

            override fun createFromParcel(s: Parcel): CustomerForList? =
                if (s.readInt() != 0) {
                    CustomerForList()
                } else null

            override fun newArray(size: Int): Array<CustomerForList?> = arrayOfNulls(size)
        }
    }

    var city: CitySync? = null
    var country: CountrySync? = null

    /**
     * Recomputed on each read. Address, city and country may each be null, and they are handed to
     * join as nulls.
     */
    val fullAddress: CharSequence
        get() = join(address?.formatAddress(), city?.name, country?.name)

    fun addressLines(): CharSequence {
        // With no address this becomes a single empty string, which the loop skips, so the method
        // returns an empty string.
        val addresses = address?.lines()?.toTypedArray() ?: arrayOf("")
        val values: Array<out CharSequence?> = arrayOf(*addresses)
        // Non-empty lines, each but the last one followed by a line break
        val builder = StringBuilder()
        for (value in values) {
            if (!value.isNullOrEmpty()) {
                builder.append(value)
                // The position comes from indexOf. For example, the lines a, empty, b give a at
                // index 0, which is not the last index 2, so a gets a line break; the empty line
                // is skipped; b sits at index 2 and gets none, giving a, newline, b.
                if (values.indexOf(value) != values.size - 1) {
                    builder.append("\n")
                }
            }
        }
        return builder.toString()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }
}
