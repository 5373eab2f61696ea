package requests

import com.google.gson.annotations.SerializedName

/** Asks for a stored image, fitted within [width] x [height]. */
class RequestGetImageContent(
    @SerializedName("FileId") val fileId: String?,
    @SerializedName("Width") val width: Int,
    @SerializedName("Height") val height: Int
)
