/*
 * Runs a license lookup and reports each stage to the collector: Loading first, then the outcome
 * of one remote call made with the user name and password in a bundle. A successful response's
 * license data is turned into a license object by LicenseMapper, which also receives the user name
 * and remember flag. An Error result's message is passed on unchanged. Any other result emits
 * nothing after Loading.
 */
package app.admin

import androidx.core.os.bundleOf
import androidx.lifecycle.LiveDataScope
import lt.evtaro.datalib.network.LicenseRemSrc as LicenseRemoteSource
import app.state.Result
import lt.evtaro.datalib.network.models.responses.ResponseGetLicense as LicenseResponse
import typeref.LicenseMapper
import util.ErrorMessages as ErrorMapper

internal class LicenseResultCoroutine(
    private val userName: String,
    private val password: String,
    private val remember: Boolean
) {

    suspend fun run(collector: LiveDataScope<Result<Any?>>) {
        collector.emit(Result.Loading)
        try {
            when (val response: Result<Any?> = LicenseRemoteSource().resultGetter(bundleOf(
                "args_user_name" to userName,
                "args_password" to password
            )) as Result<Any?>) {
                is Result.Success -> {
                    // The data is cast to the license-data type, so a different payload throws and
                    // is reported through the catch below.
                    LicenseMapper.toLicense(userName,remember,response.data as LicenseResponse.LicenseData).let {
                        collector.emit(Result.Success(it))
                    }
                }
                is Result.Error -> {
                    collector.emit(Result.Error(response.message))
                }
                else -> Unit
            }
        } catch (e: Exception) {
            // Exceptions from the call, the casts or the mapper are turned into a message by
            // ErrorMapper.
            collector.emit(Result.Error(ErrorMapper[e]))
        }
    }

}
