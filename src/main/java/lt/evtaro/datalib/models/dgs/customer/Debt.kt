/*
 * Models one debt entry from JSON as three nested parts: the source document, the amounts with
 * their currency, and the payment details. Gson fills each part from the key in its
 * @SerializedName. Only some fields are public, and the private ones have no accessors in these
 * classes.
 */
package lt.evtaro.datalib.models.dgs.customer

import com.google.gson.annotations.SerializedName

class Debt {
    @SerializedName("Document")
    var document: Document? = null

    @SerializedName("Amounts")
    var amounts: Amounts? = null

    @SerializedName("Payment")
    var payment: Payment? = null

    /**
     * Declared inner, so each Document, like Amounts and Payment, holds a reference to an
     * enclosing Debt instance.
     */
    inner class Document {
        @SerializedName("Id")
        private var id: String? = null

        @SerializedName("DocNo")
        var docNo: String? = null

        @SerializedName("Date")
        var date: String? = null

        @SerializedName("Note")
        private var note: String? = null

        @SerializedName("Created")
        private var created: String? = null

        @SerializedName("RecVersion")
        private var recVersion: String? = null
    }

    inner class Amounts {
        @SerializedName("Netto")
        private var netto: Double? = null

        @SerializedName("Brutto")
        private var brutto: Double? = null

        @SerializedName("Currency")
        var currency: String? = null
    }

    inner class Payment {
        @SerializedName("Term")
        var term: String? = null

        @SerializedName("TermDays")
        private var termDays: Int? = null

        @SerializedName("DebtDelayDays")
        var debtDelayDays: Int? = null

        /**
         * Debt and Payed are read as separate amounts. In Payment, only term, debtDelayDays and
         * debt are public.
         */
        @SerializedName("Debt")
        var debt: Double? = null

        @SerializedName("Payed")
        private var payed: Double? = null
    }
}
