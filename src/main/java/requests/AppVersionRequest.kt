package requests

import com.google.gson.annotations.SerializedName

/** Asks the vendor's app service for the APK of one published version. */
class AppVersionRequest(
    @SerializedName("Version") val version: Int
)
