package app.network.api

import com.google.gson.annotations.SerializedName

/** Uploads a file (Base64 [content]) attached to object [defId] of type [defType]. */
class AddFileContentRequest(
    @SerializedName("Content") val content: String,
    @SerializedName("DefType") val defType: String,
    @SerializedName("DefId") val defId: String,
    @SerializedName("FileName") val fileName: String,
    @SerializedName("Format") val format: String
)
