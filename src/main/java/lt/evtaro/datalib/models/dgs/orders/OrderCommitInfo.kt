/*
 * An immutable Parcelable record of a document id and optional commit details. @Parcelize
 * generates its parcel code, and being a data class gives it equals and copy.
 */
package lt.evtaro.datalib.models.dgs.orders

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class OrderCommitInfo(
    private val docId: String,
    private val referenceDocNo: String?,
    private val isPartialDelivery: Boolean?,
    private val note: String?
) : Parcelable
