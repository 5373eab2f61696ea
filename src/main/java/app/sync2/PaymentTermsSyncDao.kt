/*
 * Room DAO for PaymentTermsSync rows, shaped like the other sync DAOs: Room fills in the abstract
 * queries, and suspend lambda properties adapt them to the ModelBaseDao members. getAll,
 * deleteByIds and lookupFunction only forward to listSelector, deletor and itemByOuterIdSelector.
 */
package app.sync2

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import lt.evtaro.datalib.models.dgs.customer.sync.PaymentTermsSync

@Dao
abstract class PaymentTermsSyncDao():ModelBaseDao<PaymentTermsSync>() {
    @Query("SELECT * FROM PaymentTermsSync")
    abstract suspend fun selectAll(): List<PaymentTermsSync>

    /**
     * Removes rows by their innerId keys; an id with no row is skipped, because the SQL IN clause
     * matches nothing for it.
     */
    @Query("DELETE from PaymentTermsSync where innerId in (:delList)")
    abstract suspend fun deleteByInnerIds(delList: List<Long>)

    @Query("SELECT * from PaymentTermsSync where outerId = :cCode")
    abstract suspend fun selectByOuterId(cCode: String?): PaymentTermsSync?

    @Query("SELECT innerId, outerId, name FROM PaymentTermsSync")
    abstract fun selectLiveList(): LiveData<List<PaymentTermsSync>>

    override val listSelector:suspend ()->List<PaymentTermsSync> = { selectAll() }

    override val deletor:suspend (List<Long>)->Unit = { deleteByInnerIds(it) }

    override val itemByOuterIdSelector:suspend (String?)->PaymentTermsSync? = { selectByOuterId(it) }

    // The bundle argument is not used by the query
    val liveList: (Bundle)->LiveData<List<PaymentTermsSync>> = { selectLiveList() }


    override val getAll: suspend () -> List<PaymentTermsSync>
        get() = listSelector

    override val deleteByIds: suspend (List<Long>)->Unit
        get() = deletor

    /**
     * Returns the outerId lookup lambda, which yields null when no row has that outerId.
     */
    override val lookupFunction: suspend (String?) -> PaymentTermsSync?
        get() = itemByOuterIdSelector
}
