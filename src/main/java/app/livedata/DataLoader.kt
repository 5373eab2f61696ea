/*
 * Turns either source into LiveData of Result, using the DAO loader when one is set and the server
 * call otherwise.
 */
package app.livedata

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import app.state.Result
import kotlinx.coroutines.Dispatchers
import util.ErrorMessages

/**
 * A list or item source for the screens: it wraps either a DAO loader that turns the screen's
 * arguments into a LiveData, or a server call made with those arguments. Each [asLiveData] call
 * loads again with the arguments given.
 */
open class DataLoader<T> @JvmOverloads constructor(
    val loader: ((Bundle) -> LiveData<T>)? = null,
    val apiCaller: (suspend (Bundle?) -> T?)? = null
) {

    open fun asLiveData(args: Bundle?): LiveData<Result<T>> {
        val daoLoader = loader
        if (daoLoader != null) {
            // Null arguments become an empty Bundle. Every DAO value arrives as Success, with no
            // loading state.
            return daoLoader(args ?: Bundle()).map { Result.Success(it) }
        }
        val call = apiCaller ?: throw IllegalStateException("DataLoader has neither a loader nor an apiCaller")
        // The call runs on the IO dispatcher and emits Loading first. A call that returns null
        // ends as an Error, and one that throws ends as an Error with its message from
        // ErrorMessages.
        return liveData(Dispatchers.IO) {
            emit(Result.Loading)
            val result: Result<T> = try {
                val data = call(args)
                if (data != null) Result.Success(data) else Result.Error(ErrorMessages[NullPointerException("no data")])
            } catch (ex: Exception) {
                Result.Error(ErrorMessages[ex])
            }
            emit(result)
        }
    }
}
