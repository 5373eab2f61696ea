/*
 * Runs a suspending API call and wraps the response in a Result. A NetworkException becomes a
 * fixed could-not-fetch message, and any other failure gets a derived message.
 */
package app.network.api

import base.AppContextHolder as ApplicationBase
import app.network.NetworkException
import app.state.Result
import util.ErrorMessages as AppUtils
import lt.evtaro.dagosmanager.R

object DgsApiUtils {
	internal suspend fun <T: ApiResponse> getApiResult(block: suspend () -> T): Result<T> {
		return try {
			val response = block()

			// An unsuccessful response is thrown here so that the catch below turns its message
			// into an error.
			if (!response.isSuccessful) {
				val message = response.message
				throw java.lang.Exception(message)
			}

			Result.Success(response)
		} catch (exception: Exception) {
			if(exception is NetworkException) {
				Result.Error(ApplicationBase.appContext.getString(R.string.msg_could_not_fetch_data))
			}else {
				Result.Error(AppUtils.errorMessage(exception))
			}
		}
	}
}
