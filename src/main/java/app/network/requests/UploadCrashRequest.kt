package app.network.requests

import com.google.gson.annotations.SerializedName

/** Uploads one crash log: when, under which tag, and the log itself as Base64. */
class UploadCrashRequest(
    @SerializedName("Date") val date: String?,
    @SerializedName("Tag") val tag: String?,
    @SerializedName("Message") val message: String?
)
