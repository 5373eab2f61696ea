package requests

import com.google.gson.annotations.SerializedName

/** Stores a new file (Base64 [content]) with a note; the server answers with its id and version. */
class RequestAddFileContent(
    @SerializedName("Content") val content: String?,
    @SerializedName("Note") val note: String?,
    @SerializedName("FileName") val fileName: String?,
    @SerializedName("FileExt") val fileExt: String?,
    @SerializedName("Format") val format: String?
)
