/*
 * Puts code, name and outer id fields on top of the database row id; Gson accepts several key
 * spellings for code and name, and reads the outer id from "Id".
 */
package lt.evtaro.datalib.models.dgs

import com.google.gson.annotations.SerializedName

open class ModelBase : ModelDb() {

    @SerializedName(value = "code", alternate = ["Cd", "Code"])
    var code: String? = null

    @SerializedName(value = "name", alternate = ["Nm", "Name"])
    open var name: String? = null

    @SerializedName("Id")
    open var outerId: String? = null
}
