/*
 * Room data-access object for CitySync rows that fills ModelBaseDao's list, delete and outer-id
 * lookup hooks with lambdas that wrap the annotated queries below. It also offers a LiveData query
 * for the cities of one country, whose key comes from a Bundle argument.
 */
package app.sync2

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import lt.evtaro.datalib.models.dgs.customer.sync.CitySync

@Dao
abstract class CitySyncDao: ModelBaseDao<CitySync>() {
    override val listSelector: suspend () -> List<CitySync> = {
        _listSelector()
    }

    override val deletor: suspend (List<Long>) -> Unit = {
        _deleteByIds(it)
    }

    override val itemByOuterIdSelector: suspend (String?) -> CitySync? = {
        _selectByOuterId(it)
    }

    // observes the cities of the country whose outer id is passed in the arguments
    val countryCitiesSelector: (bundle: Bundle?)->LiveData<List<CitySync>> = { extraArgs ->
        if (extraArgs != null) {
            // A null bundle and a bundle without this key both throw the same message, so callers
            // must always pass the key. Its string value is matched against the countryId column.
            val countryOuterId = extraArgs.getString("arg_country_outer_id")
            if (countryOuterId != null) {
                _countryCitiesSelector(countryOuterId)
            } else {
                throw Exception("arg_country_outer_id == null")
            }
        } else {
            throw Exception("arg_country_outer_id == null")
        }
    }

    //select and return all items
    @Query("SELECT * FROM CitySync")
    abstract suspend fun _listSelector(): List<CitySync>

    //delete items by ids
    @Query("delete from CitySync where innerId in (:ids)")
    abstract suspend fun _deleteByIds(ids: List<Long>)


    @Query("SELECT * from CitySync where outerId = :outerId")
    abstract suspend fun _selectByOuterId(outerId: String?): CitySync

    /**
     * Only innerId, outerId and name are read, so the other CitySync fields are not filled from
     * the table by this observed query.
     */
    @Query("SELECT innerId, outerId, name FROM CitySync where countryId = :countryId")
    abstract fun _countryCitiesSelector(countryId: String): LiveData<List<CitySync>>
}
