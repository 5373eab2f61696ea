package requests

import com.google.gson.annotations.SerializedName

/**
 * Stores a new file (Base64 [content]) for the object [defId] of type [defType] (the image grid
 * passes its object's type and id); the server answers with its id and version.
 */
class RequestAddFileContent(
    @SerializedName("Content") val content: String?,
    @SerializedName("DefType") val defType: String?,
    @SerializedName("DefId") val defId: String?,
    @SerializedName("FileExt") val fileExt: String?,
    @SerializedName("Format") val format: String?
)
