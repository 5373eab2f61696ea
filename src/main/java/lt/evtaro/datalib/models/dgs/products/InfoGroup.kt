/*
 * Holds a plain Gson-mapped group record. Each field is nullable and stays null when its JSON key
 * is absent.
 */
package lt.evtaro.datalib.models.dgs.products

import com.google.gson.annotations.SerializedName as b_2

class InfoGroup {
    @b_2("Id")
    var id: String? = null

    @b_2("Name")
    var name: String? = null

    @b_2("StyleBack")
    var styleBack: String? = null

    @b_2("StyleFore")
    var styleFore: String? = null

    @b_2("ImageId")
    private var imageId: String? = null
}
