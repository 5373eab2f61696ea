/*
 * Room entity for a synced customer that also writes itself to, and rebuilds itself from, an
 * Android Parcel by hand. writeToParcel and CREATOR.createFromParcel must handle the same values
 * in the same order, because a Parcel carries no field names: a value added on one side only
 * shifts every later read. The embedded address is preceded by a 1/0 flag, and its GPS coordinates
 * travel as two nullable values.
 */
package lt.evtaro.datalib.models.dgs.customer.sync

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.Ignore
import lt.evtaro.datalib.models.dgs.ModelBase

/** A customer as synced with the server; table `CustomerSync`. */
@Entity
open class CustomerSync : ModelBase(), Parcelable {
    var companyCode: String? = null
    var vatNo: String? = null
    var classificationId: String? = null
    var discountAgreementCatalogId: String? = null
    var paymentTermId: String? = null
    var mine: Int? = null
    var note: String? = null
    var systemNote: String? = null
    var foreColor: String? = null
    var backColor: String? = null

    /**
     * Room stores the AddressSync fields as columns of this same table, not in a table of their
     * own.
     */
    @Embedded
    var address: AddressSync? = null

    /** The classification's outer id under the name the conflict solver uses (not a column). */
    @get:Ignore
    var customerClassificationId: String?
        get() = classificationId
        set(value) { classificationId = value }

    /** The payment terms' outer id under the name the conflict solver uses (not a column). */
    @get:Ignore
    var paymentTermsId: String?
        get() = paymentTermId
        set(value) { paymentTermId = value }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(innerId)
        dest.writeString(outerId)
        dest.writeString(code)
        dest.writeString(name)
        // These five ids, like the other strings, go through writeString, which also carries null.
        listOf(companyCode, vatNo, classificationId, discountAgreementCatalogId, paymentTermId).forEach(dest::writeString)
        // mine is written with writeValue rather than writeInt, so a null stays null instead of
        // becoming a number.
        dest.writeValue(mine)
        listOf(note, systemNote, foreColor, backColor).forEach(dest::writeString)
        // The flag tells the reader whether nine address values follow: seven strings, then
        // latitude and longitude. With no address, nothing more is written.
        dest.writeInt(if (address != null) 1 else 0)
        // Inside run the receiver is the AddressSync, so address in the next line is its own text
        // field, not this customer's address property.
        address?.run {
            listOf(address, countryId, cityId, tel1, tel2, telMob, email).forEach(dest::writeString)
            dest.writeValue(gps?.lat)
            dest.writeValue(gps?.lon)
        }
    }

    companion object {
        /** Reads back what writeToParcel wrote, in the same order. */
        @JvmField
        val CREATOR: Parcelable.Creator<CustomerSync> = object : Parcelable.Creator<CustomerSync> {
            override fun createFromParcel(source: Parcel): CustomerSync = CustomerSync().apply {
                innerId = source.readLong()
                outerId = source.readString()
                code = source.readString()
                name = source.readString()
                companyCode = source.readString()
                vatNo = source.readString()
                classificationId = source.readString()
                discountAgreementCatalogId = source.readString()
                paymentTermId = source.readString()
                // A null written by writeValue comes back as null, which is why the cast is to
                // Int? rather than Int.
                mine = source.readValue(Int::class.java.classLoader) as Int?
                note = source.readString()
                systemNote = source.readString()
                foreColor = source.readString()
                backColor = source.readString()
                // A 0 flag leaves address null, as it was when written.
                if (source.readInt() != 0) address = AddressSync().apply {
                    address = source.readString()
                    countryId = source.readString()
                    cityId = source.readString()
                    tel1 = source.readString()
                    tel2 = source.readString()
                    telMob = source.readString()
                    email = source.readString()
                    val lat = source.readValue(Double::class.java.classLoader) as Double?
                    val lon = source.readValue(Double::class.java.classLoader) as Double?
                    // As Room reads the embedded gps: absent only when both coordinates are.
                    if (lat != null || lon != null) gps = GpsSync().also { it.lat = lat; it.lon = lon }
                }
            }

            override fun newArray(size: Int): Array<CustomerSync?> = arrayOfNulls(size)
        }
    }
}
