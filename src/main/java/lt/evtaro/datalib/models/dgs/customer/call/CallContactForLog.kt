/*
 * Room view row that reuses every ContactSync column and adds a customer held only in memory, with
 * its ids exposed as the nullable values the call log columns take.
 */
package lt.evtaro.datalib.models.dgs.customer.call

import androidx.room.DatabaseView
import androidx.room.Ignore
import lt.evtaro.datalib.models.dgs.customer.sync.ContactSync
import lt.evtaro.datalib.models.dgs.customer.sync.CustomerSync

/** A contact (view over ContactSync) with the customer it belongs to, for the call screens. */
@DatabaseView("SELECT * from ContactSync")
class CallContactForLog : ContactSync() {
    /**
     * Not part of the view's SELECT, so it stays null until set.
     */
    @Ignore
    var customer: CustomerSync? = null

    /** The contact's customer (innerId), as the call log stores it. */
    val customerId: Long? get() = customerInnerId

    /** The contact itself (innerId), as the call log stores it; null for a customer chosen without a contact. */
    val contactId: Long? get() = innerId.takeIf { it != 0L }
}
