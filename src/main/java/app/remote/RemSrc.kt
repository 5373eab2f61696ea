/*
 * Base for remote calls that take a Bundle and yield a Result. resultGetter runs sendRequest with
 * the subclass's apiCaller. sendRequest first checks argKeys, then wraps a non-null value in
 * Result.Success and turns any exception into Result.Error.
 */
package app.remote

import android.os.Bundle
import app.state.Result
import base.AppContextHolder as ApplicationBase
import lt.evtaro.dagosmanager.R
import retrofit2.HttpException
import util.ErrorMessages
import java.io.IOException

abstract class RemSrc<T> {

    abstract val apiCaller: suspend (Bundle?) -> (T?)

    /**
     * A null array skips the argument check entirely.
     */
    abstract val argKeys: Array<String>?

    suspend fun sendRequest(args: Bundle?, apiCall: suspend (Bundle?) -> T?): Result<T> {

        return try {
            checkRequiredArgs(args)
            val result = apiCall.invoke(args)
            if (result != null) {
                Result.Success(result)
            } else {
                // A null result is thrown here so that it passes through the same catch as every
                // other failure.
                throw Exception(ApplicationBase.appContext.getString(R.string.format_msg_api_error,
                    ApplicationBase.appContext.getString(R.string.msg_api_data_null)))
            }
        } catch (ex: Exception) {
            // Connection and HTTP failures get a generic message, anything else keeps its own
            when (ex) {
                is HttpException, is IOException -> {
                    // Only HttpException and IOException get this message. Exceptions that
                    // subclasses throw themselves, including those for a bad HTTP status, go to
                    // ErrorMessages.
                    Result.Error(ApplicationBase.appContext.getString(R.string.msg_could_not_fetch_data))
                }
                else -> {
                    Result.Error(ErrorMessages[ex])
                }
            }
        }
    }

    /**
     * The lambda reads apiCaller only when it is invoked, after the subclass override has been
     * initialized. Reading it while this base class is still being constructed would find it
     * unset.
     */
    val resultGetter: suspend (Bundle) -> Result<T> = { args: Bundle -> sendRequest(args, apiCaller) }

    fun checkRequiredArgs(args: Bundle?) {
        argKeys?.forEach {
            // A missing key, or a null args, throws on the first key checked. sendRequest then
            // catches it and returns it as an error result.
            if (args?.get(it) == null) throw Exception(ApplicationBase.appContext.getString(R.string.format_msg_system_error, "$it == null"))
        }
    }
}
