package app.network.models.requests

import com.google.gson.annotations.SerializedName

/** Finds one product by its outer id. */
class ProductRequest(
    @SerializedName("Id") val id: String?
)
