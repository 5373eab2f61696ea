package app.network.api

import com.google.gson.annotations.SerializedName

/** Asks for the debts of one customer by outer id. */
class CustomerDebtRequest(
    @SerializedName("CustomerId") val customerId: String?
)
