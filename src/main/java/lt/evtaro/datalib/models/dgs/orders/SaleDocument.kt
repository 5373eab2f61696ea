/*
 * Sale header that adds to OrderDocument its date, reference number, note and amounts; all of them
 * are nullable, so a key missing from the reply leaves null, not zero.
 */
package lt.evtaro.datalib.models.dgs.orders

import com.google.gson.annotations.SerializedName
import lt.evtaro.datalib.models.dgs.ModelBase

/**
 * A sale document as the API sends it (a wire type, not stored locally): its outer id, number
 * (code), date, customer references (those of [OrderDocument], whose list row and header bindings
 * show it) and totals.
 */
class SaleDocument : OrderDocument() {
    /**
     * The date stays the API's text; nothing here parses it.
     */
    @SerializedName("Date")
    var date: String? = null

    @SerializedName("RefDocNo")
    var refDocNo: String? = null

    @SerializedName("Note")
    var note: String? = null

    @SerializedName("Netto")
    var netto: Double? = null

    @SerializedName("Brutto")
    var brutto: Double? = null

    @SerializedName("Currency")
    var currency: String? = null
}
