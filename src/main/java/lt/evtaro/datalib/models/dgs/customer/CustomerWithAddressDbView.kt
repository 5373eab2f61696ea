/*
 * A Room database view over the CustomerSync table that adds city and country references and a
 * computed fullAddress. fullAddress joins the formatted address with the city and country names,
 * as the list model does, but this class has no addressLines. Parceling writes only the int 1, and
 * CREATOR turns a nonzero int into a new, empty view object.
 */
package lt.evtaro.datalib.models.dgs.customer

import android.os.Parcel
import android.os.Parcelable
import lt.evtaro.datalib.models.dgs.customer.sync.CitySync
import lt.evtaro.datalib.models.dgs.customer.sync.CountrySync
import lt.evtaro.datalib.models.dgs.customer.sync.CustomerSync
import androidx.room.DatabaseView
import utils.StringUtils.joinNonEmpty as join

/**
 * SELECT * returns the CustomerSync table's columns, which Room maps onto the inherited
 * properties.
 */
@DatabaseView("SELECT * from CustomerSync")
class CustomerWithAddressDbView : CustomerSync() {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CustomerWithAddressDbView> = object : Parcelable.Creator<CustomerWithAddressDbView> {

            override fun createFromParcel(s: Parcel): CustomerWithAddressDbView? =
                if (s.readInt() != 0) {
                    CustomerWithAddressDbView()
                } else null

            override fun newArray(size: Int): Array<CustomerWithAddressDbView?> = arrayOfNulls(size)
        }
    }

    var city: CitySync? = null
    var country: CountrySync? = null

    /**
     * Recomputed on each read. A null address, city or country is passed to join as null.
     */
    val fullAddress: CharSequence
        get() = join(address?.formatAddress(), city?.name, country?.name)

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }
}
