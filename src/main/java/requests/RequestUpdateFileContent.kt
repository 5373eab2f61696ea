package requests

import com.google.gson.annotations.SerializedName

/** Changes the note of a stored file. */
class RequestUpdateFileContent(
    @SerializedName("FileId") val fileId: String?,
    @SerializedName("Note") val note: String?
)
