/*
 * Signs a user in through two remote calls in a fixed order, reporting to one collector. It emits
 * Loading, then calls login with the user name and password and stores the returned session token
 * in default shared preferences. Next it fetches the profile, decodes the avatar into a cache file
 * and saves the avatar path, name and surname. Any thrown exception ends the run with an Error
 * built by ErrorMapper. If the profile call does not succeed, the run still ends with Success.
 */
package app.admin

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.util.Base64
import androidx.core.os.bundleOf
import androidx.lifecycle.LiveDataScope
import androidx.preference.PreferenceManager
import base.AppContextHolder
import lt.evtaro.datalib.network.LoginRemSrc as LoginRemoteSource
import lt.evtaro.datalib.network.UserProfileRemSrc as UserInfoRemoteSource
import app.state.Result
import lt.evtaro.datalib.network.models.responses.ResponseGetUserProfile as ProfileResponse
import lt.evtaro.datalib.network.models.responses.ResponseAuth as SessionResponse
import util.ErrorMessages as ErrorMapper
import utils.StringUtils
import lt.evtaro.dagosmanager.R
import java.io.File
import java.io.FileOutputStream

internal class LoginResultCoroutine(
    private val userName: String,
    private val password: String
) {

    suspend fun run(collector: LiveDataScope<Result<Any?>>) {
        collector.emit(Result.Loading)
        try {
            when (val response : Result<Any?> = LoginRemoteSource().resultGetter(bundleOf(
                "args_user_name" to userName,
                "args_password" to password
            ))as Result<Any?>) {
                is Result.Success -> {
                    val sessionResponse = response.data as SessionResponse
                    // A null or empty token throws, so the profile call is skipped and the caller
                    // receives Error.
                    sessionResponse.sessionToken?.let { session ->
                        if (session.isNotEmpty()) {
                            PreferenceManager.getDefaultSharedPreferences(AppContextHolder.get()).edit().apply {
                                putString("key_auth_session_token", session)
                                apply()
                            }
                        } else {
                            throw Exception(AppContextHolder.get().getString(R.string.msg_could_not_process_session))
                        }
                    } ?: throw Exception(AppContextHolder.get().getString(R.string.msg_could_not_process_session))
                }
                is Result.Error -> {
                    // A login failure is thrown rather than emitted, so its message also passes
                    // through ErrorMapper.
                    throw Exception(response.message)
                }
                else -> Unit
            }

            // Reached only if login did not throw, which includes a login result that is neither
            // Success nor Error.
            val response : Result<Any?> = UserInfoRemoteSource().resultGetter(Bundle()) as Result<Any?>
            if (response is Result.Success) {
                val profileResponse = response.data as ProfileResponse
                val avatarUrl = profileResponse.avatar
                var avatarPath: String? = null
                if(avatarUrl.isNullOrEmpty()){
                    avatarPath = null
                }else {
                    // The avatar value is treated as Base64 text and decoded into image bytes.
                    val decodedString: ByteArray = Base64.decode(avatarUrl, Base64.DEFAULT)

                    val decodedByte: Bitmap = BitmapFactory.decodeByteArray(
                        decodedString,
                        0,
                        decodedString.size
                    )

                    // The fixed name means each login overwrites the avatar file from the previous
                    // login.
                    val destinationFile: File = File(AppContextHolder.get().cacheDir, "avatar.png")

                    var fos: FileOutputStream? = null
                    try {
                        fos = FileOutputStream(destinationFile)
                        decodedByte.compress(Bitmap.CompressFormat.JPEG, 50, fos);
                    } catch (e: Exception) {
                        e.printStackTrace();
                    } finally {
                        // Closing in finally releases the stream whether compress returns or
                        // throws.
                        fos?.close()
                    }
                    // The path is recorded even when the write above failed and was only logged.
                    avatarPath = destinationFile.path
                }
                // A null value is not saved (logout has cleared the earlier login's values).
                StringUtils.saveToPreferences("key_user_avatar_path", avatarPath);
                StringUtils.saveToPreferences("key_user_name", profileResponse.name);
                StringUtils.saveToPreferences("key_user_surname", profileResponse.surname);
            }
            // The Success value carries no data, and callers read the stored preferences instead.
            collector.emit(Result.Success(Any()))
        }  catch (e: Exception) {
            collector.emit(Result.Error(ErrorMapper[e]))
        }
    }

}
