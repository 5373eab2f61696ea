/*
 * City reference row: ModelBase supplies the id, code and name, and the country link is read under
 * either key spelling.
 */
package lt.evtaro.datalib.models.dgs.customer.sync

import androidx.room.Entity
import com.google.gson.annotations.SerializedName
import lt.evtaro.datalib.models.dgs.ModelBase

/** A city of a country (countryId holds the country's outer id); table `CitySync`. */
@Entity
open class CitySync : ModelBase() {
    @SerializedName(value = "countryId", alternate = ["CountryId"])
    var countryId: String? = null
}
