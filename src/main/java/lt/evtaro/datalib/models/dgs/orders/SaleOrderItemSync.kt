package lt.evtaro.datalib.models.dgs.orders

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * The unique index allows a product only once per order. A second row with the same pair is
 * rejected as a constraint conflict.
 */
@Entity(indices = [Index(value = ["orderInnerId", "productInnerId"], unique = true)])
open class SaleOrderItemSync(var orderInnerId: Long? = null, var productInnerId: Long? = null, var quantity: Double? = null) {
    /**
     * Left at 0, Room assigns a new id on insert.
     */
    @PrimaryKey(autoGenerate = true)
    var innerId: Long = 0
}
