/*
 * Room data-access object that fills SyncSource's two hooks for ProductGroupSync: listSelector
 * reads every row, and deletor removes the rows whose innerId is in the given list.
 */
package app.sync2

import androidx.room.Dao
import androidx.room.Query
import lt.evtaro.datalib.models.dgs.products.sync.ProductGroupSync

@Dao
abstract class ProductGroupSyncDao: SyncSource<ProductGroupSync>() {
    override val listSelector: suspend () -> List<ProductGroupSync> = {
        _listSelector()
    }
    /**
     * An empty id list yields an IN clause that matches no rows, so nothing is deleted.
     */
    override val deletor: suspend (List<Long>) -> Unit = {
        _deleteByIds(it)
    }


    //select and return all items
    @Query("SELECT * FROM ProductGroupSync")
    abstract suspend fun _listSelector(): List<ProductGroupSync>

    //delete items by ids
    @Query("delete from ProductGroupSync where innerId in (:ids)")
    abstract suspend fun _deleteByIds(ids: List<Long>)
}
