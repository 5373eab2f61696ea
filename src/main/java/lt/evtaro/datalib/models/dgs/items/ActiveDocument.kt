/*
 * Holds the quantity that Gson reads from the JSON key "Quantity".
 */
package lt.evtaro.datalib.models.dgs.items

import com.google.gson.annotations.SerializedName as b_2

class ActiveDocument {
    @b_2("Quantity")
    var quantity: Double? = null
}
