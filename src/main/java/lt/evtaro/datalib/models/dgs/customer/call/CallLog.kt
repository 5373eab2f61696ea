/*
 * Room entity whose constructor defaults let Room and Gson build an empty row: text, direction and
 * ids start null, result starts as UNKNOWN and synced as false.
 */
package lt.evtaro.datalib.models.dgs.customer.call

import androidx.room.Entity
import androidx.room.PrimaryKey
import app.calls.CallResult

/** One phone call made or received by the operator; table `CallLog`. */
@Entity
open class CallLog(
    var outerId: String? = null,
    var callerPhoneNo: String? = null,
    var operatorPhoneNo: String? = null,
    var startDate: String? = null,
    var endDate: String? = null,
    var direction: Int? = null,
    var result: CallResult = CallResult.UNKNOWN,
    var customerInnerId: Long? = null,
    var contactInnerId: Long? = null,
    var note: String? = null,
    @get:JvmName("isSynced")
    var synced: Boolean = false,
) {
    /**
     * innerId 0 marks a row Room has not inserted yet; the insert assigns the next id.
     */
    @PrimaryKey(autoGenerate = true)
    var innerId: Long = 0

    /** How the sync log names the call: the other party's number, else the operator's. */
    val displayName: String? get() = callerPhoneNo ?: operatorPhoneNo
}
