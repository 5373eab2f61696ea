/*
 * Gson fills fileId and version from FileId and Version; each stays null when the answer lacks it.
 */
package responses

import com.google.gson.annotations.SerializedName
import lt.evtaro.datalib.network.models.responses.ResponseBase

/** The new version of a changed file. */
class ResponseUpdateFileContent : ResponseBase() {
    @SerializedName("FileId")
    var fileId: String? = null

    @SerializedName("Version")
    var version: String? = null
}
