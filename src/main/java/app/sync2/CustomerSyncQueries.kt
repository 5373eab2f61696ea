/*
 * Supplies customer rows to ModelBaseDao by building Room statements by hand instead of declaring
 * query methods. Each hook casts itself to CustomerSyncDao, acquires a RoomSQLiteQuery and passes
 * it, with the DAO's database, to CoroutinesRoom.execute. Every concrete implementation must
 * therefore be a CustomerSyncDao, or the cast throws. insert, update and findByInnerId remain
 * ordinary abstract Room methods.
 */
package app.sync2

import lt.evtaro.datalib.models.dgs.ModelBase
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import lt.evtaro.datalib.models.dgs.customer.sync.CustomerSync

abstract class CustomerSyncQueries : ModelBaseDao<CustomerSync>() {
    // Queries run directly on the Room-generated implementation of this class.
    override val listSelector: suspend () -> List<CustomerSync> =
        {
            val impl = this@CustomerSyncQueries as CustomerSyncDao
            val _stmt: RoomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT * from CustomerSync", 0)
            CoroutinesRoom.execute(
                impl.__db,
                false,
                CustomerSyncListLoader(
                    impl,
                    _stmt
                )
            )
        }


    /**
     * The true flag makes Room run the delete of the whole id list inside one transaction, unlike
     * the read-only hooks, which pass false.
     */
    override val deletor: suspend (List<Long>) -> Unit =
        {
            val impl = this@CustomerSyncQueries as CustomerSyncDao
            CoroutinesRoom.execute(
                impl.__db,
                true,
                DeleteCustomerSyncsCallable(
                    impl,
                    it
                )
            )
        }

    abstract suspend fun findByInnerId(innerId: Long): CustomerSync

    /** Inserts the customer (a CustomerSync); returns its innerId. */
    abstract suspend fun insert(entity: ModelBase): Long

    /** Updates the customer (a CustomerSync), matched by innerId. */
    abstract suspend fun update(entity: ModelBase)

    /**
     * The statement is acquired with one argument slot. Slot 1 is bound on both branches, either
     * as SQL NULL or as the given string, so the placeholder is never left unbound.
     */
    override val itemByOuterIdSelector: suspend (String?) -> CustomerSync? =
        {
            val impl = this@CustomerSyncQueries as CustomerSyncDao
            val _stmt: RoomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT * from CustomerSync where outerId = ?", 1)
            var _argsIteration = 1
            if (it == null) {
                _stmt.bindNull(_argsIteration)
            } else {
                _stmt.bindString(_argsIteration, it)
            }
            CoroutinesRoom.execute(
                impl.__db,
                false,
                CustomerSyncLoader(
                    impl,
                    _stmt
                )
            )
        }
}
