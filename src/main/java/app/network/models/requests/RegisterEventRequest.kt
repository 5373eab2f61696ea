package app.network.models.requests

import com.google.gson.annotations.SerializedName

/** Registers an event (or updates it when it has an outer id); the links are outer ids. */
class RegisterEventRequest(
    @SerializedName("CustomerId") val customerId: String?,
    @SerializedName("ContactId") val contactId: String?,
    @SerializedName("EventTypeId") val eventTypeId: String?,
    @SerializedName("Id") val eventOuterId: String?,
    @SerializedName("Note") val note: String?,
    @SerializedName("StartDate") val startDate: String?,
    @SerializedName("EndDate") val endDate: String?
)
