/*
 * Room DAO for the CountrySync table: Room generates the bodies of the abstract queries, and the
 * class exposes them as suspend lambdas under the property names that ModelBaseDao declares. Each
 * of getAll, deleteByIds and lookupFunction returns the same lambda as its matching selector
 * field, so both names run one query.
 */
package app.sync2

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import lt.evtaro.datalib.models.dgs.customer.sync.CountrySync

@Dao
abstract class CountrySyncDao():ModelBaseDao<CountrySync>(){
    @Query("SELECT * FROM CountrySync")
    abstract suspend fun selectAll(): List<CountrySync>

    @Query("DELETE from CountrySync where innerId in (:delList)")
    abstract suspend fun deleteByInnerIds(delList: List<Long>)

    /**
     * A null cCode compares as NULL in SQL, so it matches no row and the call yields null.
     */
    @Query("SELECT * from CountrySync where outerId = :cCode")
    abstract suspend fun selectByOuterId(cCode: String?): CountrySync?

    @Query("SELECT innerId, outerId, name FROM CountrySync")
    abstract fun selectLiveList(): LiveData<List<CountrySync>>

    override val listSelector:suspend ()->List<CountrySync> = { selectAll() }

    override val deletor:suspend (List<Long>)->Unit = { deleteByInnerIds(it) }

    override val itemByOuterIdSelector:suspend (String?)->CountrySync? = { selectByOuterId(it) }

    // The bundle argument is not used by the query
    val liveList: (Bundle)-> LiveData<List<CountrySync>> = { selectLiveList() }


    override val getAll: suspend () -> List<CountrySync>
        get() = listSelector

    override val deleteByIds: suspend (List<Long>)->Unit
        get() = deletor

    override val lookupFunction: suspend (String?) -> CountrySync?
        get() = itemByOuterIdSelector
}
