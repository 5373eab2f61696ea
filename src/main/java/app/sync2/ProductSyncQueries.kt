/*
 * Gives the ProductSync sync source its list and delete hooks by running hand-built Room
 * statements on the ProductSyncDao implementation through CoroutinesRoom.execute. The listing
 * reads every ProductSync row without a transaction, and the delete runs inside one.
 */
package app.sync2

import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import lt.evtaro.datalib.models.dgs.products.sync.ProductSync

abstract class ProductSyncQueries : SyncSource<ProductSync>() {
    // Queries run directly on the Room-generated implementation of this class.
    override val listSelector: suspend () -> List<ProductSync> =
        {
            val impl = this@ProductSyncQueries as ProductSyncDao
            val _stmt: RoomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT * FROM ProductSync", 0)
            CoroutinesRoom.execute(
                impl.__db,
                false,
                ProductSyncQuery(
                    impl,
                    _stmt
                )
            )
        }


    /**
     * Casting to ProductSyncDao means this hook throws ClassCastException on any subclass that is
     * not that implementation.
     */
    override val deletor: suspend (List<Long>) -> Unit =
        {
            val impl = this@ProductSyncQueries as ProductSyncDao
            CoroutinesRoom.execute(
                impl.__db,
                true,
                ProductSyncDelete(
                    impl,
                    it
                )
            )
        }
}
