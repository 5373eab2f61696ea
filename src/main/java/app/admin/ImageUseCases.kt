package app.admin

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.util.Base64
import api.ApiRequests
import app.network.api.DgsApiUtils
import base.AppContextHolder as ApplicationBase
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import extensions.toErrorMessage
import images.ImageSize
import lt.evtaro.dagosmanager.R
import lt.evtaro.datalib.models.dgs.products.FileInfo
import requests.RequestAddFileContent
import requests.RequestGetImageContent
import requests.RequestUpdateFileContent
import responses.ResponseAddFileContent
import responses.ResponseGetImageContent
import responses.ResponseUpdateFileContent
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import app.state.Result
import app.util.FileUtils.INSTANCE as FileUtils
import java.io.File
import java.io.FileOutputStream

object ImageUseCases {
    suspend fun getImageResult(info: FileInfo, size: ImageSize): Result<String> {
        // Cache names combine id, version, extension and size, so a new version or a different
        // size gets its own cache entry.
        val originalFileName = FileUtils.buildFileName(info.id, info.version ?: "", info.extension ?: "", ImageSize.ORIGINAL.width, ImageSize.ORIGINAL.height)
        val smallFileName = FileUtils.buildFileName(info.id, info.version ?: "", info.extension ?: "", ImageSize.THUMBNAIL.width, ImageSize.THUMBNAIL.height)
        // An image already in the cache is returned without a request
        if (size == ImageSize.ORIGINAL && FileUtils.fileExistsInCache(originalFileName))
            return Result.Success(originalFileName)
        else if (size == ImageSize.THUMBNAIL && FileUtils.fileExistsInCache(smallFileName))
            return Result.Success(smallFileName)
        // Sizes other than ORIGINAL and THUMBNAIL are never looked up in the cache and always
        // trigger a request.
        val fileName = FileUtils.buildFileName(info.id, info.version ?: "", info.extension ?: "", size.width, size.height)
        val apiRes = DgsApiUtils.getApiResult {
            val bodyParams = RequestGetImageContent(info.id, size.width, size.height)
            val requestBody = ApiRequests.serialize(bodyParams)
            val response = Retrofit.Builder()
                .baseUrl("https://api.vendor.example/")
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(CoroutineCallAdapterFactory())
                .client(ApiRequests.CLIENT_CONFIG)
                .build()
                .create(ApiRequests.ApiService::class.java)
                .postAsync(requestBody, Gson().toJsonTree(bodyParams)).await()
            if (!response.isSuccessful)
                // The message carries the HTTP status code and reason text of the failed call.
                throw Exception(ApplicationBase.appContext.getString(R.string.format_msg_network_error, response.raw().code, response.raw().message))
            if (response.body() == null)
                throw Exception(ApplicationBase.appContext.getString(R.string.format_msg_system_error, "COULD_NOT_GET_RESPONSE_BODY"))
            // The body is turned back into a string and parsed again as the typed response, so its
            // JSON field names must match that response class.
            val genericResponse = Gson().fromJson(response.body().toString(), object: TypeToken<ResponseGetImageContent>() {}.type) as ResponseGetImageContent
            if (!genericResponse.isSuccess)
                // An HTTP success can still be an API failure, which is reported with the server's
                // message.
                throw Exception(ApplicationBase.appContext.getString(R.string.format_msg_api_error, genericResponse.message))
            genericResponse
        }
        when (apiRes) {
            is Result.Success -> {
                val imageBase64 = (apiRes.data as ResponseGetImageContent).content
                if (!imageBase64.isNullOrEmpty()) {
                    // The received image is stored in the cache as JPEG
                    val imageBytes = Base64.decode(imageBase64, 0)
                    val bitmap = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.size)
                    val file = File(ApplicationBase.appContext.cacheDir, fileName)
                    var out: FileOutputStream? = null
                    try {
                        out = FileOutputStream(file).apply {
                            // JPEG quality 50 trades image detail for a smaller cached file.
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 50, this)
                        }
                    } catch (e: Exception) {
                        // A failed write is only logged, and the method goes on to return the file
                        // name.
                        e.printStackTrace()
                    } finally {
                        // Closing in finally releases the stream even when compress throws.
                        if (out != null)
                            out.close()
                    }
                }
            }
            is Result.Error -> return Result.Error(apiRes.message)
            else -> {}
        }
        return Result.Success(fileName)
    }

    suspend fun modifyNote(info: FileInfo, note: String): Result<String> {
        val apiRes = DgsApiUtils.getApiResult {
            val bodyParams = RequestUpdateFileContent(info.id, note)
            val requestBody = ApiRequests.serialize(bodyParams)
            val response = Retrofit.Builder()
                .baseUrl("https://api.vendor.example/")
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(CoroutineCallAdapterFactory())
                .client(ApiRequests.CLIENT_CONFIG)
                .build()
                .create(ApiRequests.ApiService::class.java)
                .postAsync(requestBody, Gson().toJsonTree(bodyParams)).await()
            if (!response.isSuccessful)
                throw Exception(ApplicationBase.appContext.getString(R.string.format_msg_network_error, response.raw().code, response.raw().message))
            if (response.body() == null)
                throw Exception(ApplicationBase.appContext.getString(R.string.format_msg_system_error, "COULD_NOT_GET_RESPONSE_BODY"))
            val genericResponse = Gson().fromJson(response.body().toString(), object: TypeToken<ResponseUpdateFileContent>() {}.type) as ResponseUpdateFileContent
            if (!genericResponse.isSuccess)
                throw Exception(ApplicationBase.appContext.getString(R.string.format_msg_api_error, genericResponse.message))
            genericResponse
        }
        // On success the caller gets back the note it sent, not data from the response.
        return when (apiRes) {
            is Result.Success -> Result.Success(note)
            is Result.Error -> apiRes
            else -> Result.Error(ApplicationBase.appContext.getString(R.string.format_msg_system_error, "UNKNOWN_NOTE_ERR"))
        }
    }

    suspend fun saveImage(imagePath: String, note: String, fileName: String): Result<Pair<String, String>> {
        return try {
            // A plain path without a scheme also parses, and its path is the string itself.
            val uri = Uri.parse(imagePath)
            val filePath = uri.path!!
            val bytes = File(filePath).readBytes()
            // Base64.DEFAULT wraps the output with line breaks every 76 characters, so the request
            // carries multi-line Base64 text.
            val fileDataB64 = Base64.encodeToString(bytes, Base64.DEFAULT)
            val fileEx = Uri.parse(imagePath).lastPathSegment!!

            val bodyParams = RequestAddFileContent(fileDataB64, note, fileName, fileEx, "JPEG")
            val requestBody = ApiRequests.serialize(bodyParams)
            val response = Retrofit.Builder()
                .baseUrl("https://api.vendor.example/")
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(CoroutineCallAdapterFactory())
                .client(ApiRequests.CLIENT_CONFIG)
                .build()
                .create(ApiRequests.ApiService::class.java)
                .postAsync(requestBody, Gson().toJsonTree(bodyParams)).await()
            if (response.isSuccessful) {
                if (response.body() == null)
                    throw Exception(ApplicationBase.appContext.getString(R.string.format_msg_system_error, "COULD_NOT_GET_RESPONSE_BODY"))

                val parsedResponse = Gson().fromJson(response.body().toString(), object: TypeToken<ResponseAddFileContent>() {}.type) as ResponseAddFileContent
                if (!parsedResponse.isSuccess)
                    throw Exception(ApplicationBase.appContext.getString(R.string.format_msg_api_error, parsedResponse.message))
                // A reply that reports success but has no file id still counts as a failure, and
                // the server message becomes the error.
                if (parsedResponse.fileId.isNullOrEmpty())
                    throw Exception(parsedResponse.message)
                // A missing version becomes the word "unknown" so the caller always gets a
                // non-null pair.
                Result.Success(Pair(parsedResponse.fileId!!, parsedResponse.version ?: "unknown"))
            } else throw Exception(ApplicationBase.appContext.getString(R.string.format_msg_network_error, response.raw().code, response.raw().message))
        } catch (e: Exception) {
            Result.Error(e.toErrorMessage())
        }
    }
}
