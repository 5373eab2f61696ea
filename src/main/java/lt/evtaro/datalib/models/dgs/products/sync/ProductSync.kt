package lt.evtaro.datalib.models.dgs.products.sync

import androidx.room.Entity
import lt.evtaro.datalib.models.dgs.ModelBase
import com.google.gson.annotations.SerializedName as b_2

/**
 * Keys are abbreviated wire names; renaming them breaks sync deserialization.
 */
@Entity
open class ProductSync : ModelBase() {

    @b_2("Stck")
    var stock: Double? = null

    @b_2("Curr")
    var currency: String? = null

    @b_2("FinPrc")
    var finalPrice: Double? = null

    @b_2("UoM")
    var uom: String? = null

    @b_2("GrpId")
    var groupId: String? = null

    @b_2("MOQ")
    var moq: Double? = null
}
