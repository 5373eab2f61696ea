package lt.evtaro.datalib.models.dgs.customer.call

import androidx.room.Ignore

/** A call log row with its contact, for the call list. */
class CallLogForList : CallLog() {
    @Ignore
    var contact: CallContactForLog? = null
}
