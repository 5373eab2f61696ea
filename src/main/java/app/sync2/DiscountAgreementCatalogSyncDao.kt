/*
 * Room DAO for DiscountAgreementCatalogSync rows, built the same way: Room generates the bodies of
 * the abstract queries, and suspend lambdas wrap them to override the members of ModelBaseDao.
 * Calls through getAll, deleteByIds or lookupFunction reach the queries by way of the selector
 * fields. The live list is a separate, non-suspending path for observers.
 */
package app.sync2

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import lt.evtaro.datalib.models.dgs.customer.sync.DiscountAgreementCatalogSync

@Dao
abstract class DiscountAgreementCatalogSyncDao():ModelBaseDao<DiscountAgreementCatalogSync>(){
    @Query("SELECT * FROM DiscountAgreementCatalogSync")
    abstract suspend fun selectAll(): List<DiscountAgreementCatalogSync>

    @Query("DELETE from DiscountAgreementCatalogSync where innerId in (:delList)")
    abstract suspend fun deleteByInnerIds(delList: List<Long>)

    @Query("SELECT * from DiscountAgreementCatalogSync where outerId = :cCode")
    abstract suspend fun selectByOuterId(cCode: String?): DiscountAgreementCatalogSync?

    @Query("SELECT innerId, outerId, name FROM DiscountAgreementCatalogSync")
    abstract fun selectLiveList(): LiveData<List<DiscountAgreementCatalogSync>>

    override val listSelector:suspend ()-> List<DiscountAgreementCatalogSync> = { selectAll() }

    override val deletor:suspend (List<Long>)->Unit = { deleteByInnerIds(it) }

    override val itemByOuterIdSelector:suspend (String?)->DiscountAgreementCatalogSync? = { selectByOuterId(it) }

    // The bundle argument is not used by the query
    val liveList: (Bundle) -> LiveData<List<DiscountAgreementCatalogSync>> = { selectLiveList() }

    /**
     * The getter hands back the stored listSelector lambda rather than building a new one, so this
     * property and listSelector run the same selectAll query.
     */
    override val getAll: suspend () -> List<DiscountAgreementCatalogSync>
        get() = listSelector

    override val deleteByIds: suspend (List<Long>)->Unit
        get() = deletor

    override val lookupFunction: suspend (String?) -> DiscountAgreementCatalogSync?
        get() = itemByOuterIdSelector

}
