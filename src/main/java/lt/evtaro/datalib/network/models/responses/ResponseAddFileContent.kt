/*
 * Upload reply: the id and version come from their own keys beside the envelope and stay null when
 * absent.
 */
package lt.evtaro.datalib.network.models.responses

import com.google.gson.annotations.SerializedName

/** Reply to an uploaded file: the server's id and version of the stored file. */
class ResponseAddFileContent : ResponseBase() {
    @SerializedName("FileId")
    var fileId: String? = null

    @SerializedName("Version")
    var version: String? = null
}
