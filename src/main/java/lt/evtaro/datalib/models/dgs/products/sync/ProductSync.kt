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

    /** The product's name as the order lines describe it. */
    val description: String? get() = name

    /** The unit of measure ([uom]) under the name the order lines give it. */
    val measureUnit: String? get() = uom
}
